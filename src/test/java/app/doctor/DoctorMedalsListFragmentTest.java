/*
 * Opens the doctor medals screen for doctor01, signed in as patient01, through ContainerActivity's
 * frag_c 33 extra. It checks that the list shows the one stored medal with its title and month.
 * The test waits for the list to load, lays it out so a row view exists, and reads the adapter's
 * first item back as a Medal.
 */
package app.doctor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import K3.ItemAdapter;
import app.consultation.model.Medal;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;


import messages.MessagesTabFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A doctor's medal history (frag_c 33): the seeded medal of docs/doctor01/medals_history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DoctorMedalsListFragmentTest {
    static {
        harness.TempStores.use();
    }

    @Test
    public void theMedalHistoryListsTheDoctorsSeededMedal() throws Exception {
        MessagesTabFragmentTest.signIn("patient01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("frag_c", 33).putExtra("doc_id", "doctor01");
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        DoctorMedalsListFragment medals = null;
        // Keeps the last DoctorMedalsListFragment found; if there is none, medals stays null and
        // the next line throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DoctorMedalsListFragment) {
                medals = (DoctorMedalsListFragment) fragment;
            }
        }
        RecyclerView list = medals.requireView().findViewById(R.id.medalsList);
        // Up to eight rounds of 250 ms of main-looper time plus 50 ms of real sleep, stopping as
        // soon as the adapter has an item.
        for (int i = 0; i < 8 && list.getAdapter().getItemCount() < 1; i++) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // A zero measure spec is UNSPECIFIED; the layout then gives the list a 1080 by 1920 area
        // so it binds the row counted by getChildCount.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(1, list.getChildCount());
        Medal medal = (Medal) ((ItemAdapter) list.getAdapter()).items.get(0);
        assertEquals("Top doctor of the month", medal.title);
        assertEquals(Integer.valueOf(3), medal.month);
    }
}
