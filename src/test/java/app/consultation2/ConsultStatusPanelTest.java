package app.consultation2;

import static app.consultation2.ConsultScreen.open;
import static app.consultation2.ConsultScreen.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.google.firebase.firestore.FirebaseFirestore;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;

import java.util.Collections;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The consultation screen's status panel, input and access hints by status and role, and the status dialog after a close. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultStatusPanelTest {
    static {
        harness.TempStores.use();
    }

    // A doctor on a new consultation (cons01, status 1, no doctor) gets the panel, the input for the reply, the swipe that
    // takes it and the access hint; its patient keeps the input, with the clinic under the title, no hint and no swipe.
    @Test
    public void aNewConsultationShowsTheDoctorThePanelAndThePatientTheInput() {
        ConsultFragment doctor = open("doctor01", "doc", "cons01");
        assertEquals(View.VISIBLE, doctor.binding.statusLayout.getVisibility());
        assertEquals(View.VISIBLE, doctor.binding.conDetailChatInput.getVisibility());
        assertEquals(View.VISIBLE, doctor.binding.swipeThumb.getVisibility());
        assertEquals(doctor.getString(R.string.cons_panel_accept), doctor.binding.statusPanelText.getText().toString());
        assertEquals(doctor.getString(R.string.access_denied) + " 0x020f5", doctor.binding.consultDetailPermissionTV.getText().toString());

        ConsultFragment patient = open("patient01", "user", "cons01");
        assertEquals(View.GONE, patient.binding.statusLayout.getVisibility());
        assertEquals(View.VISIBLE, patient.binding.conDetailChatInput.getVisibility());
        assertEquals("Clinic: الباطنية Internal medicine", patient.binding.conDetailSubtitle.getText().toString());
        assertEquals(View.GONE, patient.binding.consultDetailPermissionTV.getVisibility());
        assertEquals(View.GONE, patient.binding.swipeThumb.getVisibility());
    }

    // The patient's first open of an open consultation shows the input's help (ShowCastConfigurator), first on the attach button.
    @Test
    public void thePatientsFirstOpenShowsTheInputsHelp() {
        ConsultFragment patient = open("patient01", "user", "cons01");
        android.view.ViewGroup decor = (android.view.ViewGroup) patient.requireActivity().getWindow().getDecorView();
        boolean shown = false;
        for (int i = 0; i < decor.getChildCount(); i++) {
            shown |= decor.getChildAt(i) instanceof com.getkeepsafe.taptargetview.TapTargetView;
        }
        assertTrue(shown);
        assertTrue(app.ui.util.UiHelpers.getAppPreferences(patient.requireContext()).getBoolean("target_v_1_shown", false));
    }

    // The consultation's latest assignment note (consultations_assign_history, newest created_at) shows under the header.
    @Test
    public void theLatestAssignmentsNoteShowsUnderTheHeader() {
        java.util.Map<String, Object> older = new java.util.HashMap<>();
        older.put("to_id", "doctor02");
        older.put("text", "first look");
        older.put("created_at", new com.google.firebase.Timestamp(1000, 0));
        FirebaseFirestore.getInstance().document("consultations/cons03/consultations_assign_history/h1").set(older);
        java.util.Map<String, Object> latest = new java.util.HashMap<>(older);
        latest.put("to_id", "doctor01");
        latest.put("text", "needs x-ray");
        latest.put("created_at", new com.google.firebase.Timestamp(2000, 0));
        FirebaseFirestore.getInstance().document("consultations/cons03/consultations_assign_history/h2").set(latest);
        settle();
        ConsultFragment doctor = open("doctor01", "doc", "cons03");
        assertEquals("Note: needs x-ray", doctor.binding.commentText.getText().toString());
    }

    // Another doctor on an assigned consultation (cons03, doctor01's) has neither input nor panel, and is told why;
    // the assigned doctor writes and has the forms icon.
    @Test
    public void onlyTheAssignedDoctorWrites() {
        FirebaseFirestore.getInstance().document("consultations/cons03").update(Collections.singletonMap("status", 2));
        settle();
        ConsultFragment other = open("doctor02", "doc", "cons03");
        assertEquals(View.GONE, other.binding.conDetailChatInput.getVisibility());
        assertEquals(View.GONE, other.binding.statusLayout.getVisibility());
        assertTrue(other.binding.consultDetailPermissionTV.getText().toString().contains(other.getString(R.string.consultation_assigned_to_another_doctor)));

        ConsultFragment assigned = open("doctor01", "doc", "cons03");
        assertEquals(View.VISIBLE, assigned.binding.conDetailChatInput.getVisibility());
        assertEquals(View.VISIBLE, assigned.binding.chatInput.getFormsIconView().getVisibility());
        assertEquals(View.GONE, assigned.binding.consultDetailPermissionTV.getVisibility());
    }

    // A patient on someone else's consultation is told access is denied.
    @Test
    public void anotherPatientIsDeniedAccess() {
        ConsultFragment stranger = open("patient02", "user", "cons03");
        assertTrue(stranger.binding.consultDetailPermissionTV.getText().toString().startsWith(stranger.getString(R.string.access_denied) + " 0x089c"));
    }

    // The doctor closes cons03 while the patient has it open: the patient gets the status dialog, then (on OK) the rating, which can't be dismissed.
    @Test
    public void aCloseWhileThePatientWatchesShowsTheStatusDialogThenTheRating() {
        FirebaseFirestore.getInstance().document("consultations/cons03").update(Collections.singletonMap("status", 2));
        settle();
        ConsultFragment patient = open("patient01", "user", "cons03");
        assertNull(patient.getChildFragmentManager().findFragmentByTag("ConsultationStatusDialog"));
        FirebaseFirestore.getInstance().document("consultations/cons03").update(Collections.singletonMap("status", 3));
        settle();
        DialogFragment status = (DialogFragment) patient.getChildFragmentManager().findFragmentByTag("ConsultationStatusDialog");
        assertNotNull(status);
        assertEquals(patient.getString(R.string.cons_status_closed), ((android.widget.TextView) status.requireView().findViewById(R.id.consStatusDialogStatus)).getText().toString());
        assertEquals(View.GONE, patient.binding.conDetailChatInput.getVisibility());
        status.requireView().findViewById(R.id.consStatusDialogClose).performClick();
        settle();
        DialogFragment rate = (DialogFragment) patient.getChildFragmentManager().findFragmentByTag("symd");
        assertNotNull(rate);
        assertTrue(!rate.isCancelable());
    }

    // A consultation waiting for its payment (cons_pay01, pay status 6) offers its patient pay and the payment's status in the menu;
    // pay opens the pay sheet on the consultation.
    @Test
    public void theMenuOffersPayWhileThePaymentIsDue() {
        ConsultFragment patient = open("patient_pay01", "user", "cons_pay01");
        patient.binding.conDetailMenuBtn.performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        assertNotNull(menu.getMenu().findItem(30));
        org.robolectric.Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(29));
        settle();
        DialogFragment sheet = (DialogFragment) patient.requireActivity().getSupportFragmentManager().findFragmentByTag("PayViewModelHost");
        assertEquals("cons_pay01", sheet.requireArguments().getString("consult_id"));
        assertNull(menuOf(open("patient01", "user", "cons03")).findItem(29));
    }

    // The scroll-down button goes once a scroll step outruns the first one by more than 50 (ScrollVisibilityListener 1).
    @Test
    public void theScrollDownButtonGoesOnAFastScroll() {
        // The chat rows alone, as this was written for (without its form document cons03 shows no form row).
        FirebaseFirestore.getInstance().document("consultations/cons03/consultations_detail/con_detail").delete();
        settle();
        ConsultFragment doctor = open("doctor01", "doc", "cons03");
        androidx.recyclerview.widget.RecyclerView list = doctor.binding.conDetailRecycler;
        // From the first row: a pending scrollToPosition takes effect at the next layout.
        list.scrollToPosition(0);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1);
        doctor.binding.conDetailScrollDownBtn.setVisibility(View.VISIBLE);
        list.scrollBy(0, 2);
        assertEquals(View.VISIBLE, doctor.binding.conDetailScrollDownBtn.getVisibility());
        list.scrollBy(0, 60);
        assertEquals(View.GONE, doctor.binding.conDetailScrollDownBtn.getVisibility());
    }

    // The doctor's menu: assign (6) opens the assign screen on the consultation; the doctors' chat (8), offered on an open
    // consultation only, opens the consultation's doctors' chat.
    @Test
    public void theDoctorsMenuOpensTheAssignScreenAndTheDoctorsChat() {
        ConsultFragment doctor = open("doctor01", "doc", "cons01");
        assertNull(menuOf(doctor).findItem(8));
        clickMenu(doctor, 6);
        Intent assign = org.robolectric.Shadows.shadowOf(doctor.requireActivity()).getNextStartedActivity();
        assertEquals(22, assign.getIntExtra("frag_c", -1));
        assertTrue(assign.getStringExtra("con_mode").contains("cons01"));

        FirebaseFirestore.getInstance().document("consultations/cons03").update(Collections.singletonMap("status", 2));
        settle();
        ConsultFragment assigned = open("doctor01", "doc", "cons03");
        clickMenu(assigned, 8);
        Intent chat = org.robolectric.Shadows.shadowOf(assigned.requireActivity()).getNextStartedActivity();
        assertEquals(28, chat.getIntExtra("frag_c", -1));
    }

    // A version-2 consultation (flow_v 2) shows its form as the first message, section by section; a consultation of the
    // first form (cons_pay01) shows that form's answers.
    @Test
    public void theFormShowsAsTheFirstMessages() {
        java.util.Map<String, Object> personal = new java.util.HashMap<>();
        personal.put("age", 34);
        personal.put("gender", 2);
        personal.put("job", "Teacher");
        personal.put("number_of_kids", 2);
        java.util.Map<String, Object> complaint = new java.util.HashMap<>();
        complaint.put("complaint_type", "Headache");
        complaint.put("since", "days");
        complaint.put("since_value", "3");
        complaint.put("complaint_improvement", 2);
        java.util.Map<String, Object> history = new java.util.HashMap<>();
        history.put("chronic_diseases", java.util.Arrays.asList("Asthma", "Migraine"));
        java.util.Map<String, Object> form = new java.util.HashMap<>();
        form.put("personal_info", personal);
        form.put("complaint", complaint);
        form.put("history", history);
        form.put("adult_section", Collections.singletonMap("habits", "Walks daily"));
        java.util.Map<String, Object> cons = new java.util.HashMap<>();
        cons.put("user_id", "patient01");
        cons.put("status", 1);
        cons.put("flow_v", 2);
        FirebaseFirestore.getInstance().document("consultations/form02").set(cons);
        FirebaseFirestore.getInstance().document("consultations/form02/consultations_detail/con_detail").set(form);
        ConsultFragment patient = open("patient01", "user", "form02");
        assertEquals(0, indexOf(patient, "form02"));
        String text = rowText(patient, "form02");
        assertTrue(text, text.contains(patient.getString(R.string.cons_form_personal) + ":\n\n"));
        assertTrue(text, text.contains(patient.getString(R.string.cons_form_gender) + "\n" + patient.getString(R.string.cons_form_gender_female) + "\n"));
        assertTrue(text, text.contains(patient.getString(R.string.cons_form_job) + "\nTeacher\n"));
        assertTrue(text, text.contains(patient.getString(R.string.cons_form_since) + "\n3 days\n"));
        assertTrue(text, text.contains(patient.getString(R.string.cons_form_diseases) + "\nAsthma, Migraine\n"));
        assertTrue(text, text.contains(patient.getString(R.string.cons_form_improvement) + "\n" + patient.getString(R.string.cons_form_improvement_2) + "\n"));
        assertTrue(text, text.contains(patient.getString(R.string.cons_form_habits) + "\nWalks daily\n"));
        assertTrue(text, !text.contains(patient.getString(R.string.cons_form_child) + ":"));

        String first = rowText(open("patient_pay01", "user", "cons_pay01"), "cons_pay01");
        assertTrue(first, first.contains(patient.getString(R.string.cons_form_age) + "\n40\n"));
    }

    // A patient on a closed consultation is asked to rate the app; the tap asks for the review and keeps the app as rated.
    @Test
    public void aClosedConsultationAsksThePatientToRateTheApp() {
        ConsultFragment patient = open("patient01", "user", "cons04");
        assertEquals(View.VISIBLE, patient.binding.statusLayout.getVisibility());
        assertEquals(patient.getString(R.string.cons_rate_app_prompt), patient.binding.statusPanelText.getText().toString());
        assertNotNull(patient.ratingHelper);
        patient.binding.statusLayout.performClick();
        settle();
        assertTrue(app.ui.util.UiHelpers.getAppPreferences(patient.requireContext()).getBoolean("is_app_rated", false));
        assertEquals(View.GONE, patient.binding.statusLayout.getVisibility());
        // Rated: the next visit asks no more.
        assertEquals(View.GONE, open("patient01", "user", "cons04").binding.statusLayout.getVisibility());
    }

    // The assigned doctor's forms icon opens the reserved forms (frag_c 21); the one picked comes back into the input.
    @Test
    public void aPickedReservedFormComesBackIntoTheInput() {
        FirebaseFirestore.getInstance().document("consultations/cons03").update(Collections.singletonMap("status", 2));
        settle();
        ConsultFragment doctor = open("doctor01", "doc", "cons03");
        doctor.binding.chatInput.getFormsIconView().performClick();
        org.robolectric.shadows.ShadowActivity activity = org.robolectric.Shadows.shadowOf(doctor.requireActivity());
        Intent forms = activity.getNextStartedActivityForResult().intent;
        assertEquals(21, forms.getIntExtra("frag_c", -1));
        assertTrue(forms.getBooleanExtra("bun_pic", false));
        activity.receiveResult(forms, android.app.Activity.RESULT_OK, new Intent().putExtra("data", "{\"id\":\"f1\",\"text\":\"Take one tablet twice a day.\"}"));
        settle();
        assertEquals("Take one tablet twice a day.", doctor.binding.chatInput.getText().toString());
    }

    private static int indexOf(ConsultFragment screen, String id) {
        java.util.List items = ((K3.ItemAdapter) screen.binding.conDetailRecycler.getAdapter()).items;
        for (int i = 0; i < items.size(); i++) {
            if (id.equals(((ChatUi) items.get(i)).id)) return i;
        }
        return -1;
    }

    private static String rowText(ConsultFragment screen, String id) {
        int index = indexOf(screen, id);
        assertTrue(id, index >= 0);
        return ((ChatUi) ((K3.ItemAdapter) screen.binding.conDetailRecycler.getAdapter()).items.get(index)).text;
    }

    private static void clickMenu(ConsultFragment screen, int itemId) {
        screen.binding.conDetailMenuBtn.performClick();
        android.widget.PopupMenu menu = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu();
        org.robolectric.Shadows.shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().findItem(itemId));
        settle();
    }

    private static android.view.Menu menuOf(ConsultFragment screen) {
        screen.binding.conDetailMenuBtn.performClick();
        return org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu().getMenu();
    }

    // A finished voice note (the recorder's completed state, ConsultObserver 1) is kept on the view
    // model and put back into the input when the screen is made again.
    @Test
    public void aRecordedNoteComesBackWhenTheScreenIsMadeAgain() {
        android.content.Intent intent = open("patient01", "user", "cons03").requireActivity().getIntent();
        org.robolectric.android.controller.ActivityController<com.solletor.tabibipatients.ContainerActivity> screen = org.robolectric.Robolectric.buildActivity(com.solletor.tabibipatients.ContainerActivity.class, intent).setup();
        settle();
        ConsultFragment patient = (ConsultFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        patient.audioPlayerController.updatePath("/tmp/note.m4a");
        settle();
        assertEquals("/tmp/note.m4a", patient.detailViewModel().position);
        screen.recreate();
        settle();
        ConsultFragment again = (ConsultFragment) screen.get().getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        assertEquals("/tmp/note.m4a", again.audioPlayerController.stateLiveData.getValue().path);
    }
}
