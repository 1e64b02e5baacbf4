package messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;

import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Issue 14: the tab's FAB picks a doctor (frag_c 27) and the "ca_data" result opens that chat (frag_c 28). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessagesNewChatTest {

    @BeforeClass
    public static void stores() throws Exception {
        System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString());
        System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString());
    }

    private static Intent pick(String doctorJson) {
        MessagesTabFragmentTest.signIn("doctor01");
        Intent tabIntent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("frag_c", 32);
        ContainerActivity tab = Robolectric.buildActivity(ContainerActivity.class, tabIntent).setup().get();
        MessagesTabFragmentTest.settle();
        tab.findViewById(R.id.messagesFab).performClick();
        Intent picker = shadowOf(tab).getNextStartedActivity();
        shadowOf(tab).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("ca_data", doctorJson));
        MessagesTabFragmentTest.settle();
        return shadowOf(tab).getNextStartedActivity();
    }

    @Test
    public void aDoctorWithAChatOpensThatChat() {
        Intent chat = pick("{\"id\":\"doctor02\",\"nameAr\":\"د. ليلى نصار\",\"nameEn\":\"Dr. Layla Nassar\"}");
        assertEquals(28, chat.getIntExtra("frag_c", -1));
        assertEquals("chat01", chattypes.ChatTypeCompanion.fromType(chat.getStringExtra("bun_ctype")).getThisChatId());
        assertEquals("د. ليلى نصار Dr. Layla Nassar", chat.getStringExtra("ch_ti"));
    }

    @Test
    public void aDoctorWithoutAChatOpensANewOneUnderTheDoctorsNames() {
        Intent chat = pick("{\"id\":\"doctor03\",\"nameAr\":\"د. هالة\",\"nameEn\":\"Dr. Hala\"}");
        assertEquals(28, chat.getIntExtra("frag_c", -1));
        assertNull(chattypes.ChatTypeCompanion.fromType(chat.getStringExtra("bun_ctype")).getThisChatId());
        assertEquals("د. هالة Dr. Hala", chat.getStringExtra("ch_ti"));
    }
}
