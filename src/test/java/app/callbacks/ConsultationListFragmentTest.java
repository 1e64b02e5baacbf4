/*
 * Tests the doctor's consultation lists under Robolectric as doctor01. One path opens code 30
 * directly and switches filters and pulls to refresh. Another starts from the doctor home's links
 * and follows a row into the assign screen, where the consultation is reassigned. The third checks
 * the in-progress filter's badge count. ids reads the ItemAdapter's items as space-separated ids,
 * and settle pumps the looper with short sleeps so asynchronous reads can post back.
 */
package app.callbacks;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.auth.FirebaseAuth;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;

import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import K3.ItemAdapter;
import app.consultation.ConsultationUi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The doctor's consultation list (frag_c 30): the seeded doctor01's consultations by filter, the empty text, pull to refresh. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultationListFragmentTest {

    @org.junit.After
    public void closeActivities() {
        // Closes the activities tracked by harness.Closing after each test.
        harness.Closing.closeAll();
    }
    static {
        harness.TempStores.use();
    }

    /**
     * InterruptedException is rethrown as a RuntimeException, so settle can be called without a
     * throws clause.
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

    /**
     * The ids are joined with spaces and trimmed, so an empty list gives "" and two items give "a
     * b".
     */
    private static String ids(ConsultationListFragment list) {
        StringBuilder ids = new StringBuilder();
        for (Object item : ((ItemAdapter) list.binding.recyclerView.getAdapter()).items) {
            ids.append(((ConsultationUi) item).id).append(' ');
        }
        return ids.toString().trim();
    }

    @Test
    public void theDoctorSeesTheirConsultationsByFilterAndPullToRefreshReloads() throws Exception {
        // A three-part custom token with an empty signature part and doctor01's uid in the middle.
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"doctor01\"}".getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        // consul_stream_type selects the list's source, and bun_title becomes the subtitle checked
        // below.
        Intent intent = new Intent().putExtra("frag_c", 30).putExtra("consul_stream_type", 1).putExtra("bun_title", "My consultations");
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        settle();
        Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        ConsultationListFragment list = (ConsultationListFragment) shown;
        TextView empty = list.requireView().findViewById(R.id.consTabEmptyText);
        assertEquals("My consultations", ((TextView) list.requireView().findViewById(R.id.consTabSubtitle)).getText().toString());
        // Filter 1 (new): none is assigned to doctor01 yet.
        assertEquals(true, list.requireView().findViewById(R.id.consTabFirst).isSelected());
        // The first filter, selected by default, has no rows.
        assertEquals("", ids(list));
        assertEquals("You have no new consultations", empty.getText().toString());

        list.requireView().findViewById(R.id.consTabSecond).performClick();
        settle();
        assertEquals("cons03", ids(list));
        // Once rows exist, the empty text is cleared.
        assertEquals("", empty.getText().toString());
        list.requireView().findViewById(R.id.consTabThird).performClick();
        settle();
        assertEquals("cons04", ids(list));

        SwipeRefreshLayout refresh = list.requireView().findViewById(R.id.consTabRefresh);
        refresh.setRefreshing(true);
        // SwipeRefreshLayout keeps its listener in the private mListener field, which is read by
        // reflection so onRefresh can be called as a pull gesture would.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refresh)).onRefresh();
        settle();
        // The reload turns the refresh indicator off and keeps the third filter selected with its
        // row.
        assertEquals(false, refresh.isRefreshing());
        assertEquals("cons04", ids(list));
        assertEquals(true, list.requireView().findViewById(R.id.consTabThird).isSelected());
    }

    /** Opens the doctor home as doctor01 of clinic 1, taps one of its "Show all" links and opens the list it starts. */
    private static ConsultationListFragment fromHome(boolean emergency) throws Exception {
        messages.MessagesTabFragmentTest.signIn("doctor01");
        // The stored user gives the home its doctor role and clinic "1" before LandingActivity is
        // built.
        app.read.options.ViewUtils.storeUser(org.robolectric.RuntimeEnvironment.getApplication(), new com.google.gson.Gson().fromJson("{\"id\":\"doctor01\",\"clinicId\":\"1\",\"role\":\"2\"}", app.consultation.model.UserModel.class));
        com.solletor.tabibipatients.uidoctor.LandingActivity landing = harness.Closing.track(Robolectric.buildActivity(com.solletor.tabibipatients.uidoctor.LandingActivity.class).setup()).get();
        settle();
        DoctorHomeFragment home = null;
        for (Fragment f : landing.getSupportFragmentManager().getFragments()) if (f instanceof DoctorHomeFragment) home = (DoctorHomeFragment) f;
        (emergency ? home.binding.amountText : home.binding.priceText).performClick();
        // The chosen link starts another activity, and its intent is replayed into a new
        // ContainerActivity.
        Intent intent = org.robolectric.Shadows.shadowOf(landing).getNextStartedActivity();
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        settle();
        return (ConsultationListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
    }

    @Test
    public void theEmergencyListFromTheHomeShowsTheEmergencyClinicsWaitingRows() throws Exception {
        // The emergency link's list holds cons02 and cons01, in that order.
        assertEquals("cons02 cons01", ids(fromHome(true)));
    }

    @Test
    public void theClinicsListFromTheHomeShowsItsWaitingRowsAndARowIsAssignedToAnotherDoctor() throws Exception {
        ConsultationListFragment list = fromHome(false);
        android.app.Activity activity = list.requireActivity();
        assertEquals("cons02 cons01", ids(list));
        // A row's assign button opens the assign screen (frag_c 22) for that consultation.
        androidx.recyclerview.widget.RecyclerView rows = list.binding.recyclerView;
        // Exact 1000 × 2000 measure specs give the rows real sizes, so the first child exists to
        // be clicked.
        rows.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).findViewById(R.id.consultation_list_row_assign).performClick();
        Intent assign = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(22, assign.getIntExtra("frag_c", -1));
        // con_mode carries the consultation, and only the presence of cons02's id is checked.
        assertEquals(true, assign.getStringExtra("con_mode").contains("cons02"));
        // There, in doctor mode, doctor02 is picked and the consultation goes to them.
        ContainerActivity assignActivity = Robolectric.buildActivity(ContainerActivity.class, assign).setup().get();
        settle();
        android.view.View screen = assignActivity.getSupportFragmentManager().findFragmentById(R.id.mainContainer).requireView();
        ((com.solletor.tabibipatients.ui.widget.RadioButtonsGroup) screen.findViewById(R.id.consulAssignType)).getRBtn1().performClick();
        // Picking the first option puts the screen in doctor mode and loads the doctors list.
        settle();
        androidx.recyclerview.widget.RecyclerView doctors = screen.findViewById(R.id.consulAssignRecycler);
        doctors.measure(0, 0);
        // The 3000 px tall layout keeps every doctor row bound, since
        // findViewHolderForAdapterPosition finds only laid-out rows.
        doctors.layout(0, 0, 1000, 3000);
        K3.PagedItemAdapter adapter = (K3.PagedItemAdapter) doctors.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each adapter item wraps a DoctorUi in a SelectableItem, and the row whose id is
            // doctor02 is clicked.
            if (((app.consultation.model.DoctorUi) ((app.selection.SelectableItem) adapter.getItemAt(i)).item).id.equals("doctor02")) {
                doctors.findViewHolderForAdapterPosition(i).itemView.performClick();
            }
        }
        screen.findViewById(R.id.consulAssignFAB).performClick();
        settle();
        // The read starts, and settle lets it finish before getResult is called.
        com.google.android.gms.tasks.Task<com.google.firebase.firestore.DocumentSnapshot> read = com.google.firebase.firestore.FirebaseFirestore.getInstance().document("consultations/cons02").get(com.google.firebase.firestore.Source.DEFAULT);
        settle();
        // After the assign FAB, cons02's doc_id is doctor02.
        assertEquals("doctor02", read.getResult().getString("doc_id"));
    }

    @Test
    public void theInProgressFilterCarriesTheCountOfConsultationsWithNewPatientMessages() throws Exception {
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"doctor01\"}".getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        Intent intent = new Intent().putExtra("frag_c", 30).putExtra("consul_stream_type", 1).putExtra("bun_title", "My consultations");
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        settle();
        ConsultationListFragment list = (ConsultationListFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        // doctor01's consultation in progress, cons03, has a new patient message.
        assertEquals(1, list.loaderHelper.getNumber());
        assertEquals(true, list.loaderHelper.isVisible());
        list.requireView().requestLayout();
        settle();
        // Only after a layout pass is the badge attached to consTabCard.
        assertEquals(list.requireView().findViewById(R.id.consTabCard), list.loaderHelper.getCustomBadgeParent());

        // Setting cons03's new_patient_message to 0 leaves no counted consultation, so the badge
        // hides.
        com.google.firebase.firestore.FirebaseFirestore.getInstance().document("consultations/cons03").update(java.util.Map.of("new_patient_message", 0));
        settle();
        assertEquals(false, list.loaderHelper.isVisible());
    }
}
