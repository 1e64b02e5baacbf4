/*
 * Opens the doctor's notification history inside ContainerActivity and checks its rows, the read
 * flag kept in the store and the screens a tap starts. stores() sets the store directories before
 * any test. settle and isRead let the store's asynchronous work reach the main looper before the
 * test reads the results. Order matters here: the list must be laid out before its rows can be
 * read or tapped, and each tap must settle before its started intent and the read flag are
 * checked.
 */
package app.ui.notifhistory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;

import java.nio.file.Files;

import messages.MessagesTabFragmentTest;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The doctor's notification history (frag_c 31): the seeded three, newest first; a tap marks read and opens. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NotificationHistoryFragmentTest {

    @BeforeClass
    public static void stores() throws Exception {
        System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString());
        System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString());
    }

    /**
     * Idles the main looper twenty times with a 30 ms sleep between passes, about 600 ms in all,
     * so callbacks that finish off the main thread can post back and run.
     */
    static void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(30);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * The one-element array lets the lambda hand the field back. If the listener has not run after
     * one looper pass, the result is null instead of a boolean.
     */
    static Object isRead(String id) {
        Object[] read = new Object[1];
        FirebaseFirestore.getInstance().document("docs/doctor01/notifications_history/" + id).get(Source.DEFAULT)
                .addOnSuccessListener(doc -> read[0] = ((DocumentSnapshot) doc).get("is_read"));
        ShadowLooper.idleMainLooper();
        return read[0];
    }

    @Test
    public void listsTheDoctorsNotificationsAndATapMarksItReadAndOpensItsTarget() {
        MessagesTabFragmentTest.signIn("doctor01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("frag_c", 31);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        settle();

        RecyclerView list = activity.findViewById(R.id.rv_notifications);
        // Without an exact measure and layout the RecyclerView has no child views, so getChildAt
        // would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        assertEquals(3, list.getAdapter().getItemCount());
        StringBuilder titles = new StringBuilder();
        for (int i = 0; i < 3; i++) {
            titles.append(((TextView) list.getChildAt(i).findViewById(R.id.notification_history_row_title)).getText()).append('|');
        }
        assertEquals("New message|Consultation assigned|New reply|", titles.toString());
        // Hidden because the list has three rows.
        assertEquals(View.GONE, activity.findViewById(R.id.tv_notification_empty_hint).getVisibility());

        // A consultation's notification (type "5") opens the consultation and is marked read.
        assertEquals(false, isRead("notif01"));
        list.getChildAt(0).performClick();
        settle();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(6, opened.getIntExtra("frag_c", -1));
        assertEquals("cons03", opened.getStringExtra("coc_id"));
        assertEquals(true, isRead("notif01"));
        // Only the tapped notification changes; its neighbour stays unread.
        assertEquals(false, isRead("notif02"));

        // A discussion reply (type "19") opens the discussion by its id.
        list.getChildAt(2).performClick();
        settle();
        Intent discussion = shadowOf(activity).getNextStartedActivity();
        assertEquals(20, discussion.getIntExtra("frag_c", -1));
        assertEquals("disc01", discussion.getStringExtra("id_bun"));
    }
}
