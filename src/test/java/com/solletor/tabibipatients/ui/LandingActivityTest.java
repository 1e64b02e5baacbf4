/*
 * Launches LandingActivity under Robolectric and checks the bottom navigation and its ViewPager2,
 * the one-time booking tutorial, the consultations badge and the refresh of the saved user. Every
 * launch goes through harness.Closing.track, and the @After hook closes all tracked activities
 * after each test. Tests that need a signed-in patient sign in to FirebaseAuth with a custom token
 * built from a Base64 claims part, then write Firestore documents. They then alternate idling the
 * main looper with short real sleeps so asynchronous reads can land before the asserts.
 */
package com.solletor.tabibipatients.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import app.read.options.ViewUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.ui.vm.LandingVM;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The patient landing: the tab it opens on, the tabs' pages and back to the first tab. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LandingActivityTest {
    static {
        // Runs once on class load, before any activity is built.
        harness.TempStores.use();
    }

    @org.junit.After
    public void closeActivities() {
        harness.Closing.closeAll();
    }

    /** The Consultations item's id as the splash sends it in tab_id_to_select. */
    private static final int CONSULTATIONS_TAB_ID = 2131362606;

    /**
     * setup() takes the activity through create, start, postCreate, resume and visible. The
     * controller is registered for closing before get() hands back the activity.
     */
    private static LandingActivity launch(Intent intent) {
        return harness.Closing.track(Robolectric.buildActivity(LandingActivity.class, intent).setup()).get();
    }

    private static BottomNavigationView bottomNav(LandingActivity activity) {
        return activity.findViewById(R.id.landingBottomNav);
    }

    private static ViewPager2 pager(LandingActivity activity) {
        return activity.findViewById(R.id.landingPager);
    }

    @Test
    public void opensOnTheFirstTabWithoutTheExtra() {
        LandingActivity activity = launch(new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class));
        assertEquals(R.id.navigation_home, bottomNav(activity).getSelectedItemId());
        // The home item and pager page 0 go together, as the back-navigation test also asserts.
        assertEquals(0, pager(activity).getCurrentItem());
        assertEquals(5, bottomNav(activity).getMenu().size());
    }

    /** The booking button's tutorial shows over the landing the first time only. */
    @Test
    public void theTutorialShowsOnce() {
        LandingActivity first = launch(new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class));
        // The second launch in the same test shares the app's stored state. Its count of 0 shows
        // that the first showing was remembered, not just that the tutorial is absent.
        assertEquals(1, tutorials(first));
        assertEquals(0, tutorials(launch(new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class))));
    }

    /**
     * Scans only the decor view's direct children, where the tutorial overlay is attached, so an
     * overlay nested deeper would not be counted.
     */
    private static int tutorials(LandingActivity activity) {
        android.view.ViewGroup decor = (android.view.ViewGroup) activity.getWindow().getDecorView();
        int count = 0;
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof com.getkeepsafe.taptargetview.TapTargetView) count++;
        }
        return count;
    }

    @Test
    public void opensOnTheConsultationsTabGivenByTheExtra() {
        // The extra carries a menu item id, not a pager index. Selecting
        // R.id.navigation_consultations from it shows that CONSULTATIONS_TAB_ID equals that id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)
                .putExtra("tab_id_to_select", CONSULTATIONS_TAB_ID);
        LandingActivity activity = launch(intent);
        assertEquals(R.id.navigation_consultations, bottomNav(activity).getSelectedItemId());
    }

    @Test
    public void theTabsShowTheirPagesAndBackReturnsToTheFirstBeforeFinishing() {
        LandingActivity activity = launch(new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class));
        // Selecting articles moves the pager to page 2 and more moves it to page 3. These indices
        // come from the activity's item-to-page mapping.
        bottomNav(activity).setSelectedItemId(R.id.navigation_articles);
        assertEquals(2, pager(activity).getCurrentItem());
        bottomNav(activity).setSelectedItemId(R.id.navigation_more);
        assertEquals(3, pager(activity).getCurrentItem());

        // The first back press on a later tab returns to home and page 0 without finishing. The
        // second, already on home, finishes the activity.
        activity.onBackPressed();
        assertEquals(0, pager(activity).getCurrentItem());
        assertEquals(R.id.navigation_home, bottomNav(activity).getSelectedItemId());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void theConsultationsTabBadgeCountsTheStoredConsultationsWithNewDoctorMessages() throws Exception {
        // The claims part is unpadded URL-safe Base64, as token parts are. The token joins a fixed
        // first part, these claims and an empty last part with dots.
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"patient_badge01\"}".getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        FirebaseFirestore store = FirebaseFirestore.getInstance();
        // Both consultations belong to the patient and have status 2, one with new_doc_message 2
        // and one with 0. The expected badge of 1 shows that the badge counts consultations with
        // new messages, not the 2 messages themselves.
        store.document("consultations/badge01").set(Map.of("user_id", "patient_badge01", "status", 2, "new_doc_message", 2));
        store.document("consultations/badge02").set(Map.of("user_id", "patient_badge01", "status", 2, "new_doc_message", 0));
        LandingActivity activity = launch(new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class));
        // Six rounds of 250 ms looper time plus 50 ms real sleep give Firestore's background work
        // time to deliver results to the main thread.
        for (int i = 0; i < 6; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        // Badges are looked up by menu item id, here the consultations item.
        assertEquals(1, bottomNav(activity).getBadge(CONSULTATIONS_TAB_ID).getNumber());
        ((LandingVM) activity.viewModel.getValue()).doctorMessageCount.setValue(0);
        // A count of 0 removes the badge entirely instead of showing zero.
        assertNull(bottomNav(activity).getBadge(CONSULTATIONS_TAB_ID));
    }

    @Test
    public void theLandingRefreshesTheSavedUserFromTheStore() throws Exception {
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"patient_user01\"}".getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        // The stored document carries name_en. The landing's refresh copies it into the saved
        // user, which ViewUtils.getCurrentUser reads back once the polling below has let the read
        // finish.
        FirebaseFirestore.getInstance().document("users/patient_user01").set(Map.of("name_en", "Sara Ali", "role", "1"));
        launch(new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class));
        for (int i = 0; i < 6; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals("Sara Ali", ViewUtils.getCurrentUser(RuntimeEnvironment.getApplication()).getNameEn());
    }
}
