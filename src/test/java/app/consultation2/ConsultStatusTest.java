package app.consultation2;

import static app.consultation2.ConsultScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.RatingBar;
import android.widget.TextView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;

import java.util.Collections;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPopupMenu;

/** The consultation screen's status actions: the assigned doctor closes cons03, then the patient rates the doctor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultStatusTest {
    static {
        harness.TempStores.use();
    }

    private static DocumentSnapshot cons03() {
        return doc("consultations/cons03");
    }

    private static DocumentSnapshot doc(String path) {
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().document(path).get(Source.DEFAULT);
        settle();
        return task.getResult();
    }

    private static ConsultFragment open(String uid, String suffix) {
        return open(uid, suffix, "cons03");
    }

    private static ConsultFragment open(String uid, String suffix, String consId) {
        return ConsultScreen.open(uid, suffix, consId);
    }

    private static ConsultFragment open(String uid, String suffix, String consId, String json) {
        return ConsultScreen.open(uid, suffix, consId, json);
    }

    private static PopupMenu openMenu(ConsultFragment screen) {
        screen.binding.conDetailMenuBtn.performClick();
        return ShadowPopupMenu.getLatestPopupMenu();
    }

    @Test
    public void theAssignedDoctorClosesAndThePatientRatesTheDoctor() {
        ConsultFragment doctor = open("doctor01", "doc");
        PopupMenu menu = openMenu(doctor);
        shadowClick(menu, 3);
        settle();
        // The close asks first: nothing is written until the dialog's confirm button.
        assertEquals(2L, (long) cons03().getLong("status"));
        confirm(doctor);
        assertEquals(3L, (long) cons03().getLong("status"));
        assertEquals(View.GONE, doctor.binding.conDetailChatInput.getVisibility());
        assertEquals(doctor.getString(R.string.cons_status_closed), doctor.binding.conDetailStatusTV.getText().toString());
        // Closed: the close item is no longer offered.
        assertNull(openMenu(doctor).getMenu().findItem(3));

        ConsultFragment patient = open("patient01", "user");
        RateDoctorDialogFragment dialog = (RateDoctorDialogFragment) patient.getChildFragmentManager().findFragmentByTag("symd");
        assertNotNull(dialog);
        ((RatingBar) dialog.requireView().findViewById(R.id.ratingBar)).setRating(5f);
        ((TextView) dialog.requireView().findViewById(R.id.commentInput)).setText("Thank you");
        dialog.requireView().findViewById(R.id.submitButton).performClick();
        settle();
        assertTrue(cons03().getBoolean("is_doctor_rated"));
        Task<QuerySnapshot> ratings = FirebaseFirestore.getInstance().collection("docs/doctor01/users_ratings").whereEqualTo("consultation_id", "cons03").get(Source.DEFAULT);
        settle();
        assertEquals(5.0, ratings.getResult().getDocuments().get(0).getDouble("rate"), 0.0);
        // Rated (is_doctor_rated): the prompt does not return.
        assertNull(open("patient01", "user").getChildFragmentManager().findFragmentByTag("symd"));
    }

    // After the close the assigned doctor's reopen button, on the patient's message row, opens it again.
    @Test
    public void theAssignedDoctorReopensAfterClosing() {
        FirebaseFirestore.getInstance().document("consultations/cons03").update(Collections.singletonMap("status", 2));
        settle();
        ConsultFragment doctor = open("doctor01", "doc");
        shadowClick(openMenu(doctor), 3);
        settle();
        confirm(doctor);
        View reopen = reopenButton(doctor);
        assertEquals(View.VISIBLE, reopen.getVisibility());
        reopen.performClick();
        settle();
        assertEquals(2L, (long) cons03().getLong("status"));
        assertEquals("doctor01", cons03().getString("updated_by_id"));
        assertEquals(View.VISIBLE, doctor.binding.conDetailChatInput.getVisibility());
        assertEquals(View.GONE, reopenButton(doctor).getVisibility());
        // The patient has no reopen button.
        assertEquals(View.GONE, reopenButton(open("patient01", "user")).getVisibility());
    }

    // The doctor's favourite (menu item 4) asks, then stores him among the consultation's favorite_members;
    // asked again, it offers the removal and takes him out.
    @Test
    public void theDoctorMarksTheConsultationFavouriteFromTheMenu() {
        ConsultFragment doctor = open("doctor01", "doc");
        shadowClick(openMenu(doctor), 4);
        settle();
        confirm(doctor);
        settle();
        assertEquals(Collections.singletonList("doctor01"), cons03().get("favorite_members"));
        assertTrue(doctor.detailViewModel().detail.getValue().model.isFavorite);
        shadowClick(openMenu(doctor), 4);
        settle();
        TextView message = ((androidx.fragment.app.DialogFragment) doctor.getChildFragmentManager().findFragmentByTag("cons_action")).requireDialog().findViewById(R.id.alert_popup_message);
        assertEquals(doctor.getString(R.string.dhome_fav_remove_message), message.getText().toString());
        confirm(doctor);
        settle();
        assertEquals(Collections.emptyList(), cons03().get("favorite_members"));
    }

    // The doctor's patient history (item 5) opens the patient's profile; the patient of a closed consultation rates its
    // doctor from the menu (item 23).
    @Test
    public void theMenuOpensThePatientsHistoryAndTheRating() {
        ConsultFragment doctor = open("doctor01", "doc");
        shadowClick(openMenu(doctor), 5);
        Intent history = org.robolectric.Shadows.shadowOf(doctor.requireActivity()).getNextStartedActivity();
        assertEquals(13, history.getIntExtra("frag_c", -1));
        assertEquals("patient01", history.getStringExtra("use_id"));
        FirebaseFirestore.getInstance().document("consultations/cons04").update(Collections.singletonMap("is_doctor_rated", true));
        settle();
        ConsultFragment patient = open("patient01", "user", "cons04");
        assertNull(patient.getChildFragmentManager().findFragmentByTag("symd"));
        shadowClick(openMenu(patient), 23);
        settle();
        assertNotNull(patient.getChildFragmentManager().findFragmentByTag("symd"));
    }

    private static View reopenButton(ConsultFragment screen) {
        androidx.recyclerview.widget.RecyclerView list = screen.binding.conDetailRecycler;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
        for (int i = 0; i < list.getChildCount(); i++) {
            View button = list.getChildAt(i).findViewById(R.id.reopenTv);
            if (button != null) return button;
        }
        return null;
    }

    // The close item is only for the doctor the consultation is assigned to.
    @Test
    public void anotherDoctorIsNotOfferedTheClose() {
        FirebaseFirestore.getInstance().document("consultations/cons03").update(Collections.singletonMap("status", 2));
        settle();
        assertNull(openMenu(open("doctor02", "doc")).getMenu().findItem(3));
        assertEquals(2L, (long) cons03().getLong("status"));
    }

    // Opening the consultation reads the other side's new messages (ConsultationSyncJob): the
    // assigned doctor clears the patient's count; another doctor leaves it.
    @Test
    public void theAssignedDoctorOpeningClearsThePatientsNewMessages() {
        FirebaseFirestore.getInstance().document("consultations/cons03").update(Collections.singletonMap("new_patient_message", 2));
        settle();
        open("doctor02", "doc");
        assertEquals(2L, (long) cons03().getLong("new_patient_message"));
        open("doctor01", "doc");
        assertEquals(0L, (long) cons03().getLong("new_patient_message"));
    }

    // Opened from a list with the consultation's JSON (coc_mod), the screen reads it back (ConsultationDeserialize) and
    // matches the opener against its ids: another doctor leaves the patient's new messages, the assigned one clears them.
    @Test
    public void openedWithItsJsonTheConsultationsIdsDecideTheSync() {
        FirebaseFirestore.getInstance().document("consultations/cons03").update(Collections.singletonMap("new_patient_message", 2));
        settle();
        String json = app.ui.util.UiHelpers.toJsonString(app.firestore.FirestoreMappersKt.toConsultation(cons03()));
        ConsultFragment other = open("doctor02", "doc", "cons03", json);
        assertEquals("doctor01", other.consultation.docId);
        assertEquals("patient01", other.consultation.userId);
        assertEquals(2L, (long) cons03().getLong("new_patient_message"));
        open("doctor01", "doc", "cons03", json);
        assertEquals(0L, (long) cons03().getLong("new_patient_message"));
    }

    // The patient's delete (menu item 2) asks, then removes the consultation, its form and the
    // clinic's count of one (ArchiveConsultationTask).
    @Test
    public void thePatientDeletesAConsultationAfterConfirming() {
        FirebaseFirestore.getInstance().document("consultations/cons04/consultations_detail/con_detail").set(Collections.singletonMap("description", "Headache"));
        settle();
        long count = doc("clinics/1").getLong("consults_count");
        ConsultFragment patient = open("patient01", "user", "cons04");
        shadowClick(openMenu(patient), 2);
        settle();
        assertTrue(doc("consultations/cons04").exists());
        confirm(patient);
        assertFalse(doc("consultations/cons04").exists());
        assertFalse(doc("consultations/cons04/consultations_detail/con_detail").exists());
        assertEquals(count - 1, (long) doc("clinics/1").getLong("consults_count"));
        // The screen tells of the delete (ConsultObserver 3), then closes.
        settle();
        assertTrue(patient.requireActivity().isFinishing());
    }

    // The patient's edit (menu item 1, offered while no doctor is assigned and the review list is
    // empty) opens the edit page with the consultation's detail.
    @Test
    public void thePatientOpensTheEditPageFromTheMenu() {
        java.util.Map<String, Object> cons = new java.util.HashMap<>();
        cons.put("user_id", "patient01");
        cons.put("status", 3);
        cons.put("text", "Headache every morning");
        FirebaseFirestore.getInstance().document("consultations/edit02").set(cons);
        FirebaseFirestore.getInstance().document("consultations/edit02/consultations_detail/con_detail").set(Collections.singletonMap("since", "Two weeks"));
        ConsultFragment patient = open("patient01", "user", "edit02");
        assertNull(openMenu(open("patient01", "user")).getMenu().findItem(1));
        shadowClick(openMenu(patient), 1);
        Intent edit = org.robolectric.Shadows.shadowOf(patient.requireActivity()).getNextStartedActivityForResult().intent;
        assertEquals(3, edit.getIntExtra("cons_for", 0));
        assertTrue(edit.getStringExtra("det_str").contains("Two weeks"));
    }

    // A consultation with a pay status shows the payment row and, at pay status 6, the payment
    // prompt (the info sheet); one without it (cons03) keeps the row hidden.
    @Test
    public void aPaidConsultationShowsItsPaymentRowAndPrompt() {
        ConsultFragment patient = open("patient_pay01", "user", "cons_pay01");
        assertEquals(View.VISIBLE, patient.binding.paymentLabel.getVisibility());
        assertEquals("Payment status: " + patient.getString(R.string.cons_pay_pending), patient.binding.paymentStatusText.getText().toString());
        assertNotNull(patient.getChildFragmentManager().findFragmentByTag("ConsultInfoDialog"));
        assertEquals(View.GONE, open("patient01", "user").binding.paymentLabel.getVisibility());
    }

    // The assigned doctor selects the patient's message and forwards it: the doctor picker (frag_c 27) opens, and with the
    // doctor picked (doctor02) the chat screen (frag_c 28) opens on the chat with them (a chat request) with the message under
    // "mes_chat", flagged forwarded and without the patient's name; there it lands in their chat (chat01).
    @Test
    public void theAssignedDoctorForwardsAPatientsMessageToThePickedDoctorsChat() {
        ConsultFragment doctor = open("doctor01", "doc");
        androidx.recyclerview.widget.RecyclerView list = doctor.binding.conDetailRecycler;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Row 0 is the consultation's form.
        list.getChildAt(1).performLongClick();
        assertEquals(View.VISIBLE, doctor.binding.consultDetailForwardBtn.getVisibility());

        doctor.binding.consultDetailForwardBtn.performClick();
        org.robolectric.shadows.ShadowActivity screen = org.robolectric.Shadows.shadowOf(doctor.requireActivity());
        Intent picker = screen.getNextStartedActivityForResult().intent;
        assertEquals(27, picker.getIntExtra("frag_c", -1));
        screen.receiveResult(picker, android.app.Activity.RESULT_OK, new Intent().putExtra("ca_data", "{\"id\":\"doctor02\",\"nameAr\":\"د. ليلى نصار\",\"nameEn\":\"Dr. Layla Nassar\"}"));
        settle();
        Intent chat = screen.getNextStartedActivity();
        assertEquals(28, chat.getIntExtra("frag_c", -1));
        assertEquals("doctor02", ((chattypes.ChatRequest) chattypes.ChatTypeCompanion.fromType(chat.getStringExtra("bun_ctype"))).appId);
        ChatUi forwarded = (ChatUi) ((java.util.List<?>) chat.getSerializableExtra("mes_chat")).get(0);
        assertEquals("My readings this week were around 150/95.", forwarded.text);
        assertTrue(forwarded.isForwarded);
        assertEquals("", forwarded.senderArabicName + forwarded.senderEnglishName);

        Robolectric.buildActivity(ContainerActivity.class, chat).setup();
        settle();
        boolean landed = false;
        for (DocumentSnapshot message : FirebaseFirestore.getInstance().collection("chats/chat01/messages").get(Source.DEFAULT).getResult().getDocuments()) {
            landed |= "My readings this week were around 150/95.".equals(message.getString("text"));
        }
        assertTrue(landed);
    }

    // The header's profile button opens the patient's profile for the patient (frag_c 13, use_id) and the consultation's
    // doctor's profile for a doctor (frag_c 9, bun_id); back closes the screen.
    @Test
    public void theProfileButtonOpensTheProfileByRoleAndBackCloses() {
        ConsultFragment patient = open("patient01", "user");
        patient.binding.conDetailProfileBtn.performClick();
        Intent profile = org.robolectric.Shadows.shadowOf(patient.requireActivity()).getNextStartedActivity();
        assertEquals(13, profile.getIntExtra("frag_c", -1));
        assertEquals("patient01", profile.getStringExtra("use_id"));
        ContainerActivity shown = Robolectric.buildActivity(ContainerActivity.class, profile).setup().get();
        settle();
        assertTrue(shown.getSupportFragmentManager().findFragmentById(R.id.mainContainer) instanceof app.profile.ProfileFragment);
        patient.binding.conDetailBackBtn.performClick();
        assertTrue(patient.requireActivity().isFinishing());

        ConsultFragment doctor = open("doctor01", "doc");
        doctor.binding.conDetailProfileBtn.performClick();
        Intent doctorProfile = org.robolectric.Shadows.shadowOf(doctor.requireActivity()).getNextStartedActivity();
        assertEquals(9, doctorProfile.getIntExtra("frag_c", -1));
        assertEquals("doctor01", doctorProfile.getStringExtra("bun_id"));
    }

    // The assigned doctor opening the consultation marks the patient's messages read (is_read), not their own.
    @Test
    public void theAssignedDoctorOpeningTheChatMarksThePatientsMessagesRead() {
        open("doctor01", "doc");
        settle();
        assertEquals(Boolean.TRUE, doc("consultations/cons03/consultations_chat/chat301").getBoolean("is_read"));
        assertNull(doc("consultations/cons03/consultations_chat/chat302").getBoolean("is_read"));
    }

    // The return after a failed payment (the dialog's verify, ConsultationLoadJob) marks the consultation
    // returned (cons_type 5), tells the patient (ConsultObserver 0), then closes the screen.
    @Test
    public void aReturnAfterAFailedPaymentTellsThePatientThenClosesTheScreen() {
        ConsultFragment patient = open("patient01", "user");
        View verify = new View(patient.requireContext());
        verify.setId(R.id.buttonVerify);
        new ConsultationActionLambda(patient, 99).invoke(verify, new app.dialog.BaseDialogFragment());
        settle();
        assertEquals(5L, (long) cons03().getLong("cons_type"));
        TextView snack = patient.requireActivity().getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(patient.getString(R.string.consult_returned), snack.getText().toString());
        org.robolectric.shadows.ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(patient.requireActivity().isFinishing());
    }

    // The archive's refusal (a consultation or clinic id missing: errorEvent) shows on the screen's
    // indicator (ConsultObserver 2), and the screen stays.
    @Test
    public void theArchivesRefusalShowsOnTheIndicator() {
        ConsultFragment patient = open("patient01", "user", "cons04");
        patient.detailViewModel().errorEvent.setValue(new app.injection.MessageEvent("some thing went wrong", 107));
        settle();
        assertEquals(View.VISIBLE, patient.binding.indicatorView.binding.messageText.getVisibility());
        assertFalse(patient.requireActivity().isFinishing());
    }

    private static void confirm(ConsultFragment screen) {
        ((androidx.fragment.app.DialogFragment) screen.getChildFragmentManager().findFragmentByTag("cons_action")).requireDialog().findViewById(R.id.buttonVerify).performClick();
        settle();
    }

    private static void shadowClick(PopupMenu menu, int itemId) {
        org.robolectric.Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
    }
}
