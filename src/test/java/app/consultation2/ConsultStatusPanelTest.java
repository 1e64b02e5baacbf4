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

    // A doctor on a new consultation (cons01, status 1, no doctor) gets the panel in place of the input and the access hint;
    // its patient keeps the input, with the clinic under the title and no hint.
    @Test
    public void aNewConsultationShowsTheDoctorThePanelAndThePatientTheInput() {
        ConsultFragment doctor = open("doctor01", "doc", "cons01");
        assertEquals(View.VISIBLE, doctor.binding.statusLayout.getVisibility());
        assertEquals(View.GONE, doctor.binding.conDetailChatInput.getVisibility());
        assertEquals(doctor.getString(R.string.cons_panel_accept), doctor.binding.statusPanelText.getText().toString());
        assertEquals(doctor.getString(R.string.access_denied) + " 0x020f5", doctor.binding.consultDetailPermissionTV.getText().toString());

        ConsultFragment patient = open("patient01", "user", "cons01");
        assertEquals(View.GONE, patient.binding.statusLayout.getVisibility());
        assertEquals(View.VISIBLE, patient.binding.conDetailChatInput.getVisibility());
        assertEquals("Clinic: الباطنية Internal medicine", patient.binding.conDetailSubtitle.getText().toString());
        assertEquals(View.GONE, patient.binding.consultDetailPermissionTV.getVisibility());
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
        ConsultFragment doctor = open("doctor01", "doc", "cons03");
        androidx.recyclerview.widget.RecyclerView list = doctor.binding.conDetailRecycler;
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1);
        list.scrollToPosition(0);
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
}
