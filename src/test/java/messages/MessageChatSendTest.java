/*
 * Drives the doctor's chat screen (frag_c 28) through its input and checks what reaches Firestore
 * and the lists. Most tests open chat01 through MessageChatFragmentTest.openChat and act as
 * doctor01. Each one then reopens the same intent as doctor02 to check what the other device
 * shows. Media sends (image, voice note, video) write an offline message first and then an online
 * copy with offline_doc_id, so the tests poll until that copy appears. Other tests cover received
 * messages, read marks, pending uploads, forms, administration tint and forwarding. The helpers
 * messages, layOut, panel, touch and asTheOtherDoctor read Firestore and force a layout so that
 * rows can be inspected.
 */
package messages;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Sending from the chat input of the doctor's chat screen (frag_c 28). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MessageChatSendTest {

    @Before
    public void stores() throws Exception {
        // Runs before each test (Before), so each test gets new temporary folders under both
        // properties.
        System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString());
        System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString());
    }

    @Test
    public void aDoctorsTextLandsInTheChatsMessagesAndShowsInTheList() {
        // openChat's chat starts with three messages, as anEmptyTextSendsNothing asserts, so one
        // sent text makes four documents and four rows.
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
        // The input is emptied once the text is sent.
        assertEquals("", ((TextView) chat.findViewById(R.id.chat_input_text)).getText().toString());
    }

    /** A text sent in a two-doctor chat reaches the other doctor's Messages tab as an unread count. */
    @Test
    public void aSentTextShowsAsUnreadInTheOtherDoctorsMessagesTab() {
        ContainerActivity chat = MessageChatFragmentTest.openChat();
        ((TextView) chat.findViewById(R.id.chat_input_text)).setText("Dose is 5 mg twice a day");
        chat.findViewById(R.id.chat_input_send_btn).performClick();
        MessagesTabFragmentTest.settle();

        // Switches to doctor02 and opens that doctor's Messages tab (frag_c 32) on the same store.
        MessagesTabFragmentTest.signIn("doctor02");
        ContainerActivity tab = Robolectric.buildActivity(ContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("frag_c", 32)).setup().get();
        MessagesTabFragmentTest.settle();
        RecyclerView list = tab.findViewById(R.id.messagesList);
        // Without an explicit measure and layout the RecyclerView creates no child views, and
        // getChildAt(0) would return null.
        layOut(list);
        TextView count = list.getChildAt(0).findViewById(R.id.conversationNewMessagesCount);
        assertEquals(View.VISIBLE, count.getVisibility());
        assertEquals("1", count.getText().toString());
    }

    @Test
    public void anEmptyTextSendsNothing() {
        ContainerActivity chat = MessageChatFragmentTest.openChat();
        View send = chat.findViewById(R.id.chat_input_send_btn);
        // Pressing send with nothing typed must leave the count at the three seeded messages.
        send.performClick();
        MessagesTabFragmentTest.settle();
        assertEquals(3, messages().size());
        assertEquals(3, ((RecyclerView) chat.findViewById(R.id.conDetailRecycler)).getAdapter().getItemCount());
    }

    /**
     * A doctor's gallery image is written first, uploaded and moved online (UploadWork type 3); the other doctor
     * sees an image row that shows the stored picture (server_url), and a tap opens the viewer on a picture it
     * can load.
     */
    @Test
    public void aDoctorsImageGoesOnlineAndTheOtherDoctorSeesAnImageRow() throws Exception {
        ContainerActivity chat = MessageChatFragmentTest.openChat();
        chat.findViewById(R.id.chat_input_gallery_icon).performClick();
        // The gallery icon starts a pick for result, so its intent is taken from the activity's
        // started-for-result queue.
        assertEquals(Intent.ACTION_PICK, shadowOf(chat).getNextStartedActivityForResult().intent.getAction());
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "ecg.jpg");
        // A real 16x16 JPEG is written so the upload and the later image load have a decodable
        // picture.
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(picture)) {
            android.graphics.Bitmap.createBitmap(16, 16, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
        }
        Fragment panel = chat.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentById(R.id.chatContainer);
        // The pick result is handed straight to the panel under request code 9902, standing in for
        // the gallery's reply.
        panel.onActivityResult(9902, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // Polls up to 40 settle rounds until some message has offline_doc_id, which only the
        // online copy carries.
        for (int i = 0; i < 40 && messages().stream().noneMatch(d -> d.getString("offline_doc_id") != null); i++) MessagesTabFragmentTest.settle();
        List<DocumentSnapshot> docs = messages();
        // 3 seeded messages, plus the offline message, plus its online copy, give 5.
        assertEquals(5, docs.size());
        // After the move the offline message stays, marked deleted, with a server_url under
        // doctor01's chat01 folder.
        assertEquals(1, docs.stream().filter(d -> Boolean.TRUE.equals(d.getBoolean("deleted")) && d.getString("server_url").startsWith("messages/doctor01/chats/chat01/")).count());
        assertEquals(1, docs.stream().filter(d -> d.getString("offline_doc_id") != null && "image/jpeg".equals(d.getString("mime_type"))
                && d.getString("server_url").startsWith("messages/doctor01/chats/chat01/")).count());

        RecyclerView list = asTheOtherDoctor(chat);
        // Four rows come from five documents, one fewer than the documents written.
        assertEquals(4, list.getAdapter().getItemCount());
        // Index 3 is the row after the three seeded messages, that is, the new image.
        ImageView row = list.getChildAt(3).findViewById(R.id.img_result_dest);
        assertEquals(View.VISIBLE, row.getVisibility());
        // The picture loads after the row binds, so up to 10 settle rounds are allowed before the
        // drawable is checked.
        for (int i = 0; i < 10 && row.getDrawable() == null; i++) MessagesTabFragmentTest.settle();
        assertTrue(row.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // A tap on the image opens the chat's images in the viewer at that image.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) { }
        list.getChildAt(3).findViewById(R.id.img_result_dest).performClick();
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.solletor.tabibipatients.ui.ImageZoomActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra("bun_att").contains("messages/doctor01/chats/chat01/"));
        // bun_att holds a JSON array; the first item's serverUrl is the path the viewer loads, and
        // it must be an existing local file.
        String shown = new com.google.gson.JsonParser().parse(viewer.getStringExtra("bun_att")).getAsJsonArray().get(0).getAsJsonObject().get("serverUrl").getAsString();
        assertTrue(shown, new File(shown).isFile());
    }

    /** A doctor's voice note (the mic records through the panel's recorder) is written first and moved online like an image; the other doctor's device fetches it, shows a voice row and plays it. */
    @Test
    public void aDoctorsVoiceNoteGoesOnlineAndTheOtherDoctorPlaysIt() throws Exception {
        ContainerActivity chat = MessageChatFragmentTest.openChat();
        // The permission is granted up front, so pressing the mic can start the recorder without a
        // prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        app.consultation.assign.ChatFragment panel = panel(chat);
        View mic = chat.findViewById(R.id.chat_input_mic_icon);
        touch(mic, android.view.MotionEvent.ACTION_DOWN);
        // Waits up to 6 rounds for panel.audio.paused to become true, the state that
        // aFirstMicrophoneGrantStartsTheRecording takes as recording.
        for (int i = 0; i < 6 && !panel.audio.paused; i++) MessagesTabFragmentTest.settle();
        // The shadow recorder writes nothing: the test places the file where the recorder writes.
        Files.write(new File(panel.audio.filePath).toPath(), new byte[]{5, 6, 7, 8});
        // Holds the mic for 3.2 s of wall-clock time before releasing, so the note has that real
        // duration.
        Thread.sleep(3200);
        touch(mic, android.view.MotionEvent.ACTION_UP);
        // Waits until paused drops back to false after the release.
        for (int i = 0; i < 6 && panel.audio.paused; i++) MessagesTabFragmentTest.settle();
        MessagesTabFragmentTest.settle();
        chat.findViewById(R.id.chat_input_send_btn).performClick();
        for (int i = 0; i < 40 && messages().stream().noneMatch(d -> d.getString("offline_doc_id") != null); i++) MessagesTabFragmentTest.settle();

        List<DocumentSnapshot> docs = messages();
        // The offline voice message is marked deleted, and its server_url is an .m4a path under
        // doctor01's chat01 folder.
        assertEquals(1, docs.stream().filter(d -> Boolean.TRUE.equals(d.getBoolean("deleted")) && d.getString("server_url").matches("messages/doctor01/chats/chat01/.*\\.m4a")).count());
        assertEquals(1, docs.stream().filter(d -> d.getString("offline_doc_id") != null && "audio/m4a".equals(d.getString("mime_type"))).count());

        // The other doctor's device has no copy: DownloadWork fetches it from its storage ref (the online path) into the chat folder.
        String path = docs.stream().filter(d -> d.getString("offline_doc_id") != null).findFirst().get().getString("path");
        // The online copy's path is the storage path, not a local file.
        assertTrue(path.matches("messages/doctor01/chats/chat01/.*\\.m4a"));
        File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "consul/chat/" + new File(path).getName());
        // The delete must succeed, which shows the sender's copy existed in the cache's
        // consul/chat folder under the same file name.
        assertTrue(copy.delete());
        RecyclerView list = asTheOtherDoctor(chat);
        // Polls up to 40 rounds until the download has put the file back.
        for (int i = 0; i < 40 && !copy.isFile(); i++) MessagesTabFragmentTest.settle();
        // The fetched bytes match the four bytes that were placed where the recorder writes.
        assertTrue(java.util.Arrays.equals(new byte[]{5, 6, 7, 8}, Files.readAllBytes(copy.toPath())));
        // That copy plays for 2 s: the row's button turns to pause, its bar spans the note in 100 ms steps.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(copy.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        View row = list.getChildAt(3);
        assertEquals(View.VISIBLE, row.findViewById(R.id.media_player_view_dest).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.img_result_dest).getVisibility());
        // The sleep lets 300 ms of real playback time pass, and idling the main looper runs the
        // updates it posted.
        row.findViewById(R.id.audio_play).performClick();
        Thread.sleep(300);
        ShadowLooper.idleMainLooper();
        // A fresh layout rebinds the row, so its button and bar show the playing state.
        layOut(list);
        View player = list.getChildAt(3).findViewById(R.id.media_player_view_dest);
        assertEquals(R.drawable.audio_ic_pause, shadowOf(((ImageView) player.findViewById(R.id.audio_play)).getDrawable()).getCreatedFromResId());
        // 2000 ms split into 100 ms steps gives a bar maximum of 20.
        assertEquals(20, ((SeekBar) player.findViewById(R.id.audio_seek)).getMax());
    }

    /** A voice note recorded and not yet sent comes back in the input when the screen is made again (the view model keeps it) and goes out on send. */
    @Test
    public void aRecordedNoteOutlivesTheScreensRecreationAndIsSent() throws Exception {
        // The chat is rebuilt under an ActivityController from openChat's intent, so that it can
        // be recreated later in the test.
        org.robolectric.android.controller.ActivityController<ContainerActivity> controller =
                Robolectric.buildActivity(ContainerActivity.class, MessageChatFragmentTest.openChat().getIntent()).setup();
        MessagesTabFragmentTest.settle();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        app.consultation.assign.ChatFragment panel = panel(controller.get());
        View mic = controller.get().findViewById(R.id.chat_input_mic_icon);
        touch(mic, android.view.MotionEvent.ACTION_DOWN);
        for (int i = 0; i < 6 && !panel.audio.paused; i++) MessagesTabFragmentTest.settle();
        Files.write(new File(panel.audio.filePath).toPath(), new byte[]{5, 6, 7, 8});
        // A shorter hold of 1.2 s is enough here, since only the note's survival is checked.
        Thread.sleep(1200);
        touch(mic, android.view.MotionEvent.ACTION_UP);
        for (int i = 0; i < 6 && panel.audio.paused; i++) MessagesTabFragmentTest.settle();

        // Recreation destroys and rebuilds the activity and its fragments; the recorded note must
        // come back from the view model.
        controller.recreate();
        MessagesTabFragmentTest.settle();
        ContainerActivity chat = controller.get();
        // The panel the child manager restored is the only one, with the swipe's callback.
        assertEquals(1, chat.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments().stream()
                .filter(f -> f instanceof app.consultation.assign.ChatFragment).count());
        // callbackHolder must be set on the restored panel.
        assertTrue(panel(chat).callbackHolder != null);
        // While a recorded note waits to be sent, the text input is hidden.
        assertEquals(View.GONE, chat.findViewById(R.id.chat_input_text).getVisibility());
        chat.findViewById(R.id.chat_input_send_btn).performClick();
        for (int i = 0; i < 40 && messages().stream().noneMatch(d -> d.getString("offline_doc_id") != null); i++) MessagesTabFragmentTest.settle();
        assertEquals(1, messages().stream().filter(d -> d.getString("offline_doc_id") != null && "audio/m4a".equals(d.getString("mime_type"))).count());
    }

    /** After a first-time microphone grant the panel's recorder starts recording. */
    @Test
    public void aFirstMicrophoneGrantStartsTheRecording() {
        ContainerActivity chat = MessageChatFragmentTest.openChat();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        app.consultation.assign.ChatFragment panel = panel(chat);
        // Calls the panel with the recorder's own request code and grant result 0, the value of
        // PackageManager.PERMISSION_GRANTED.
        panel.onRequestPermissionsResult(panel.audio.requestCode, new String[]{android.Manifest.permission.RECORD_AUDIO}, new int[]{0});
        for (int i = 0; i < 6 && !panel.audio.paused; i++) MessagesTabFragmentTest.settle();
        assertTrue(panel.audio.paused);
    }

    /** The camera grant opens the video capture; the captured video goes online like an image, the other doctor sees a video row and a tap plays it. */
    @Test
    public void aCapturedVideoGoesOnlineAndTheOtherDoctorSeesAVideoRow() throws Exception {
        ContainerActivity chat = MessageChatFragmentTest.openChat();
        app.consultation.assign.ChatFragment panel = panel(chat);
        // A CAMERA grant under request code 9088 must start a video capture for result.
        panel.onRequestPermissionsResult(9088, new String[]{android.Manifest.permission.CAMERA}, new int[]{0});
        assertEquals(android.provider.MediaStore.ACTION_VIDEO_CAPTURE, shadowOf(chat).getNextStartedActivityForResult().intent.getAction());
        File clip = new File(RuntimeEnvironment.getApplication().getCacheDir(), "clip.mp4");
        // Three bytes stand in for the captured clip's contents.
        Files.write(clip.toPath(), new byte[]{9, 8, 7});
        // The capture result is delivered to the panel under request code 9099.
        panel.onActivityResult(9099, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        for (int i = 0; i < 40 && messages().stream().noneMatch(d -> d.getString("offline_doc_id") != null); i++) MessagesTabFragmentTest.settle();
        assertEquals(1, messages().stream().filter(d -> d.getString("offline_doc_id") != null && "video/mp4".equals(d.getString("mime_type"))).count());

        View row = asTheOtherDoctor(chat).getChildAt(3);
        // A video row shows both the play bar and the thumbnail view, but not the audio player.
        assertEquals(View.VISIBLE, row.findViewById(R.id.play_bar_parent_dest).getVisibility());
        assertEquals(View.VISIBLE, row.findViewById(R.id.img_result_dest).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.media_player_view_dest).getVisibility());
        // A tap on the row's play control opens the video's copy in the chat folder in the player.
        row.findViewById(R.id.play_bar_parent_dest).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(com.solletor.tabibipatients.VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // file_p must point at a .mp4 file directly inside a consul/chat folder.
        assertTrue(play.getStringExtra("file_p").matches(".*/consul/chat/[^/]*\\.mp4"));
    }

    /**
     * In a consultation's doctors' chat (a group chat) a message of the other doctor's device arrives in the
     * open chat and is marked read (is_read), and the other device's read mark on this doctor's message turns its row's mark to read.
     */
    @Test
    public void anArrivingMessageShowsLiveIsMarkedReadAndTheSendersRowShowsTheReadMark() {
        MessagesTabFragmentTest.signIn("doctor01");
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // A group chat of type consult_doctors is seeded, with both doctors as members.
        db.document("chats/group01").set(java.util.Map.of("type", "consult_doctors", "consult_id", "cons02", "members", List.of("doctor01", "doctor02")));
        String type = app.ui.util.UiHelpers.toJsonString(new chattypes.GroupChatType("cons02", "group01", "cons02", "cons02"));
        // This chat is opened from its own intent, with bun_cin set to 2 and the group chat type
        // as JSON.
        ContainerActivity chat = Robolectric.buildActivity(ContainerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class)
                .putExtra("frag_c", 28).putExtra("bun_cin", 2).putExtra("bun_ctype", type)).setup().get();
        MessagesTabFragmentTest.settle();
        ((TextView) chat.findViewById(R.id.chat_input_text)).setText("ECG looks normal");
        chat.findViewById(R.id.chat_input_send_btn).performClick();
        MessagesTabFragmentTest.settle();
        // The collection holds only the message just sent, so index 0 is doctor01's own message.
        String mine = db.collection("chats/group01/messages").get(Source.DEFAULT).getResult().getDocuments().get(0).getId();

        // Writing straight to the store plays the part of doctor02's device sending a message.
        db.document("chats/group01/messages/other01").set(java.util.Map.of("sender_id", "doctor02", "sender_name", "Dr. Layla",
                "text", "Thanks, agreed.", "created_at", com.google.firebase.Timestamp.now()));
        // Setting is_read on doctor01's message plays the part of doctor02's device reading it.
        db.document("chats/group01/messages/" + mine).update(java.util.Map.of("is_read", true));
        MessagesTabFragmentTest.settle();

        RecyclerView list = chat.findViewById(R.id.conDetailRecycler);
        layOut(list);
        // The row count is 2: doctor01's message and the one that arrived.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Thanks, agreed.", ((TextView) list.getChildAt(1).findViewById(R.id.msg_text_dest)).getText().toString());
        // The open chat marked the arriving message read in the store.
        assertEquals(Boolean.TRUE, db.document("chats/group01/messages/other01").get(Source.DEFAULT).getResult().getBoolean("is_read"));
        // Row 0 is doctor01's message, and its status icon turns to the read drawable.
        assertEquals(R.drawable.ic_message_read, shadowOf(((ImageView) list.getChildAt(0).findViewById(R.id.msg_status_right)).getDrawable()).getCreatedFromResId());
    }

    /**
     * A picture message left pending (saved offline: written first with its server_url, never uploaded) is sent
     * when the chat opens again: uploaded and moved online, its row one row showing the online copy.
     */
    @Test
    public void aMessageSavedOfflineIsSentWhenTheChatOpens() throws Exception {
        MessagesTabFragmentTest.signIn("doctor01");
        File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "consul/chat/pending01.jpg");
        copy.getParentFile().mkdirs();
        // The pending picture's local copy is placed in the chat folder before the chat opens.
        Files.write(copy.toPath(), new byte[]{4, 3, 2, 1});
        // The pending message has deleted false, a local path, a server_url and no offline_doc_id,
        // so it has not yet been moved online.
        FirebaseFirestore.getInstance().document("chats/chat01/messages/pending01").set(java.util.Map.of("sender_id", "doctor01",
                "created_at", com.google.firebase.Timestamp.now(), "deleted", false, "path", copy.getPath(),
                "server_url", "messages/doctor01/chats/chat01/pending01.jpg", "mime_type", "image/jpeg"));
        ContainerActivity chat = MessageChatFragmentTest.openChat();
        // Polls until an online copy whose offline_doc_id names pending01 appears.
        for (int i = 0; i < 40 && messages().stream().noneMatch(d -> "pending01".equals(d.getString("offline_doc_id"))); i++) MessagesTabFragmentTest.settle();
        MessagesTabFragmentTest.settle();

        assertEquals(Boolean.TRUE, FirebaseFirestore.getInstance().document("chats/chat01/messages/pending01").get(Source.DEFAULT).getResult().getBoolean("deleted"));
        DocumentSnapshot online = messages().stream().filter(d -> "pending01".equals(d.getString("offline_doc_id"))).findFirst().get();
        // The online copy's path takes the pending message's server_url.
        assertEquals("messages/doctor01/chats/chat01/pending01.jpg", online.getString("path"));
        RecyclerView list = chat.findViewById(R.id.conDetailRecycler);
        assertEquals(4, list.getAdapter().getItemCount());
        // The panel's pendingItems holds exactly one entry with the online copy's id.
        assertEquals(1, ((app.consultation.assign.ChatFragment) panel(chat)).pendingItems.stream().filter(m -> m.id.equals(online.getId())).count());
    }

    /** The forms icon opens the doctor's reserved forms (frag_c 21) to pick one; the picked form comes back as a draft in the input. */
    @Test
    public void aPickedReservedFormComesBackAsADraftInTheInput() {
        ContainerActivity chat = MessageChatFragmentTest.openChat();
        // Empties the started-for-result queue, so that the next intent read is the forms
        // screen's.
        while (shadowOf(chat).getNextStartedActivityForResult() != null) { }
        chat.findViewById(R.id.chat_input_forms).performClick();
        Intent forms = shadowOf(chat).getNextStartedActivityForResult().intent;
        assertEquals(21, forms.getIntExtra("frag_c", 0));
        // bun_pic is set to true on the intent that opens the forms screen.
        assertTrue(forms.getBooleanExtra("bun_pic", false));
        String form = app.ui.util.UiHelpers.toJsonString(new app.messages.ConsultationDraft("form01", "Please send the latest lab results.", null));
        // The picked form comes back as ConsultationDraft JSON under "data", with request code 10.
        panel(chat).onActivityResult(10, Activity.RESULT_OK, new Intent().putExtra("data", form));
        assertEquals("Please send the latest lab results.", ((TextView) chat.findViewById(R.id.chat_input_text)).getText().toString());
    }

    /** The administration's messages are tinted apart from the other doctor's. */
    @Test
    public void theAdministrationsMessagesAreTintedApart() {
        // The administration's message is seeded before the chat opens, so it is listed as the
        // fourth row.
        FirebaseFirestore.getInstance().document("chats/chat01/messages/admin01").set(java.util.Map.of("sender_id", "admin01",
                "sender_name_en", "Administration", "text", "The clinic closes at 5 today.", "created_at", com.google.firebase.Timestamp.now()));
        ContainerActivity chat = MessageChatFragmentTest.openChat();
        RecyclerView list = chat.findViewById(R.id.conDetailRecycler);
        layOut(list);
        assertEquals("The clinic closes at 5 today.", ((TextView) list.getChildAt(3).findViewById(R.id.msg_text_dest)).getText().toString());
        assertEquals(chat.getColor(R.color.chat_admin_message), list.getChildAt(3).getBackgroundTintList().getDefaultColor());
        // Row 0, a message from the other doctor, keeps the doctor_edit_locked_box tint instead.
        assertEquals(chat.getColor(R.color.doctor_edit_locked_box), list.getChildAt(0).getBackgroundTintList().getDefaultColor());
    }

    private static app.consultation.assign.ChatFragment panel(ContainerActivity chat) {
        // The panel is looked up the same way in every test: the first top-level fragment's child
        // manager, in chatContainer.
        return (app.consultation.assign.ChatFragment) chat.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().findFragmentById(R.id.chatContainer);
    }

    /** The same chat opened by doctor02, its rows laid out. */
    private static RecyclerView asTheOtherDoctor(ContainerActivity chat) {
        MessagesTabFragmentTest.signIn("doctor02");
        // Reusing the chat's intent reopens the same chat, now signed in as doctor02.
        ContainerActivity other = Robolectric.buildActivity(ContainerActivity.class, chat.getIntent()).setup().get();
        MessagesTabFragmentTest.settle();
        RecyclerView list = other.findViewById(R.id.conDetailRecycler);
        layOut(list);
        return list;
    }

    private static void layOut(RecyclerView list) {
        // A fixed 720x1280 exact size makes the RecyclerView lay out and create its visible rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }

    private static void touch(View view, int action) {
        long now = android.os.SystemClock.uptimeMillis();
        // Sends a single event at (5, 5) inside the view, with equal down and event times and no
        // meta state.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, 5, 5, 0));
    }

    /** Opening the chat marks the other doctor's messages read (readers) and clears the tab's unread count. */
    @Test
    public void openingTheChatMarksTheOtherSidesMessagesReadAndClearsTheUnreadCount() {
        MessageChatFragmentTest.openChat();
        FirebaseFirestore db = FirebaseFirestore.getInstance();
        // pending_count on doctor01's chat entry is reset to 0 once the chat opens.
        assertEquals(0L, db.document("users_chats/doctor01/chats/chat01").get(Source.DEFAULT).getResult().getLong("pending_count").longValue());
        // readers is compared through its string form; two messages list doctor01 after the chat
        // opens.
        assertEquals(2, messages().stream().filter(d -> String.valueOf(d.get("readers")).contains("doctor01")).count());
        // msg02's readers stays a single entry for doctor02, so doctor01 was not added to it.
        assertEquals("[{uid=doctor02, name=د. ليلى نصار}]", String.valueOf(db.document("chats/chat01/messages/msg02").get(Source.DEFAULT).getResult().get("readers")));
    }

    /** Messages forwarded from a consultation chat ("mes_chat") are written into the doctors' chat and listed there. */
    @Test
    public void aForwardedConsultationMessageLandsInTheDoctorsChat() {
        ContainerActivity first = MessageChatFragmentTest.openChat();
        // The forwarded text is read from consultation cons03's chat message chat301, so the check
        // below matches its stored text.
        String text = FirebaseFirestore.getInstance().document("consultations/cons03/consultations_chat/chat301").get(Source.DEFAULT).getResult().getString("text");
        app.consultation2.ChatUi picked = new app.consultation2.ChatUi("chat301", text, false, false, null, null, 0, "", "", null, null, "patient01", null, 0);
        picked.isForwarded = true;
        // The forward reopens the same chat with a copy of openChat's intent plus the picked
        // message under mes_chat.
        Intent forward = new Intent(first.getIntent()).putExtra("mes_chat", new java.util.ArrayList<>(List.of(picked)));
        ContainerActivity chat = Robolectric.buildActivity(ContainerActivity.class, forward).setup().get();
        // Polls up to 20 rounds until the forwarded message brings the count to four.
        for (int i = 0; i < 20 && messages().size() < 4; i++) MessagesTabFragmentTest.settle();

        List<DocumentSnapshot> docs = messages();
        assertEquals(4, docs.size());
        // The forwarded message is written as doctor01's, flagged is_forwarded, with no
        // sender_name.
        assertEquals(1, docs.stream().filter(d -> text.equals(d.getString("text")) && Boolean.TRUE.equals(d.getBoolean("is_forwarded"))
                && "doctor01".equals(d.getString("sender_id")) && d.get("sender_name") == null).count());
        assertEquals(4, ((RecyclerView) chat.findViewById(R.id.conDetailRecycler)).getAdapter().getItemCount());
    }

    private static List<DocumentSnapshot> messages() {
        // Reads chat01's messages collection in the store through Source.DEFAULT.
        return FirebaseFirestore.getInstance().collection("chats/chat01/messages").get(Source.DEFAULT).getResult().getDocuments();
    }
}
