/*
 * Tests the patient's Consultations tab fragment, both inside a ContainerActivity and within
 * LandingActivity, against consultations seeded in the temporary Firestore. The three tab buttons
 * filter the list by state, an empty list shows its empty text, and a row click starts frag_c 6
 * with the consultation's id. The second tab's badge counts consultations that have new doctor
 * messages, and the list follows store inserts and deletes, newest interactive_last_update first.
 * open() signs in a uid, commits a bare fragment synchronously and settles, and ids() joins the
 * adapter's ids in display order so order can be asserted as one string.
 */
package app.consultation2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import K3.ItemAdapter;
import app.consultation.ConsultationUi;

import com.google.android.material.badge.BadgeDrawable;
import com.google.firebase.firestore.FirebaseFirestore;
import com.solletor.tabibipatients.ui.LandingActivity;
import com.solletor.tabibipatients.ui.vm.LandingVM;

import androidx.fragment.app.Fragment;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The patient's Consultations tab: the seeded patient01's consultations by tab, the empty text, a row's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultationTabFragmentTest {
    static {
        harness.TempStores.use();
    }

    @org.junit.After
    public void closeActivities() {
        harness.Closing.closeAll();
    }

    /**
     * The claims segment names the given uid, so the list shows only that user's consultations.
     */
    private static ConsultationTabFragment open(String uid) {
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString(("{\"uid\":\"" + uid + "\"}").getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        ContainerActivity activity = harness.Closing.track(Robolectric.buildActivity(ContainerActivity.class).setup()).get();
        // Built with no arguments, as the patient landing builds its tabs.
        ConsultationTabFragment tab = new ConsultationTabFragment();
        // commitNow makes the fragment's view exist before settle() lets its store queries finish.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mainContainer, tab).commitNow();
        settle();
        return tab;
    }

    /**
     * Six rounds of 250 ms of looper time and 50 ms of real sleep, then one more idle, which runs
     * anything posted by the last round.
     */
    private static void settle() {
        for (int i = 0; i < 6; i++) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private static ItemAdapter adapter(ConsultationTabFragment tab) {
        return (ItemAdapter) ((RecyclerView) tab.requireView().findViewById(R.id.consTabRecycler)).getAdapter();
    }

    /**
     * Joins the ids with single spaces in adapter order and trims the trailing space, giving
     * strings like "order02 order01".
     */
    private static String ids(ConsultationTabFragment tab) {
        StringBuilder ids = new StringBuilder();
        for (Object item : adapter(tab).items) {
            ids.append(((ConsultationUi) item).id).append(' ');
        }
        return ids.toString().trim();
    }

    @Test
    public void theTabsFilterThePatientsConsultationsByStateAndARowOpensItsConsultation() {
        ConsultationTabFragment tab = open("patient01");
        assertEquals(2, adapter(tab).items.size());
        // The first tab's two ids are checked with contains, so their order does not matter.
        assertEquals(true, ids(tab).contains("cons01") && ids(tab).contains("cons02"));

        tab.requireView().findViewById(R.id.consTabSecond).performClick();
        settle();
        assertEquals("cons03", ids(tab));
        tab.requireView().findViewById(R.id.consTabThird).performClick();
        settle();
        assertEquals("cons04", ids(tab));

        RecyclerView list = tab.requireView().findViewById(R.id.consTabRecycler);
        // Exact 720 by 1280 measure specs give the list real bounds, so it creates its row views.
        // getChildAt(0) is then the row of cons04, the only item in the third tab.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.getChildAt(0).performClick();
        Intent opened = Shadows.shadowOf(tab.requireActivity()).getNextStartedActivity();
        // A row opens frag_c 6 and passes the consultation's id in coc_id.
        assertEquals(6, opened.getIntExtra("frag_c", -1));
        assertEquals("cons04", opened.getStringExtra("coc_id"));
    }

    @Test
    public void aTabWithNoConsultationsShowsItsEmptyText() {
        // No consultation is seeded for this uid, so the first tab stays empty.
        ConsultationTabFragment tab = open("patient-without-consultations");
        assertEquals(0, adapter(tab).items.size());
        assertEquals("You have no new consultations", ((TextView) tab.requireView().findViewById(R.id.consTabEmptyText)).getText().toString());
    }

    @Test
    public void theSecondTabCarriesTheCountOfConsultationsWithNewDoctorMessages() {
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"patient_badge02\"}".getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        // All three consultations have status 2, but only two have new_doc_message above zero. The
        // badge therefore shows 2, the number of such consultations, not 4, the sum of the counts.
        store.document("consultations/tabbadge01").set(Map.of("user_id", "patient_badge02", "status", 2, "new_doc_message", 3));
        store.document("consultations/tabbadge02").set(Map.of("user_id", "patient_badge02", "status", 2, "new_doc_message", 1));
        store.document("consultations/tabbadge03").set(Map.of("user_id", "patient_badge02", "status", 2, "new_doc_message", 0));
        // The patient landing, opened on its Consultations tab as the splash opens it.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), LandingActivity.class).putExtra("tab_id_to_select", 2131362606);
        LandingActivity landing = harness.Closing.track(Robolectric.buildActivity(LandingActivity.class, intent).setup()).get();
        settle();
        ConsultationTabFragment tab = null;
        // Keeps the last ConsultationTabFragment the landing holds. If none is found, tab stays
        // null and the badge read fails.
        for (Fragment fragment : landing.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ConsultationTabFragment) {
                tab = (ConsultationTabFragment) fragment;
            }
        }
        BadgeDrawable badge = tab.progressDrawable;
        assertEquals(2, badge.getNumber());
        assertEquals(true, badge.isVisible());
        // Laid out, the badge hangs in the second tab's frame.
        tab.requireView().requestLayout();
        settle();
        assertEquals(tab.requireView().findViewById(R.id.consTabCard), badge.getCustomBadgeParent());

        ((LandingVM) landing.viewModel.getValue()).doctorMessageCount.setValue(0);
        assertEquals(false, badge.isVisible());
    }

    @Test
    public void theTabFollowsTheStoresChangesNewestInteractionFirst() {
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        // order02's interactive_last_update is later than order01's, so order02 is listed first
        // even though it was written second.
        store.document("consultations/order01").set(Map.of("user_id", "patient_order01", "status", 1, "interactive_last_update", new com.google.firebase.Timestamp(new java.util.Date(1714000000000L))));
        store.document("consultations/order02").set(Map.of("user_id", "patient_order01", "status", 1, "interactive_last_update", new com.google.firebase.Timestamp(new java.util.Date(1715000000000L))));
        ConsultationTabFragment tab = open("patient_order01");
        assertEquals("order02 order01", ids(tab));

        // An older consultation that comes in later still takes its place by date.
        store.document("consultations/order00").set(Map.of("user_id", "patient_order01", "status", 1, "interactive_last_update", new com.google.firebase.Timestamp(new java.util.Date(1713000000000L))));
        settle();
        assertEquals("order02 order01 order00", ids(tab));
        // Deleting order02 from the store removes its row once the change arrives, leaving the
        // other two in the same order.
        store.document("consultations/order02").delete();
        settle();
        assertEquals("order01 order00", ids(tab));
    }
}
