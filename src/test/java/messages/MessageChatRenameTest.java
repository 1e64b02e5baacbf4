/*
 * Checks that choosing the rename item in the doctor's group chat menu writes the new name to
 * doctor01's chat entry and sends no message. The test signs in as doctor01 and opens the Messages
 * tab (frag_c 32). It then seeds the group chat grp01 and doctor01's entry for it, which holds
 * only title_en. Next it opens that chat on the chat screen (frag_c 28) and picks menu item 1.
 * Finally it types a name into the dialog tagged "rename", confirms it, and reads the entry back
 * from Firestore.
 */
package messages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.consultation.assign.ChatFragment;
import app.dialog.BaseDialogFragment;
import app.ui.util.UiHelpers;
import chattypes.GroupChatType;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;

import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

/** The chat screen's menu renames a consultation's group chat. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageChatRenameTest {

    @BeforeClass
    public static void stores() throws Exception {
        // Set once for the whole class (BeforeClass), so each test here sees the same two fresh
        // temporary folders under these properties.
        System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString());
        System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString());
    }

    /** Rename (menu 1): the name is written on the doctor's entry of the chat in both languages; the dialog's empty message is not sent. */
    @Test
    public void theGroupChatIsRenamedFromTheMenu() {
        MessagesTabFragmentTest.signIn("doctor01");
        Intent tabIntent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("frag_c", 32);
        ContainerActivity tab = Robolectric.buildActivity(ContainerActivity.class, tabIntent).setup().get();
        MessagesTabFragmentTest.settle();
        // Written after the tab is set up and before the chat activity is built below, so the chat
        // screen starts with cur_user_suf already holding "doc".
        tab.getSharedPreferences("SharedPreferencesApp", Context.MODE_PRIVATE).edit().putString("cur_user_suf", "doc").commit();
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        store.document("chats/grp01").set(Map.of("members", List.of("doctor01", "doctor02"), "consult_id", "cons02"));
        // The entry starts with title_en only, so title_ar in the final check can only come from
        // the rename.
        store.document("users_chats/doctor01/chats/grp01").set(Map.of("id", "grp01", "consult_id", "cons02", "title_en", "cons02 doctors"));

        // The intent carries the chat type as JSON and the title that the chat starts with, and it
        // sets the ca_inv flag.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("frag_c", 28)
                .putExtra("bun_ctype", UiHelpers.toJsonString(new GroupChatType("cons02", "grp01", "cons02 doctors", "cons02 doctors")))
                .putExtra("ch_ti", "cons02 doctors").putExtra("ca_inv", true);
        ContainerActivity chat = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        MessagesTabFragmentTest.settle();
        chat.findViewById(R.id.chatOptions).performClick();
        // The shadow records the last popup that was shown, so the menu opened by the click can be
        // read without drawing it.
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        assertEquals(chat.getString(R.string.messages_menu_rename), popup.getMenu().findItem(1).getTitle().toString());
        // The item's listener is called directly, since a shadowed popup has no on-screen item to
        // click.
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(1));
        MessagesTabFragmentTest.settle();

        // The chat panel is a child of the first top-level fragment and sits in chatContainer; the
        // rename dialog lives in the panel's own child manager.
        ChatFragment panel = (ChatFragment) chat.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentById(R.id.chatContainer);
        BaseDialogFragment dialog = (BaseDialogFragment) panel.getChildFragmentManager().findFragmentByTag("rename");
        ((TextView) dialog.requireView().findViewById(R.id.editText)).setText("Cardiology team");
        dialog.requireView().findViewById(R.id.positive).performClick();
        MessagesTabFragmentTest.settle();

        DocumentSnapshot entry = store.document("users_chats/doctor01/chats/grp01").get(Source.DEFAULT).getResult();
        assertEquals("Cardiology team", entry.getString("title_en"));
        assertEquals("Cardiology team", entry.getString("title_ar"));
        // The messages subcollection is still empty, which proves the dialog's submit only renamed
        // the chat and posted nothing.
        assertEquals(0, store.collection("chats/grp01/messages").get(Source.DEFAULT).getResult().getDocuments().size());
    }
}
