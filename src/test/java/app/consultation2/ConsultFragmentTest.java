package app.consultation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static app.consultation2.ConsultScreen.settle;

import android.content.ClipboardManager;
import android.content.Intent;
import android.widget.TextView;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;

import java.util.Collections;

import K3.ItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The consultation screen (frag_c 6): the seeded patient01 opens cons03, sees its header and chat, and sends a message. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultFragmentTest {
    static {
        harness.TempStores.use();
    }

    private static String texts(ConsultFragment screen) {
        StringBuilder texts = new StringBuilder();
        for (Object item : ((ItemAdapter) ((RecyclerView) screen.requireView().findViewById(R.id.conDetailRecycler)).getAdapter()).items) {
            texts.append(((ChatUi) item).id).append(((ChatUi) item).isMind ? "+" : "").append(' ');
        }
        return texts.toString().trim();
    }

    private static ConsultFragment openCons03AsPatient01() {
        return ConsultScreen.open("patient01", "user", "cons03");
    }

    /** The chat list, measured and laid out on a 720 x 1280 screen so that its rows exist. */
    private static RecyclerView laidOut(ConsultFragment screen) {
        RecyclerView list = screen.binding.conDetailRecycler;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        return list;
    }

    @Test
    public void thePatientOpensAConsultationSeesItsChatAndSendsAMessage() {
        ConsultFragment screen = openCons03AsPatient01();

        assertEquals("Doctor: د. سامي حداد Dr. Sami Haddad", screen.binding.conDetailTitle.getText().toString());
        // The consultation's form is the first message.
        assertEquals("cons03+ chat301+ chat302", texts(screen));
        // An empty message is not sent.
        screen.requireView().findViewById(R.id.chat_input_send_btn).performClick();
        settle();
        assertEquals("cons03+ chat301+ chat302", texts(screen));

        ((TextView) screen.requireView().findViewById(R.id.chat_input_text)).setText("The morning reading was 145/90.");
        screen.requireView().findViewById(R.id.chat_input_send_btn).performClick();
        settle();
        String[] rows = texts(screen).split(" ");
        assertEquals(4, rows.length);
        Object last = ((ItemAdapter) ((RecyclerView) screen.requireView().findViewById(R.id.conDetailRecycler)).getAdapter()).items.get(3);
        assertEquals("The morning reading was 145/90.", ((ChatUi) last).text);
    }

    // The doctor's presence (doc_status/{docId} in the Realtime Database) drives the header's dot.
    @Test
    public void theDoctorsOnlineDotFollowsTheirPresence() {
        ConsultFragment screen = openCons03AsPatient01();
        DatabaseReference doctor = FirebaseDatabase.getInstance("https://your-project-id.firebaseio.example/").getReference("doc_status/doctor01");
        assertEquals(View.GONE, screen.binding.connectStatus.getVisibility());

        doctor.setValue(Collections.singletonMap("is_connected", true));
        settle();
        assertEquals(View.VISIBLE, screen.binding.connectStatus.getVisibility());

        doctor.setValue(Collections.singletonMap("is_connected", false));
        settle();
        assertEquals(View.GONE, screen.binding.connectStatus.getVisibility());
    }

    // The doctor sees the patient's presence (user_status/{userId}) as the header's dot.
    @Test
    public void theDoctorSeesThePatientsPresence() {
        ConsultFragment screen = ConsultScreen.open("doctor01", "doc", "cons03");
        DatabaseReference patient = FirebaseDatabase.getInstance("https://your-project-id.firebaseio.example/").getReference("user_status/patient01");
        patient.setValue(Collections.singletonMap("is_connected", false));
        settle();
        assertEquals(View.GONE, screen.binding.connectStatus.getVisibility());
        patient.setValue(Collections.singletonMap("is_connected", true));
        settle();
        assertEquals(View.VISIBLE, screen.binding.connectStatus.getVisibility());
    }

    // A long press selects a row (a second one on the same row unselects it); copy puts the selected texts on the clipboard, one per line.
    @Test
    public void thePatientSelectsMessagesAndCopiesTheirText() {
        ConsultFragment screen = openCons03AsPatient01();
        RecyclerView list = laidOut(screen);
        // Row 0 is the consultation's form.
        list.getChildAt(1).performLongClick();
        list.getChildAt(2).performLongClick();
        list.getChildAt(2).performLongClick();
        list.getChildAt(2).performLongClick();
        assertEquals(View.VISIBLE, screen.binding.consultDetailSelectionBar.getVisibility());
        // Forwarding is for the consultation's doctor (or its clinic's manager) only.
        assertEquals(View.GONE, screen.binding.consultDetailForwardBtn.getVisibility());

        screen.binding.consultDetailCopyBtn.performClick();
        ClipboardManager clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        assertEquals("My readings this week were around 150/95.\nPlease measure twice a day and send me the numbers.", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals(0, screen.selectedItems.size());
        assertFalse(((ChatUi) ((ItemAdapter) list.getAdapter()).items.get(1)).isEdited);
    }

    /** The chat's rows (ConsultationAdapter): the user's own messages, the form first, in the sent layout, the doctor's in the received one. */
    @Test
    public void thePatientsOwnMessagesShowAsSentAndTheDoctorsAsReceived() {
        ConsultFragment screen = openCons03AsPatient01();
        RecyclerView list = laidOut(screen);
        assertTrue(list.getAdapter() instanceof ConsultationAdapter);
        java.util.List items = ((ItemAdapter) list.getAdapter()).items;
        for (int i = 0; i < 3; i++) {
            ChatUi chat = (ChatUi) items.get(i);
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            TextView text = row.findViewById(chat.isMind ? R.id.sentMessageText : R.id.messageText);
            assertEquals(chat.text, text.getText().toString());
        }
        assertEquals(null, list.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.sentMessageText));
    }

    /** While messages are selected, a tap on a row adds it to the selection or takes it out (ViewClickHandler 14). */
    @Test
    public void whileMessagesAreSelectedATapOnARowTogglesIt() {
        ConsultFragment screen = openCons03AsPatient01();
        RecyclerView list = laidOut(screen);
        list.getChildAt(1).performLongClick();
        list.getChildAt(2).performClick();
        assertEquals(2, screen.selectedItems.size());
        list.getChildAt(2).performClick();
        assertEquals(1, screen.selectedItems.size());
        assertEquals("chat301", screen.selectedItems.get(0).id);
        // Without a selection a tap on a row selects nothing.
        list.getChildAt(1).performLongClick();
        list.getChildAt(2).performClick();
        assertEquals(0, screen.selectedItems.size());
    }

    /** A consultation push is not shown while that consultation's screen is open; another's is. */
    @Test
    public void aPushForTheOpenConsultationShowsNothing() {
        openCons03AsPatient01();
        android.app.NotificationManager manager = (android.app.NotificationManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.NOTIFICATION_SERVICE);
        for (String id : new String[] {"cons03", "cons99"}) {
            Robolectric.buildService(com.solletor.tabibipatients.firebase.FCMService.class, new Intent("com.google.firebase.MESSAGING_EVENT")
                    .putExtra("puhs_type", "1").putExtra("consul_id", id).putExtra("body", "New reply")).create().startCommand(0, 1);
        }
        assertEquals(1, org.robolectric.Shadows.shadowOf(manager).getAllNotifications().size());
        assertEquals("cons99", org.robolectric.Shadows.shadowOf(org.robolectric.Shadows.shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent().getStringExtra("coc_id"));
    }

    // A reserved form picked on the forms screen (frag_c 21, which answers with it as JSON under "data") fills the chat input.
    @Test
    public void aPickedReservedFormFillsTheChatInput() {
        ConsultFragment screen = openCons03AsPatient01();
        screen.onActivityResult(10, android.app.Activity.RESULT_OK, new Intent().putExtra("data", "{\"id\":\"f1\",\"text\":\"Drink plenty of water.\"}"));
        assertEquals("Drink plenty of water.", ((com.solletor.tabibipatients.ui.widget.ChatInputView) screen.binding.conDetailChatInput).getText().toString());
    }

    /** The administration's messages in a consultation's chat are tinted apart from the doctor's (SessionViewHolder, ConsultationLambda 4 and 11). */
    @Test
    public void theAdministrationsMessagesAreTintedApart() {
        com.google.firebase.firestore.FirebaseFirestore.getInstance().document("consultations/cons03/consultations_chat/admin01").set(java.util.Map.of("sender_id", "admin01",
                "sender_name_en", "Administration", "text", "Your consultation was moved to Dr. Sami.", "created_at", com.google.firebase.Timestamp.now()));
        ConsultFragment screen = openCons03AsPatient01();
        RecyclerView list = laidOut(screen);
        java.util.List<String> ids = java.util.Arrays.asList(texts(screen).split(" "));
        View admin = list.findViewHolderForAdapterPosition(ids.indexOf("admin01")).itemView;
        assertEquals("Your consultation was moved to Dr. Sami.", ((TextView) admin.findViewById(R.id.messageText)).getText().toString());
        assertEquals(screen.requireContext().getColor(R.color.chat_admin_message), admin.getBackgroundTintList().getDefaultColor());
        assertEquals(screen.requireContext().getColor(R.color.doctor_edit_locked_box), list.findViewHolderForAdapterPosition(ids.indexOf("chat302")).itemView.getBackgroundTintList().getDefaultColor());
    }

    // Swipe to send, a doctor on a new consultation (cons01): let go short of the track's end, the thumb goes back and
    // nothing happens; dragged to the end, the consultation is the doctor's (status 2) and the typed reply is in its chat.
    @Test
    public void aSwipeOfTheThumbToTheTracksEndTakesTheConsultationAndSendsTheReply() {
        ConsultFragment screen = ConsultScreen.open("doctor01", "doc", "cons01");
        View content = screen.binding.conDetailContent;
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 720, 1280);
        ((TextView) screen.requireView().findViewById(R.id.chat_input_text)).setText("I will follow your consultation.");
        View thumb = screen.binding.swipeThumb;
        float x = thumb.getX() + thumb.getWidth() / 2f;
        float y = thumb.getY() + thumb.getHeight() / 2f;
        float end = screen.binding.swipeTrack.getWidth() - 21;
        String before = texts(screen);
        content.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        content.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 10, android.view.MotionEvent.ACTION_MOVE, x + 40, y, 0));
        content.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 20, android.view.MotionEvent.ACTION_UP, x + 40, y, 0));
        settle();
        assertEquals(before, texts(screen));
        assertEquals(0f, thumb.getX(), 0f);

        content.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 30, android.view.MotionEvent.ACTION_DOWN, x, y, 0));
        content.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 40, android.view.MotionEvent.ACTION_MOVE, end, y, 0));
        content.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 50, android.view.MotionEvent.ACTION_UP, end, y, 0));
        settle();
        java.util.List<?> items = ((ItemAdapter) screen.binding.conDetailRecycler.getAdapter()).items;
        assertEquals("I will follow your consultation.", ((ChatUi) items.get(items.size() - 1)).text);
        assertEquals("", ((TextView) screen.requireView().findViewById(R.id.chat_input_text)).getText().toString());
        com.google.firebase.firestore.DocumentSnapshot[] read = new com.google.firebase.firestore.DocumentSnapshot[1];
        com.google.firebase.firestore.FirebaseFirestore.getInstance().document("consultations/cons01").get(com.google.firebase.firestore.Source.DEFAULT).addOnSuccessListener(d -> read[0] = d);
        settle();
        assertEquals(2L, read[0].getLong("status").longValue());
        assertEquals("doctor01", read[0].getString("doc_id"));
        assertEquals(View.GONE, thumb.getVisibility());
    }
}
