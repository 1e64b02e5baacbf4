/*
 * Drives the consultation assignment screen end to end under Robolectric, against the temporary
 * Firestore and Auth stores. Each test signs in as doctor01 and reads the seeded cons03. It
 * serializes cons03 into the con_mode extra of a ContainerActivity opened with frag_c 22, then
 * clicks through the real views. The helpers either leave the screen in clinic mode, as it starts,
 * or switch it to doctor mode. After each click, settle() advances the main looper so Firestore
 * writes and reads finish before cons03 is read back and its fields are asserted.
 */
package app.consultation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.ui.widget.RadioButtonsGroup;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import K3.PagedItemAdapter;
import app.consultation.model.DoctorUi;
import app.firestore.FirestoreMappersKt;
import app.injection.MessageEvent;
import app.selection.SelectableItem;
import app.ui.util.UiHelpers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Assign a consultation (frag_c 22 with con_mode, as the doctor's consultation list opens it): doctor mode, pick, submit. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultationAssignToDoctorFragmentTest {
    static {
        // Runs when the class is initialized, so it happens before any test or helper touches
        // FirebaseAuth or FirebaseFirestore.
        harness.TempStores.use();
    }

    /**
     * Runs eight rounds, each advancing the main looper by 250 ms and then sleeping 50 ms on the
     * test thread. That totals about 2 s of looper time and 400 ms of real time. The sleeps let
     * work on other threads post its callbacks back to the main looper before the next idle runs
     * them.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /**
     * Starts a fresh read of cons03 from the store and settles before calling getResult(), which
     * throws if the task has not completed. Because each call reads again, calling it after a
     * submit sees the fields the screen wrote.
     */
    private static DocumentSnapshot cons03() throws InterruptedException {
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().document("consultations/cons03").get(Source.DEFAULT);
        settle();
        return read.getResult();
    }

    /** Opens frag_c 22 for the seeded cons03 (doctor01's) and switches to doctor mode. */
    private static ConsultationAssignToDoctorFragment open() throws InterruptedException {
        // The screen starts in clinic mode, so doctor mode needs the click on the first radio
        // button of consulAssignType.
        ConsultationAssignToDoctorFragment fragment = openInClinicMode();
        ((RadioButtonsGroup) fragment.requireView().findViewById(R.id.consulAssignType)).getRBtn1().performClick();
        return fragment;
    }

    /** Opens frag_c 22 for cons03 as it starts: no mode chosen, which is clinic mode. */
    private static ConsultationAssignToDoctorFragment openInClinicMode() throws InterruptedException {
        // The middle token segment is the URL-safe, unpadded base64 of a JSON claims object whose
        // uid is doctor01. It sits between a fixed first segment and an empty third one.
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"doctor01\"}".getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        // cons03 must be read and mapped before the activity is built, because the fragment
        // receives the consultation only as this JSON string extra.
        String conMode = UiHelpers.toJsonString(FirestoreMappersKt.toConsultation(cons03()));
        Intent intent = new Intent().putExtra("frag_c", 22).putExtra("con_mode", conMode);
        // setup() takes the activity through create, start and resume. settle() then lets the
        // fragment's own loads finish before it is looked up in mainContainer.
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        settle();
        return (ConsultationAssignToDoctorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    @Test
    public void theDoctorAssignsTheConsultationToAnotherDoctor() throws InterruptedException {
        ConsultationAssignToDoctorFragment fragment = open();
        RecyclerView list = fragment.requireView().findViewById(R.id.consulAssignRecycler);
        // Measuring and laying out the RecyclerView, with 1000 by 3000 bounds, is what makes it
        // create view holders. Without this step, findViewHolderForAdapterPosition finds nothing
        // to click.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        PagedItemAdapter adapter = (PagedItemAdapter) list.getAdapter();
        // If no row holds doctor02, row stays -1 and the lookup on the click line returns null, so
        // the test fails there. If several rows match, the last one wins.
        int row = -1;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (((DoctorUi) ((SelectableItem) adapter.getItemAt(i)).item).id.equals("doctor02")) row = i;
        }
        // Clicking the row selects doctor02, and the FAB then submits the choice.
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        fragment.requireView().findViewById(R.id.consulAssignFAB).performClick();
        settle();
        DocumentSnapshot doc = cons03();
        // A doctor assignment sets doc_id to the chosen doctor, sets the assined_to_else flag to
        // true and stamps assigned_to_doctor_at.
        assertEquals("doctor02", doc.getString("doc_id"));
        assertEquals(Boolean.TRUE, doc.getBoolean("assined_to_else"));
        assertTrue(doc.get("assigned_to_doctor_at") != null);
    }

    @Test
    public void submittingWithNoDoctorChosenIsRefused() throws InterruptedException {
        ConsultationAssignToDoctorFragment fragment = open();
        // The stored doc_id is captured first, so the last assertion can show that the refused
        // submit wrote nothing.
        String before = cons03().getString("doc_id");
        fragment.requireView().findViewById(R.id.consulAssignFAB).performClick();
        settle();
        // The refusal is read from the view model's assignState rather than from the screen, and
        // its message_ must equal the assign_no_doctor string.
        MessageEvent refusal = (MessageEvent) fragment.getViewModel().assignState.getValue();
        assertEquals(fragment.getString(R.string.assign_no_doctor), refusal.message_);
        assertEquals(before, cons03().getString("doc_id"));
    }

    /** A clinic without doctors (Dermatology) becomes the checked one, and the doctor list, now empty, says there are none. */
    @Test
    public void aClinicWithoutDoctorsLeavesTheNoDoctorsLabel() throws InterruptedException {
        ConsultationAssignToDoctorFragment fragment = open();
        android.view.View label = fragment.requireView().findViewById(R.id.consulAssignErrorLabel);
        RecyclerView clinics = fragment.requireView().findViewById(R.id.consulAssignClinicRecycler);
        // Scrolling to position 2 before the layout makes sure the third clinic row has a view
        // holder to click.
        clinics.scrollToPosition(2);
        clinics.measure(0, 0);
        clinics.layout(0, 0, 1000, 3000);
        clinics.findViewHolderForAdapterPosition(2).itemView.performClick();
        settle();
        assertEquals(android.view.View.VISIBLE, label.getVisibility());
        // Exactly one clinic row may be checked, and it must be the clicked third one, so the
        // click moved the check instead of adding a second one.
        java.util.List<?> rows = ((K3.ItemAdapter) clinics.getAdapter()).items;
        int checked = 0;
        for (Object row : rows) {
            if (((app.consultation.model.DoctorProfileClinicUi) row).checked) checked++;
        }
        assertEquals(1, checked);
        assertTrue(((app.consultation.model.DoctorProfileClinicUi) rows.get(2)).checked);
    }

    @Test
    public void theDoctorAssignsTheConsultationToAClinic() throws InterruptedException {
        ConsultationAssignToDoctorFragment fragment = openInClinicMode();
        RecyclerView clinics = fragment.requireView().findViewById(R.id.consulAssignClinicRecycler);
        // The second row is brought into the laid-out range so its view holder exists.
        clinics.scrollToPosition(1);
        clinics.measure(0, 0);
        clinics.layout(0, 0, 1000, 3000);
        // The clinics in sort_id order, the first selected; the second row is Pediatrics (2).
        assertEquals(3, clinics.getAdapter().getItemCount());
        clinics.findViewHolderForAdapterPosition(1).itemView.performClick();
        fragment.requireView().findViewById(R.id.consulAssignFAB).performClick();
        settle();
        DocumentSnapshot doc = cons03();
        // A clinic assignment writes the clinic's id and English name, and it empties doc_id to ""
        // rather than leaving the earlier doctor.
        assertEquals("2", doc.getString("clinic_id"));
        assertEquals("Pediatrics", doc.getString("clinic_en"));
        assertEquals("", doc.getString("doc_id"));
        // As a doctor assignment does, the screen says so and goes back to the doctor's landing.
        settle();
        Intent next = org.robolectric.Shadows.shadowOf(fragment.requireActivity()).getNextStartedActivity();
        assertEquals(com.solletor.tabibipatients.uidoctor.LandingActivity.class.getName(), next.getComponent().getClassName());
    }
}
