/*
 * Checks doctor01's chats tab (frag_c 32) against the seeded data. It covers the row's title,
 * unread count, last message and label, the intents the FAB and a row click start, and the FAB's
 * one-time tutorial tip. The signIn and settle helpers are shared with MessagesNewChatTest, which
 * calls them in the same order: sign in, build the activity, then settle before reading views.
 */
package messages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The doctor's chats tab (frag_c 32): the seeded chat with its unread count, and the FAB's picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessagesTabFragmentTest {

    /**
     * Runs once for the class, so both tests share the same store folders.
     */
    @BeforeClass
    public static void stores() throws Exception {
        System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString());
        System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString());
    }

    /**
     * signInWithCustomToken reads only the payload, the middle part, for a "uid" claim, and
     * accepts an empty signature. The trailing dot gives the three parts it requires. The account
     * is created if the uid is new. The returned task is not awaited because sign-in takes effect
     * when this call returns.
     */
    public static void signIn(String uid) {
        String claims = Base64.getUrlEncoder().withoutPadding()
                .encodeToString(("{\"uid\":\"" + uid + "\"}").getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
    }

    /**
     * Alternates running queued main-looper work with 50 ms sleeps, 20 times (about one second),
     * so work that other threads post back to the main looper in that time also runs. Anything
     * slower would be missed.
     */
    static void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    @Test
    public void listsTheDoctorsChatsWithUnreadCountsAndTheFabOpensThePicker() {
        signIn("doctor01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("frag_c", 32);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        settle();

        // Measures and lays out the list at a fixed 720×1280 so the adapter binds rows and
        // getChildAt(0) returns the first one.
        RecyclerView list = activity.findViewById(R.id.messagesList);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // The seed gives doctor01 exactly one chat, chat01 with doctor02.
        assertEquals(1, list.getAdapter().getItemCount());
        View row = list.getChildAt(0);
        assertEquals("د. ليلى نصار Dr. Layla Nassar", ((TextView) row.findViewById(R.id.tvConversationName)).getText().toString());
        TextView count = row.findViewById(R.id.conversationNewMessagesCount);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("2", count.getText().toString());
        // A two-doctor chat: its last message, the time since it, and the "D" label.
        assertEquals("Thanks, the patient asked about the dose.", ((TextView) row.findViewById(R.id.tvConversationSpecialty)).getText().toString());
        // Only non-empty is checked, since the elapsed-time text depends on the current clock.
        assertEquals(false, ((TextView) row.findViewById(R.id.tvNewMessages)).getText().toString().isEmpty());
        TextView label = row.findViewById(R.id.conversationLabelState);
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals("D", label.getText().toString());
        // The empty-state view stays hidden while the list has a row.
        assertEquals(View.GONE, activity.findViewById(R.id.messagesEmpty).getVisibility());

        activity.findViewById(R.id.messagesFab).performClick();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(27, picker.getIntExtra("frag_c", -1));
        // The picker receives its title through the "tit_bu" extra.
        assertEquals(activity.getString(R.string.messages_pick_doctor), picker.getStringExtra("tit_bu"));

        // Clicking the row opens its chat (frag_c 28) with the chat's id in the chat-type extra.
        row.performClick();
        Intent chat = shadowOf(activity).getNextStartedActivity();
        assertEquals(28, chat.getIntExtra("frag_c", -1));
        assertEquals("chat01", chatinfo(chat));
    }

    @Test
    public void theFabGetsItsTutorialTipOnce() {
        signIn("doctor01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("frag_c", 32);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        settle();

        // Tips are counted as TapTargetView children of the window's decor view. Exactly one
        // proves the tip was shown and not stacked twice.
        android.view.ViewGroup decor = (android.view.ViewGroup) activity.getWindow().getDecorView();
        int tips = 0;
        for (int i = 0; i < decor.getChildCount(); i++) if (decor.getChildAt(i) instanceof com.getkeepsafe.taptargetview.TapTargetView) tips++;
        assertEquals(1, tips);
        // The "target_v_27_shown" preference records that the tip was shown, so it is not offered
        // again.
        assertEquals(true, app.ui.util.UiHelpers.getAppPreferences(activity).getBoolean("target_v_27_shown", false));
    }

    private static String chatinfo(Intent chat) {
        return chattypes.ChatTypeCompanion.fromType(chat.getStringExtra("bun_ctype")).getThisChatId();
    }
}
