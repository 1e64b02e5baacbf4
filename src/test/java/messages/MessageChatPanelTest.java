package messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.consultation.assign.ChatFragment;
import app.dialog.BaseDialogFragment;
import app.ui.util.UiHelpers;
import chattypes.ChatRequest;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The doctors' chat panel (frag_c 28 with app/consultation/assign/ChatFragment): chat requests, the video sheet. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageChatPanelTest {

    @Before
    public void stores() throws Exception {
        System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString());
        System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString());
    }

    /** A chat request with no chat id yet (ChatIntentBuilder 1): the messages forwarded into it find the chat with the other doctor (ChatVM.resolveChatId) and land there. */
    @Test
    public void aMessageForwardedIntoAChatRequestLandsInTheChatFoundWithTheOtherDoctor() {
        forwardIntoRequest();
        assertEquals(1, messages().stream().filter(d -> "Please see the attached history.".equals(d.getString("text"))
                && "doctor01".equals(d.getString("sender_id"))).count());
    }

    /** The lookup falls back to the other doctor's index when the user's own has no entry with them (here its entry names another doctor) (ChatSide.RECEIVER). */
    @Test
    public void theRequestIsResolvedFromTheOtherDoctorsIndex() {
        MessagesTabFragmentTest.signIn("doctor01");
        FirebaseFirestore.getInstance().document("users_chats/doctor01/chats/chat01").update(java.util.Map.of("with_uid", "doctor09"));
        forwardIntoRequest();
        assertEquals(1, messages().stream().filter(d -> "Please see the attached history.".equals(d.getString("text"))).count());
    }

    /** The camera icon opens the video sheet; its choose button opens the gallery for a video (ChatDialogHandler kind 2). */
    @Test
    public void theCameraIconsSheetChoosesAVideoFromTheGallery() {
        ContainerActivity chat = MessageChatFragmentTest.openChat();
        ChatFragment panel = (ChatFragment) chat.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentById(R.id.chatContainer);
        chat.findViewById(R.id.chat_input_camera_icon).performClick();
        MessagesTabFragmentTest.settle();
        BaseDialogFragment sheet = (BaseDialogFragment) panel.getChildFragmentManager().findFragmentByTag("vDilg");
        assertNotNull(sheet);
        sheet.requireView().findViewById(R.id.btn_choose_video).performClick();
        Intent picker = shadowOf(chat).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, picker.getData());
        assertEquals("video/*", picker.getType());
    }

    /** The view model's typing state shows and hides the panel's typing line. */
    @Test
    public void theTypingLineFollowsTheTypingState() {
        ContainerActivity chat = MessageChatFragmentTest.openChat();
        ChatFragment panel = panel(chat);
        panel.getViewModel().getTypingState().setValue(true);
        assertEquals(android.view.View.VISIBLE, chat.findViewById(R.id.typingTxt).getVisibility());
        panel.getViewModel().getTypingState().setValue(false);
        assertEquals(android.view.View.GONE, chat.findViewById(R.id.typingTxt).getVisibility());
    }

    /** A delete event of the view model deletes the message from the chat (handleInputAction's delete code, ChatVM.deleteMessage) and its row goes. */
    @Test
    public void aDeleteEventDeletesTheMessage() {
        ContainerActivity chat = MessageChatFragmentTest.openChat();
        RecyclerView list = chat.findViewById(R.id.conDetailRecycler);
        app.consultation2.ChatUi mine = (app.consultation2.ChatUi) ((K3.ItemAdapter) list.getAdapter()).items.get(1);
        assertEquals("msg02", mine.id);
        panel(chat).getViewModel().getDeleteMessageEvent().setValue(mine);
        for (int i = 0; i < 10 && messages().size() > 2; i++) MessagesTabFragmentTest.settle();
        assertEquals(2, messages().size());
        assertEquals(0, messages().stream().filter(d -> "msg02".equals(d.getId())).count());
        assertEquals(2, list.getAdapter().getItemCount());
    }

    /** The view model's dialog event asks for a message in the input dialog; its send button sends the typed text (ChatEventObserver kind 1, ArticleDetailFragment). */
    @Test
    public void theDialogEventsInputDialogSendsTheTypedText() {
        ContainerActivity chat = MessageChatFragmentTest.openChat();
        ChatFragment panel = panel(chat);
        RecyclerView list = chat.findViewById(R.id.conDetailRecycler);
        Object row = ((K3.ItemAdapter) list.getAdapter()).items.get(0);
        panel.getViewModel().getDialogEvent().setValue(new app.ui.base.ConsumableEvent(row));
        MessagesTabFragmentTest.settle();
        BaseDialogFragment dialog = (BaseDialogFragment) panel.getChildFragmentManager().findFragmentByTag("logo");
        assertNotNull(dialog);
        ((TextView) dialog.requireView().findViewById(R.id.editTextCallBackInput)).setText("Seen, thank you.");
        dialog.requireView().findViewById(R.id.buttonCancel).performClick();
        for (int i = 0; i < 10 && messages().size() < 4; i++) MessagesTabFragmentTest.settle();
        assertEquals(1, messages().stream().filter(d -> "Seen, thank you.".equals(d.getString("text"))).count());
    }

    /** An input event tagged with the camera (3) shows the camera's loader and holds its icon until the event ends (ChatEventObserver kind 2). */
    @Test
    public void anInputEventHoldsTheCameraIconWhileItLoads() {
        ContainerActivity chat = MessageChatFragmentTest.openChat();
        ChatFragment panel = panel(chat);
        panel.getViewModel().getInputEvent().setValue(new app.injection.LoadingState("", (Object) 3));
        assertEquals(false, chat.findViewById(R.id.chat_input_camera_icon).isEnabled());
        panel.getViewModel().getInputEvent().setValue(new app.injection.MessageEvent("", (Object) 3));
        assertEquals(true, chat.findViewById(R.id.chat_input_camera_icon).isEnabled());
    }

    /** The banner's text shows the banner over the chat; empty text hides it (ChatEventObserver kind 4). */
    @Test
    public void theBannerShowsItsTextAndHidesWhenEmpty() {
        ContainerActivity chat = MessageChatFragmentTest.openChat();
        ChatFragment panel = panel(chat);
        panel.getViewModel().getBannerText().setValue("Dr. Layla Nassar joined the chat");
        assertEquals(android.view.View.VISIBLE, chat.findViewById(R.id.chatOinChatLay).getVisibility());
        assertEquals("Dr. Layla Nassar joined the chat", ((TextView) chat.findViewById(R.id.chatOinChatText)).getText().toString());
        panel.getViewModel().getBannerText().setValue("");
        assertEquals(android.view.View.GONE, chat.findViewById(R.id.chatOinChatLay).getVisibility());
    }

    /** The rows' statuses reach their rows: a voice row told it plays shows the player's progress bar over the note's length (ChatEventObserver kind 5). */
    @Test
    public void aStatusListShowsTheVoiceRowPlaying() throws Exception {
        MessagesTabFragmentTest.signIn("doctor01");
        java.io.File copy = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "consul/chat/voice01.m4a");
        copy.getParentFile().mkdirs();
        Files.write(copy.toPath(), new byte[]{5, 6, 7, 8});
        FirebaseFirestore.getInstance().document("chats/chat01/messages/voice01").set(java.util.Map.of("sender_id", "doctor02",
                "created_at", com.google.firebase.Timestamp.now(), "deleted", false, "path", "messages/doctor02/chats/chat01/voice01.m4a",
                "server_url", "messages/doctor02/chats/chat01/voice01.m4a", "mime_type", "audio/m4a"));
        ContainerActivity chat = MessageChatFragmentTest.openChat();
        RecyclerView list = chat.findViewById(R.id.conDetailRecycler);
        List<?> rows = ((K3.ItemAdapter) list.getAdapter()).items;
        int index = 0;
        while (!"voice01".equals(((app.consultation2.ChatUi) rows.get(index)).id)) index++;
        int before = app.media.PlayingState.loadingCode;
        app.media.PlayingState.loadingCode = 40;
        try {
            panel(chat).getViewModel().getMediaStatuses().setValue(List.of(new app.consultation.model.ChatMediaStatus(index,
                    new app.media.AudioState(app.media.PlayingState.instance, copy.getPath()))));
            list.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 720, 1280);
            android.view.View player = list.findViewHolderForAdapterPosition(index).itemView.findViewById(R.id.media_player_view_dest);
            assertEquals(android.view.View.VISIBLE, player.getVisibility());
            assertEquals(40, ((android.widget.SeekBar) player.findViewById(R.id.audio_seek)).getMax());
        } finally {
            app.media.PlayingState.loadingCode = before;
        }
    }

    /** A doctor's chat (input mode 2, ActionSheet) keeps its input with the gallery icon until the panel is swiped out; then the input hides. */
    @Test
    public void theInputHidesOnceThePanelIsSwipedOut() {
        UiHelpers.getAppPreferencesEditor(RuntimeEnvironment.getApplication()).putString("cur_user_suf", "doc").commit();
        ContainerActivity chat = MessageChatFragmentTest.openChat();
        assertEquals(android.view.View.VISIBLE, chat.findViewById(R.id.chatInput).getVisibility());
        assertEquals(android.view.View.VISIBLE, chat.findViewById(R.id.chat_input_gallery_icon).getVisibility());
        panel(chat).callbackHolder.invoke();
        assertEquals(android.view.View.GONE, chat.findViewById(R.id.chatInput).getVisibility());
    }

    /** The panel's help on the input's forms icon shows once (ChatInputConfigurator kind 0, then kind 1 when it closes). */
    @Test
    public void theFormsHelpShowsOnTheFormsIconOnce() {
        ContainerActivity chat = MessageChatFragmentTest.openChat();
        assertEquals(true, UiHelpers.getAppPreferences(chat).getBoolean("target_v_22_shown", false));
        assertEquals(false, UiHelpers.getAppPreferences(chat).getBoolean("target_v_20_shown", false));
    }

    private static ChatFragment panel(ContainerActivity chat) {
        return (ChatFragment) chat.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().findFragmentById(R.id.chatContainer);
    }

    private static void forwardIntoRequest() {
        MessagesTabFragmentTest.signIn("doctor01");
        app.consultation2.ChatUi picked = new app.consultation2.ChatUi("chat301", "Please see the attached history.", false, false, null, null, 0, "", "", null, null, "patient01", null, 0);
        picked.isForwarded = true;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("frag_c", 28)
                .putExtra("bun_ctype", UiHelpers.toJsonString(new ChatRequest("", "doctor02", "Dr. Layla Nassar")))
                .putExtra("ch_ti", "Dr. Layla Nassar")
                .putExtra("mes_chat", new ArrayList<>(List.of(picked)));
        Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        for (int i = 0; i < 20 && messages().size() < 4; i++) MessagesTabFragmentTest.settle();
    }

    private static List<DocumentSnapshot> messages() {
        return FirebaseFirestore.getInstance().collection("chats/chat01/messages").get(Source.DEFAULT).getResult().getDocuments();
    }
}
