/*
 * Tests the Discussions tab of the doctor landing screen under Robolectric. openTab stores the
 * doctor's preferences, signs in with a custom token and selects the tab through the bottom bar.
 * It then returns the DiscussListFragment it finds among the activity's fragments. ids reads the
 * discussion ids in the paged adapter's current list, in order. One test uses ids to check
 * ordering and filters. The other checks the frag_c and id_bun extras on the intents started by
 * the add button and by a row.
 */
package app.discuss;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.consultation.Discuss;
import app.ui.util.UiHelpers;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.uidoctor.LandingActivity;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import K3.PagedItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import session.Authentication;

/** The doctor landing's Discussions tab: the seeded discussions, paged; the filters; the add button and a row's intents. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DiscussListFragmentTest {
    @org.junit.After
    public void close() {
        harness.Closing.closeAll();
    }

    static {
        // Runs once when the class loads, before the first test signs in.
        harness.TempStores.use();
    }

    /**
     * Kept in a field so a test can read the intents the landing activity started after openTab
     * returns.
     */
    private LandingActivity activity;

    /**
     * Follows the same sign-in steps as the Kotlin helpers: committed preferences, a custom token
     * for doctor01, and then a tracked landing activity.
     */
    private DiscussListFragment openTab() throws Exception {
        UiHelpers.getAppPreferencesEditor(RuntimeEnvironment.getApplication())
                .putString(Authentication.TOKEN_KEY, "token")
                .putString(Authentication.USER_KEY, "{\"id\":\"doctor01\",\"name_en\":\"Dr. Sami Haddad\",\"clinicId\":\"1\","
                        + "\"clinicEn\":\"Internal medicine\",\"role\":\"2\",\"account_status\":2}")
                .commit();
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"doctor01\"}".getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        activity = harness.Closing.track(Robolectric.buildActivity(LandingActivity.class).setup()).get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomBar)).setSelectedItemId(2131362607);
        settle();
        // Returns the first DiscussListFragment attached to the activity. If selecting the tab
        // attached none, the test fails with an AssertionError.
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DiscussListFragment) {
                return (DiscussListFragment) f;
            }
        }
        throw new AssertionError("no Discussions tab");
    }

    /**
     * Eight rounds of 250 ms looper time plus 100 ms of real sleep, the same pump the Kotlin tests
     * use.
     */
    private void settle() throws Exception {
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    private static List<String> ids(DiscussListFragment fragment) {
        // getCurrentList holds only the items loaded so far. Every item is cast to Discuss, so any
        // other item type fails with a ClassCastException.
        PagedItemAdapter adapter = (PagedItemAdapter) ((RecyclerView) fragment.requireView().findViewById(R.id.recyclerView)).getAdapter();
        List<String> ids = new ArrayList<>();
        for (Object item : adapter.getCurrentList()) {
            ids.add(((Discuss) item).id);
        }
        return ids;
    }

    @Test
    public void theTabListsTheDiscussionsNewestFirstAndTheFiltersNarrowThem() throws Exception {
        DiscussListFragment fragment = openTab();
        // The three seeded discussions, newest first.
        assertEquals(List.of("disc_fever", "disc_rash", "disc_growth"), ids(fragment));
        // The doctor's clinic ("1"), then the doctor's own.
        fragment.requireView().findViewById(R.id.secondButton).performClick();
        settle();
        assertEquals(List.of("disc_fever", "disc_rash"), ids(fragment));
        fragment.requireView().findViewById(R.id.thirdButton).performClick();
        settle();
        assertEquals(List.of("disc_fever"), ids(fragment));
        // After the narrower filter is pressed, its button must be the one marked selected.
        assertEquals(true, fragment.requireView().findViewById(R.id.thirdButton).isSelected());
    }

    @Test
    public void addOpensTheCreateScreenAndARowOpensTheDiscussion() throws Exception {
        DiscussListFragment fragment = openTab();
        // The add click records an intent. A -1 default makes a missing frag_c extra fail the
        // check against 19.
        fragment.requireView().findViewById(R.id.add_btn).performClick();
        Intent add = shadowOf(activity).getNextStartedActivity();
        assertEquals(19, add.getIntExtra("frag_c", -1));
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerView);
        // Forces a layout pass so the list has row views before getChildAt(1).
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Row 1 is disc_rash, matching the order asserted in the first test, so the detail intent
        // must carry frag_c 20 and that id.
        View row = list.getChildAt(1);
        row.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(20, open.getIntExtra("frag_c", -1));
        assertEquals("disc_rash", open.getStringExtra("id_bun"));
    }
}
