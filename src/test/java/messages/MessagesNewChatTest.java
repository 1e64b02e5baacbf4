/*
 * Drives the doctor's chats tab through starting a chat. pick() signs in doctor01, opens the tab,
 * clicks the FAB and answers the picker with a doctor's JSON, then returns the intent the tab
 * starts next. Two tests check that intent: one for a doctor who already has a seeded chat with
 * doctor01, one for a doctor who has none. The third test opens that intent's chat and sends a
 * first message, then reads Firestore back to check both doctors' chat entries and the stored
 * message.
 */
package messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;

import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;

import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The tab's FAB picks a doctor (frag_c 27) and the "ca_data" result opens that chat (frag_c 28). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessagesNewChatTest {

    @Before
    public void stores() throws Exception {
        // New empty temporary folders for the local Firestore and Auth stores make each test start
        // from the seeded data instead of what an earlier test wrote.
        System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString());
        System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString());
    }

    /**
     * Returns the intent started after the picker's result, not the picker's own intent.
     */
    private static Intent pick(String doctorJson) {
        MessagesTabFragmentTest.signIn("doctor01");
        Intent tabIntent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("frag_c", 32);
        ContainerActivity tab = Robolectric.buildActivity(ContainerActivity.class, tabIntent).setup().get();
        MessagesTabFragmentTest.settle();
        tab.findViewById(R.id.messagesFab).performClick();
        // getNextStartedActivity consumes this intent, so the call at the end of pick() sees only
        // what the result handler starts.
        Intent picker = shadowOf(tab).getNextStartedActivity();
        // receiveResult matches this intent object to the request it was started with and delivers
        // RESULT_OK with the chosen doctor's JSON under "ca_data".
        shadowOf(tab).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("ca_data", doctorJson));
        MessagesTabFragmentTest.settle();
        return shadowOf(tab).getNextStartedActivity();
    }

    @Test
    public void aDoctorWithAChatOpensThatChat() {
        // doctor02 already shares the seeded chat01 with doctor01.
        Intent chat = pick("{\"id\":\"doctor02\",\"nameAr\":\"د. ليلى نصار\",\"nameEn\":\"Dr. Layla Nassar\"}");
        assertEquals(28, chat.getIntExtra("frag_c", -1));
        assertEquals("chat01", chattypes.ChatTypeCompanion.fromType(chat.getStringExtra("bun_ctype")).getThisChatId());
        // The title joins nameAr and nameEn with one space: "د. ليلى نصار" + " " + "Dr. Layla
        // Nassar".
        assertEquals("د. ليلى نصار Dr. Layla Nassar", chat.getStringExtra("ch_ti"));
    }

    @Test
    public void aDoctorWithoutAChatOpensANewOneUnderTheDoctorsNames() {
        Intent chat = pick("{\"id\":\"doctor03\",\"nameAr\":\"د. هالة\",\"nameEn\":\"Dr. Hala\"}");
        assertEquals(28, chat.getIntExtra("frag_c", -1));
        // A null chat id means no chat exists yet. The next test shows that the first message
        // creates it.
        assertNull(chattypes.ChatTypeCompanion.fromType(chat.getStringExtra("bun_ctype")).getThisChatId());
        assertEquals("د. هالة Dr. Hala", chat.getStringExtra("ch_ti"));
    }

    /** The first message of a new chat creates it for both doctors, then lands in its messages. */
    @Test
    public void theFirstMessageCreatesTheChatForBothDoctors() {
        ContainerActivity chat = Robolectric.buildActivity(ContainerActivity.class,
                pick("{\"id\":\"doctor03\",\"nameAr\":\"د. هالة\",\"nameEn\":\"Dr. Hala\"}")).setup().get();
        MessagesTabFragmentTest.settle();
        ((android.widget.TextView) chat.findViewById(R.id.chat_input_text)).setText("Hello Hala");
        chat.findViewById(R.id.chat_input_send_btn).performClick();
        MessagesTabFragmentTest.settle();

        // Filtered by with_uid rather than taken by index, because doctor01 already has chat01
        // with doctor02.
        DocumentSnapshot mine = docs("users_chats/doctor01/chats").stream().filter(d -> "doctor03".equals(d.getString("with_uid"))).findFirst().orElse(null);
        assertNotNull(mine);
        assertEquals("د. هالة", mine.getString("title_ar"));
        // doctor03 had no chats before, so the first entry is the new one. Both entries share one
        // document id, which is also the chat's key under chats/.
        DocumentSnapshot theirs = docs("users_chats/doctor03/chats").get(0);
        assertEquals(mine.getId(), theirs.getId());
        assertEquals("doctor01", theirs.getString("with_uid"));
        List<DocumentSnapshot> messages = docs("chats/" + mine.getId() + "/messages");
        assertEquals("Hello Hala", messages.get(0).getString("text"));
        // After settling, the chat screen lists exactly the one message just sent.
        assertEquals(1, ((RecyclerView) chat.findViewById(R.id.conDetailRecycler)).getAdapter().getItemCount());
        // The input waits, with a toast, while the chat is made, and is back once it is.
        assertEquals(chat.getString(R.string.chat_please_wait), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertTrue(chat.findViewById(R.id.chatInput).isEnabled());
    }

    /**
     * getResult is called at once, so this relies on the query task being complete when get
     * returns.
     */
    private static List<DocumentSnapshot> docs(String path) {
        return FirebaseFirestore.getInstance().collection(path).get(Source.DEFAULT).getResult().getDocuments();
    }
}
