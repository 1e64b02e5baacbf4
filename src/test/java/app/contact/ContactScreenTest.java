/*
 * Opens ContainerActivity with frag_c 23 and checks the contact screen's title, the visibility of
 * contactWhatsapp, and what the help and close buttons do. The @BeforeClass hook points
 * firestore.dir and firebase.dir at fresh temporary directories before any activity is built.
 * open() adds frag_c to the caller's intent, so each test only varies cus_t or show_cont.
 */
package app.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;

import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The contact screen (frag_c 23): its title from cus_t, WhatsApp only when show_cont asks for it. */
@RunWith(RobolectricTestRunner.class)
public class ContactScreenTest {

    @BeforeClass
    public static void stores() throws Exception {
        System.setProperty("firestore.dir", Files.createTempDirectory("contact-fs").toString());
        System.setProperty("firebase.dir", Files.createTempDirectory("contact-fb").toString());
    }

    private static ContainerActivity open(Intent extras) {
        // putExtra returns the same Intent, so the caller's extras and frag_c travel together.
        // setup() takes the activity through create, start and resume, and the idle runs posted
        // view work before the views are read.
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, extras.putExtra("frag_c", 23)).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void showsTheGivenTitleAndHidesWhatsAppFromASignedOutPatient() {
        ContainerActivity activity = open(new Intent().putExtra("cus_t", "Your request was sent"));
        assertEquals("Your request was sent", ((TextView) activity.findViewById(R.id.contactTitle)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.contactWhatsapp).getVisibility());
        // Help opens the help page (frag_c 24).
        activity.findViewById(R.id.contactHelp).performClick();
        // getNextStartedActivity pops the recorded start, so the help click's intent is read only
        // once. -1 is the fallback when frag_c is absent.
        assertEquals(24, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getIntExtra("frag_c", -1));
        activity.findViewById(R.id.contactClose).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void showContinueShowsWhatsAppAndKeepsTheLayoutTitle() {
        // Without cus_t, the title keeps the layout's contact_title string.
        ContainerActivity activity = open(new Intent().putExtra("show_cont", true));
        assertEquals(activity.getString(R.string.contact_title), ((TextView) activity.findViewById(R.id.contactTitle)).getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.contactWhatsapp).getVisibility());
    }
}
