/*
 * Opens chat01 with doctor01's stored user rewritten as manager of clinic 1 and checks the
 * manager's options. Setting the description writes it and its author onto chats/chat01 and into
 * the panel's view model. Inviting a doctor picked in another screen adds that doctor to members,
 * members_info and that doctor's users_chats index. The doctor's own message row is also checked:
 * a long press copies its text, and its options button with the confirm dialog deletes the message
 * from the store and the list. The class shares one store, so writes to chat01 remain for later
 * tests.
 */
package messages;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.Menu;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.consultation.assign.ChatFragment;
import app.dialog.BaseDialogFragment;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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

/** The chat screen's options menu for a clinic's manager (set the description, invite); deleting a message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageChatMenuTest {

    @BeforeClass
    public static void stores() throws Exception {
        System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString());
        System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString());
    }

    /** Opens chat01 from the tab with doctor01 stored as the manager of clinic 1 ("ca_inv": invite allowed). */
    private static ContainerActivity openChatAsManager(boolean invite) {
        MessagesTabFragmentTest.signIn("doctor01");
        Intent tabIntent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("frag_c", 32);
        ContainerActivity tab = Robolectric.buildActivity(ContainerActivity.class, tabIntent).setup().get();
        MessagesTabFragmentTest.settle();
        // The signed-in user is kept as JSON under "cur_user" in the "SharedPreferencesApp" file;
        // it is read, changed and written back so its other fields stay.
        SharedPreferences prefs = tab.getSharedPreferences("SharedPreferencesApp", Context.MODE_PRIVATE);
        JsonObject user = JsonParser.parseString(prefs.getString("cur_user", "{}")).getAsJsonObject();
        user.addProperty("clinicId", "1");
        user.addProperty("is_doctor_manager", true);
        // commit writes synchronously, before the row tap, so clinicId "1", the manager flag and
        // the "doc" suffix are stored before the chat screen is built.
        prefs.edit().putString("cur_user", user.toString()).putString("cur_user_suf", "doc").commit();
        RecyclerView list = tab.findViewById(R.id.messagesList);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.getChildAt(0).performClick();
        // The ca_inv extra is added to the captured intent before it is built, so one helper
        // serves both the no-invite and the invite case.
        ContainerActivity chat = Robolectric.buildActivity(ContainerActivity.class, shadowOf(tab).getNextStartedActivity().putExtra("ca_inv", invite)).setup().get();
        MessagesTabFragmentTest.settle();
        return chat;
    }

    /**
     * With invite off, a manager's menu holds three items, with set description at id 3; saving
     * "Cardiology referrals" in its dialog stores it with doctor01 as author and sets it on the
     * panel's download state.
     */
    @Test
    public void theManagerSetsTheDescriptionWhichIsWrittenOnTheChat() {
        ContainerActivity chat = openChatAsManager(false);
        chat.findViewById(R.id.chatOptions).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        Menu menu = popup.getMenu();
        assertEquals(3, menu.size());
        assertEquals(chat.getString(R.string.messages_menu_set_description), menu.findItem(3).getTitle().toString());
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(menu.findItem(3));
        MessagesTabFragmentTest.settle();

        // The chat panel is a child fragment of the activity's first fragment, held in
        // R.id.chatContainer; the dialogs it opens sit in the panel's own child manager.
        ChatFragment panel = (ChatFragment) chat.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentById(R.id.chatContainer);
        BaseDialogFragment dialog = (BaseDialogFragment) panel.getChildFragmentManager().findFragmentByTag("desc");
        ((TextView) dialog.requireView().findViewById(R.id.et_title)).setText("Cardiology referrals");
        dialog.requireView().findViewById(R.id.positive).performClick();
        MessagesTabFragmentTest.settle();

        // Reads chats/chat01 back from the store to check the written fields.
        DocumentSnapshot doc = FirebaseFirestore.getInstance().document("chats/chat01").get(Source.DEFAULT).getResult();
        assertEquals("Cardiology referrals", doc.getString("description"));
        assertEquals("doctor01", doc.getString("desc_update_by_uid"));
        // Besides the store, the view model's download state now holds the new description.
        assertEquals("Cardiology referrals", panel.getViewModel().getDownloadState().getValue());
    }

    /** The doctor's own row (MessageViewHolder mode 1): a long press copies its text; its options button (ClickDispatcher 8) and the confirm delete it. */
    @Test
    public void theOptionsConfirmDeletesTheMessage() {
        ContainerActivity chat = openChatAsManager(false);
        ChatFragment panel = (ChatFragment) chat.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentById(R.id.chatContainer);
        RecyclerView list = chat.findViewById(R.id.conDetailRecycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Child 1 is msg02, doctor01's own message, whose views carry the _right ids; child 0 is
        // doctor02's and has no right-side options button.
        View mine = list.getChildAt(1);
        assertEquals(null, list.getChildAt(0).findViewById(R.id.btn_options_right));
        mine.findViewById(R.id.msg_content_right).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) chat.getSystemService(Context.CLIPBOARD_SERVICE);
        // The long press puts the row's text on the system clipboard as the first item of the
        // primary clip.
        assertEquals("Sure, I will check the lab results.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The copy is felt: a short vibration (LongClickHandler).
        assertEquals(51L, org.robolectric.Shadows.shadowOf(chat.getSystemService(android.os.Vibrator.class)).getMilliseconds());
        // The options button opens the confirm dialog under tag "logo" in the panel's child
        // manager, and buttonVerify confirms it.
        mine.findViewById(R.id.btn_options_right).performClick();
        MessagesTabFragmentTest.settle();
        BaseDialogFragment dialog = (BaseDialogFragment) panel.getChildFragmentManager().findFragmentByTag("logo");
        assertEquals(chat.getString(R.string.sender_name), ((TextView) dialog.requireView().findViewById(R.id.alert_popup_message)).getText().toString());
        dialog.requireView().findViewById(R.id.buttonVerify).performClick();
        MessagesTabFragmentTest.settle();

        // Three seeded messages minus the deleted one leaves two, both in chats/chat01/messages
        // and in the adapter.
        assertEquals(2, FirebaseFirestore.getInstance().collection("chats/chat01/messages").get(Source.DEFAULT).getResult().getDocuments().size());
        assertEquals(2, ((RecyclerView) chat.findViewById(R.id.conDetailRecycler)).getAdapter().getItemCount());
    }

    /** Invite (menu 2): the doctor picked in frag_c 27 joins chat01's members and gets the chat in users_chats. */
    @Test
    public void theInvitedDoctorBecomesAMemberOfTheChat() {
        // With ca_inv true, item 2 of the menu starts an activity whose frag_c is 27, used here to
        // pick the doctor to invite.
        ContainerActivity chat = openChatAsManager(true);
        chat.findViewById(R.id.chatOptions).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(2));
        Intent picker = shadowOf(chat).getNextStartedActivity();
        assertEquals(27, picker.getIntExtra("frag_c", 0));
        // The picker's answer comes back as a RESULT_OK intent whose ca_data is the chosen doctor
        // as JSON with id, nameAr and nameEn.
        shadowOf(chat).receiveResult(picker, Activity.RESULT_OK,
                new Intent().putExtra("ca_data", "{\"id\":\"doctor03\",\"nameAr\":\"د. هالة\",\"nameEn\":\"Dr. Hala\"}"));
        MessagesTabFragmentTest.settle();

        DocumentSnapshot doc = FirebaseFirestore.getInstance().document("chats/chat01").get(Source.DEFAULT).getResult();
        // doctor03 is appended after the two existing members, and its members_info entry takes
        // the nameAr value as its name.
        assertEquals(List.of("doctor01", "doctor02", "doctor03"), doc.get("members"));
        assertEquals(List.of(Map.of("uid", "doctor01", "name", "د. سامي حداد"), Map.of("uid", "doctor02", "name", "د. ليلى نصار"),
                Map.of("uid", "doctor03", "name", "د. هالة")), doc.get("members_info"));
        // The invite also creates users_chats/doctor03/chats/chat01, whose id field names the
        // chat.
        DocumentSnapshot entry = FirebaseFirestore.getInstance().document("users_chats/doctor03/chats/chat01").get(Source.DEFAULT).getResult();
        assertEquals("chat01", entry.getString("id"));
    }
}
