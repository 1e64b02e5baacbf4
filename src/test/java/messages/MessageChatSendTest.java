package messages;

import static org.junit.Assert.assertEquals;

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
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Issue 14: sending from the chat input of the doctor's chat screen (frag_c 28). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageChatSendTest {

    @Before
    public void stores() throws Exception {
        System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString());
        System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString());
    }

    @Test
    public void aDoctorsTextLandsInTheChatsMessagesAndShowsInTheList() {
        ContainerActivity chat = MessageChatFragmentTest.openChat();
        ((TextView) chat.findViewById(R.id.chat_input_text)).setText("Dose is 5 mg twice a day");
        chat.findViewById(R.id.chat_input_send_btn).performClick();
        MessagesTabFragmentTest.settle();

        List<DocumentSnapshot> docs = messages();
        assertEquals(4, docs.size());
        assertEquals(1, docs.stream().filter(d -> "Dose is 5 mg twice a day".equals(d.getString("text"))
                && "doctor01".equals(d.getString("sender_id"))).count());
        RecyclerView list = chat.findViewById(R.id.conDetailRecycler);
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals("", ((TextView) chat.findViewById(R.id.chat_input_text)).getText().toString());
    }

    @Test
    public void anEmptyTextSendsNothing() {
        ContainerActivity chat = MessageChatFragmentTest.openChat();
        View send = chat.findViewById(R.id.chat_input_send_btn);
        send.performClick();
        MessagesTabFragmentTest.settle();
        assertEquals(3, messages().size());
        assertEquals(3, ((RecyclerView) chat.findViewById(R.id.conDetailRecycler)).getAdapter().getItemCount());
    }

    private static List<DocumentSnapshot> messages() {
        return FirebaseFirestore.getInstance().collection("chats/chat01/messages").get(Source.DEFAULT).getResult().getDocuments();
    }
}
