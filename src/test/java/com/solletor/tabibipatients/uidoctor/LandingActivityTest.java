/*
 * Drives LandingActivity under Robolectric. The tests cover which page and bottom bar item it
 * starts on with or without the tab_id_to_select extra, the badge counts read from the store for a
 * signed-in doctor, and back handling across pages. start() builds and sets up the activity and
 * registers its controller with harness.Closing, so the @After hook closes it after each test.
 * pager() and bar() cast the binding's views so tests can read the page and menu state.
 */
package com.solletor.tabibipatients.uidoctor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;

import base.FragmentsPagerAdapter;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** The doctor landing: the tab of tab_id_to_select (or page 0), and back to page 0 first. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LandingActivityTest {

    @org.junit.After
    public void closeActivities() {
        // Closes the activities that start() tracked.
        harness.Closing.closeAll();
    }

    private static ActivityController<LandingActivity> start(Integer tabId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class);
        // A null tabId leaves the extra out entirely, which is the no-tab case.
        if (tabId != null) {
            intent.putExtra("tab_id_to_select", tabId.intValue());
        }
        return harness.Closing.track(Robolectric.buildActivity(LandingActivity.class, intent).setup());
    }

    private static ViewPager2 pager(LandingActivity activity) {
        return (ViewPager2) activity.binding.pager;
    }

    private static BottomNavigationView bar(LandingActivity activity) {
        return (BottomNavigationView) activity.binding.bottomBar;
    }

    @Test
    public void opensOnTheDoctorHomeTabItIsGiven() {
        LandingActivity activity = start(LandingActivity.DEFAULT_TAB).get();
        assertEquals(0, pager(activity).getCurrentItem());
        assertTrue(bar(activity).getMenu().getItem(0).isChecked());
        // Swiping is disabled on the pager.
        assertFalse(pager(activity).isUserInputEnabled());
        assertEquals(5, bar(activity).getMenu().size());
    }

    /** DoctorLandingVM's counts from the store: one of doctor01's chats and one of his consultations have new messages. */
    @Test
    public void showsTheBadgeCountsFromTheStore() throws Exception {
        // Fresh temporary store directories are set inside this test, before sign-in and before
        // the activity is started.
        System.setProperty("firestore.dir", java.nio.file.Files.createTempDirectory("fs").toString());
        System.setProperty("firebase.dir", java.nio.file.Files.createTempDirectory("fb").toString());
        messages.MessagesTabFragmentTest.signIn("doctor01");
        LandingActivity activity = start(null).get();
        // Twenty rounds of idling, each with a 50 ms sleep, give the counts about a second to
        // arrive.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertEquals(1, bar(activity).getBadge(R.id.navigation_messages).getNumber());
        // DEFAULT_TAB is used here as a menu item id, so this reads the badge on the doctor home
        // item.
        assertEquals(1, bar(activity).getBadge(LandingActivity.DEFAULT_TAB).getNumber());
    }

    @Test
    public void opensOnPageZeroWithoutATab() {
        LandingActivity activity = start(null).get();
        assertEquals(0, pager(activity).getCurrentItem());
        assertTrue(bar(activity).getMenu().getItem(0).isChecked());
    }

    /** The tabs are not in the build yet: five plain fragments stand in for them. */
    private static void fillPages(LandingActivity activity) {
        FragmentsPagerAdapter adapter = (FragmentsPagerAdapter) pager(activity).getAdapter();
        // ViewPager2 clamps the current item to its last page, so five pages are needed to reach
        // indexes 2 and 4.
        adapter.fragments = List.of(new Fragment(), new Fragment(), new Fragment(), new Fragment(), new Fragment());
        adapter.notifyDataSetChanged();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void backReturnsToPageZeroBeforeFinishing() {
        LandingActivity activity = start(null).get();
        fillPages(activity);
        // The bottom navigation switches the pages (app.clinic.LandingListener).
        assertTrue(activity.navigationListener.onNavigationItemSelected(bar(activity).getMenu().findItem(R.id.navigation_articles)));
        assertEquals(2, pager(activity).getCurrentItem());
        assertTrue(activity.navigationListener.onNavigationItemSelected(bar(activity).getMenu().findItem(R.id.navigation_more)));
        assertEquals(4, pager(activity).getCurrentItem());

        // From a page other than zero, back returns to page zero and checks its item instead of
        // finishing.
        activity.onBackPressed();
        assertEquals(0, pager(activity).getCurrentItem());
        assertTrue(bar(activity).getMenu().getItem(0).isChecked());
        assertFalse(activity.isFinishing());

        // Once on page zero, back finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
