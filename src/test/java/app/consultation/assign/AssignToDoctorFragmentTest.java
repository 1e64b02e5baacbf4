/*
 * Robolectric tests for the doctor picker, opened in ContainerActivity with frag_c 27 while signed
 * in as doctor01. open() builds the activity, idles the looper and returns the fragment from the
 * main container. The tests then lay out its doctor and clinic lists to tap rows, or set the view
 * model's assignState directly. They check the FAB, the activity's result, and the next started
 * Intent.
 */
package app.consultation.assign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import K3.PagedItemAdapter;
import app.consultation.model.DoctorUi;
import app.selection.SelectableItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The doctor picker (frag_c 27) as the chats tab's FAB opens it: check a doctor, confirm. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AssignToDoctorFragmentTest {
    static {
        harness.TempStores.use();
    }

    /**
     * Eight rounds of 250 ms looper time and 50 ms real sleep; an interrupt fails the test.
     */
    private static void settle() {
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    private static AssignToDoctorFragment open() {
        // The token's middle part is URL-safe Base64 of a JSON object naming doctor01. The sign-in
        // is not awaited before the activity is built.
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"doctor01\"}".getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        Intent intent = new Intent().putExtra("frag_c", 27).putExtra("tit_bu", "New chat").putExtra("show_clin_s", true).putExtra("admini_only", false);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        settle();
        return (AssignToDoctorFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    /** A message of the picker's assign state re-enables the FAB and shows; 3200 ms later its delayed action (RetryAction 29) runs and the picker stays. */
    @Test
    public void anAssignMessageReenablesTheFabAndThePickerStays() {
        AssignToDoctorFragment picker = open();
        // A LoadingState with value 2 must disable the FAB, and the MessageEvent that follows must
        // enable it again.
        picker.getViewModel().assignState.setValue(new app.injection.LoadingState(null, 2));
        assertFalse(picker.requireView().findViewById(R.id.consulAssignFAB).isEnabled());
        picker.getViewModel().assignState.setValue(new app.injection.MessageEvent("The chat is ready", ""));
        assertTrue(picker.requireView().findViewById(R.id.consulAssignFAB).isEnabled());
        // 3300 ms passes the 3200 ms delay, so the delayed action has run before isFinishing is
        // checked.
        ShadowLooper.idleMainLooper(3300, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertFalse(picker.requireActivity().isFinishing());
    }

    @Test
    public void aCheckedDoctorIsReturnedAsCaData() {
        AssignToDoctorFragment picker = open();
        RecyclerView list = picker.requireView().findViewById(R.id.consulAssignRecycler);
        // A measure spec of 0 is UNSPECIFIED with size 0. Then a 1000 by 3000 layout binds enough
        // rows for findViewHolderForAdapterPosition.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        PagedItemAdapter adapter = (PagedItemAdapter) list.getAdapter();
        int row = -1;
        // Each adapter row is a SelectableItem wrapping a DoctorUi. row stays -1 if doctor02 is
        // absent, and then no view holder is found.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (((DoctorUi) ((SelectableItem) adapter.getItemAt(i)).item).id.equals("doctor02")) row = i;
        }
        list.findViewHolderForAdapterPosition(row).itemView.performClick();
        assertTrue(((SelectableItem) adapter.getItemAt(row)).checked);
        picker.requireView().findViewById(R.id.consulAssignFAB).performClick();
        Activity activity = picker.requireActivity();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The ca_data extra must mention the checked doctor's id, and confirming must finish the
        // activity.
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("ca_data").contains("doctor02"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void confirmingWithNoDoctorCheckedReturnsNothing() {
        AssignToDoctorFragment picker = open();
        picker.requireView().findViewById(R.id.consulAssignFAB).performClick();
        Activity activity = picker.requireActivity();
        // With nothing checked, the FAB sets no result and leaves the picker open.
        assertNull(shadowOf(activity).getResultIntent());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void aTappedClinicIsTheOnlyOneChecked() {
        AssignToDoctorFragment picker = open();
        RecyclerView clinics = picker.requireView().findViewById(R.id.consulAssignClinicRecycler);
        // items is read before the taps; the asserts read the checked flags of its entries
        // afterwards.
        java.util.List<app.consultation.model.DoctorProfileClinicUi> items = ((K3.ItemAdapter) clinics.getAdapter()).items;
        for (int row = 0; row < 2; row++) {
            // Each pass scrolls, measures and lays out again so that row's view holder exists,
            // then taps and settles.
            clinics.scrollToPosition(row);
            clinics.measure(0, 0);
            clinics.layout(0, 0, 1000, 200);
            clinics.findViewHolderForAdapterPosition(row).itemView.performClick();
            settle();
        }
        // Tapping row 1 after row 0 must clear row 0, so one clinic stays checked.
        assertFalse(items.get(0).checked);
        assertTrue(items.get(1).checked);
    }

    @Test
    public void aDoctorRowShowsTheDoctorsNameAndConsultationCount() {
        // consults_count is written on an existing doctor document before the picker opens, so the
        // row can show it.
        com.google.firebase.firestore.FirebaseFirestore.getInstance().document("docs/doctor02").update(java.util.Map.of("consults_count", 3));
        AssignToDoctorFragment picker = open();
        RecyclerView list = picker.requireView().findViewById(R.id.consulAssignRecycler);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 3000);
        PagedItemAdapter adapter = (PagedItemAdapter) list.getAdapter();
        android.view.View row = null;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            if (((DoctorUi) ((SelectableItem) adapter.getItemAt(i)).item).id.equals("doctor02")) {
                row = list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        // The text in docProfileCount must equal the escaped Unicode string exactly.
        assertEquals("\u062f. \u0644\u064a\u0644\u0649 \u0646\u0635\u0627\u0631", ((android.widget.TextView) row.findViewById(R.id.docProfileCount)).getText().toString());
        android.widget.TextView count = row.findViewById(R.id.doctorConsCount);
        assertEquals(android.view.View.VISIBLE, count.getVisibility());
        // With a count of 3, the count view is visible and reads "3 consultations".
        assertEquals("3 consultations", count.getText().toString());
    }

    /** A failed save shows its snackbar, then returns to the doctor's landing already open (DispatchLambda 25). */
    @Test
    public void aFailedSaveReturnsToTheLandingAfterItsSnackbar() {
        AssignToDoctorFragment picker = open();
        Activity activity = picker.requireActivity();
        ((androidx.lifecycle.MutableLiveData) picker.getViewModel().assignState).setValue(new app.injection.ErrorEvent("", 1));
        // Nothing is started right after the error; the landing starts only after 2100 ms of
        // looper time.
        assertNull(shadowOf(activity).getNextStartedActivity());
        ShadowLooper.idleMainLooper(2100, java.util.concurrent.TimeUnit.MILLISECONDS);
        Intent landing = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.solletor.tabibipatients.uidoctor.LandingActivity.class.getName(), landing.getComponent().getClassName());
        // assertEquals on getFlags requires exactly these two flags and no others.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, landing.getFlags());
    }
}
