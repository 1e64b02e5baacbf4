/*
 * Exercises the doctor landing's Articles tab as doc_sara under Robolectric. openTab commits a
 * doctor session, signs in, builds a LandingActivity tracked by harness.Closing, selects the tab
 * on the bottom bar and returns the first ArticleListFragment it finds. Tests then drive the tab
 * row, the clinic chips, the row menus and the add button, reading the paged adapter's current
 * list, the chip adapter's items and the intents the activity starts. The store is shared by the
 * class's tests, so the delete in one test changes which articles later tests see.
 */
package app.article2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.consultation.model.Article;
import app.dialog.BaseDialogFragment;
import app.ui.util.UiHelpers;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.tabs.TabLayout;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.uidoctor.LandingActivity;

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
import org.robolectric.shadows.ShadowPopupMenu;

import session.Authentication;

/** The doctor landing's Articles tab, signed in as the seeded writer doc_sara (art_bp). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArticleListFragmentTest {
    @org.junit.After
    public void close() {
        // Runs after every test, handing the activities tracked in openTab back to
        // harness.Closing.
        harness.Closing.closeAll();
    }

    static {
        harness.TempStores.use();
    }

    /**
     * Kept in a field so tests that only receive the fragment or list can still read the intents
     * this activity started.
     */
    private LandingActivity activity;

    private ArticleListFragment openTab() throws Exception {
        UiHelpers.getAppPreferencesEditor(RuntimeEnvironment.getApplication())
                .putString(Authentication.TOKEN_KEY, "token")
                .putString(Authentication.USER_KEY, "{\"id\":\"doc_sara\",\"name_en\":\"Dr. Sara Khaled\",\"clinicId\":\"1\",\"role\":\"2\",\"account_status\":2}")
                .commit();
        messages.MessagesTabFragmentTest.signIn("doc_sara");
        // The activity is registered with harness.Closing so the After hook can close it.
        activity = harness.Closing.track(Robolectric.buildActivity(LandingActivity.class).setup()).get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomBar)).setSelectedItemId(2131362605);
        // The tab's fragment and its first page load asynchronously, so the fragment manager is
        // searched only after settling.
        settle();
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ArticleListFragment) {
                return (ArticleListFragment) f;
            }
        }
        // The test fails outright if the tab never attached an ArticleListFragment.
        throw new AssertionError("no Articles tab");
    }

    /**
     * 8 rounds: 2 s of looper time and 0.8 s of real sleep for background loads to post back.
     */
    private static void settle() throws Exception {
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    /**
     * The ids come from the adapter's current list, which holds every loaded item, not only the
     * rows that are laid out.
     */
    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        for (Object item : ((PagedItemAdapter) list.getAdapter()).getCurrentList()) {
            ids.add(((Article) item).id);
        }
        return ids;
    }

    @Test
    public void theSecondTabListsTheDoctorsOwnAndDeleteRemovesOneAfterConfirming() throws Exception {
        ArticleListFragment fragment = openTab();
        RecyclerView list = fragment.requireView().findViewById(R.id.articleTabRecycler);
        // The first tab lists both seeded articles in this order, including art_flu, which is not
        // doc_sara's own.
        assertEquals(List.of("art_bp", "art_flu"), ids(list));
        // The clinic chips ("all" first) narrow the list to one clinic.
        RecyclerView chips = fragment.requireView().findViewById(R.id.articleTabClinics);
        // The chips row keeps 8 dp at its start and end.
        android.view.ViewGroup.MarginLayoutParams chipsMargins = (android.view.ViewGroup.MarginLayoutParams) chips.getLayoutParams();
        // dpToPx returns a float, and it is cast to int to compare with the integer margins.
        assertEquals(List.of((int) app.ui.util.UiHelpers.dpToPx(8.0f), (int) app.ui.util.UiHelpers.dpToPx(8.0f)), List.of(chipsMargins.leftMargin, chipsMargins.rightMargin));
        chips.measure(0, 0);
        // The chips need a layout pass before their adapter binds rows.
        chips.layout(0, 0, 1080, 200);
        K3.ItemAdapter chipAdapter = (K3.ItemAdapter) chips.getAdapter();
        // itemConfig is invoked directly with the chip for clinic "2", position 0 and an empty
        // string, in place of tapping that chip.
        for (Object chip : chipAdapter.items) {
            if ("2".equals(((app.consultation.model.DoctorProfileClinicUi) chip).model.getId())) {
                chipAdapter.itemConfig.invoke(chips, 0, chip, "");
            }
        }
        settle();
        // Only art_flu belongs to clinic "2", so the chip narrows the list to it.
        assertEquals(List.of("art_flu"), ids(list));
        // The clinic selection is cleared before switching tabs, so the second tab's list is not
        // also narrowed to clinic "2".
        fragment.getViewModel().selectedClinic.setValue(null);
        TabLayout tabs = fragment.requireView().findViewById(R.id.articleListTabs);
        tabs.getTabAt(1).select();
        settle();
        // The second tab holds only the signed-in doctor's own article.
        assertEquals(List.of("art_bp"), ids(list));
        for (Object chip : chipAdapter.items) { // a tab change checks the "all" chip alone
            app.consultation.model.DoctorProfileClinicUi clinic = (app.consultation.model.DoctorProfileClinicUi) chip;
            // fragment.defaultId is the id of the "all" chip, the only chip still checked after
            // the tab change.
            assertEquals(fragment.defaultId.equals(clinic.model.getId()), clinic.checked);
        }

        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // Rows exist only after the measure and layout above, and the first row's menu button
        // opens a PopupMenu.
        list.getChildAt(0).findViewById(R.id.art_item_menu).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Menu item 2 leads to the confirmation dialog checked below, while item 1 starts the edit
        // screen (see the test that opens the edit screen).
        menu.getMenu().performIdentifierAction(2, 0);
        ShadowLooper.idleMainLooper();
        // The confirmation is a BaseDialogFragment tagged "logo" in the tab's child fragment
        // manager.
        BaseDialogFragment dialog = (BaseDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("logo");
        dialog.requireView().findViewById(2131362126).performClick();
        settle();
        // Once confirmed, art_bp is deleted and the own-articles tab is empty.
        assertEquals(List.of(), ids(list));
        tabs.getTabAt(0).select();
        settle();
        // The first tab reloads without the deleted article, leaving only art_flu.
        assertEquals(List.of("art_flu"), ids(list));
    }

    @Test
    public void theTabsArePillsTheirListenerIsHeldAndAChosenClinicsChipIsChecked() throws Exception {
        ArticleListFragment fragment = openTab();
        TabLayout tabs = fragment.requireView().findViewById(R.id.articleListTabs);
        // The TabLayout background is a GradientDrawable filled with article_tab_background.
        assertEquals(fragment.requireContext().getColor(R.color.article_tab_background),
                ((android.graphics.drawable.GradientDrawable) tabs.getBackground()).getColor().getDefaultColor());
        // With a stretched indicator the highlight fills the whole tab, which gives the pill look.
        assertEquals(TabLayout.INDICATOR_GRAVITY_STRETCH, tabs.getTabIndicatorGravity());
        int held = 0;
        // Counting the ArticleFragmentHolder instances among the TabLayout's registered listeners
        // shows the holder is registered exactly once.
        for (Object listener : app.read.options.ViewUtils.tabSelectedListeners(tabs)) {
            if (listener instanceof ArticleFragmentHolder) held++;
        }
        assertEquals(1, held);
        RecyclerView chips = fragment.requireView().findViewById(R.id.articleTabClinics);
        K3.ItemAdapter chipAdapter = (K3.ItemAdapter) chips.getAdapter();
        chips.measure(0, 0);
        chips.layout(0, 0, 1080, 200);
        // The loop runs over a copy, so it is not disturbed if invoking the chip changes the
        // adapter's items.
        for (Object chip : new ArrayList<Object>(chipAdapter.items)) {
            if ("2".equals(((app.consultation.model.DoctorProfileClinicUi) chip).model.getId())) {
                chipAdapter.itemConfig.invoke(chips, 0, chip, "");
            }
        }
        settle();
        for (Object chip : chipAdapter.items) {
            app.consultation.model.DoctorProfileClinicUi clinic = (app.consultation.model.DoctorProfileClinicUi) chip;
            // After picking clinic "2", that chip alone is checked, and the "all" chip is
            // unchecked too.
            assertEquals("2".equals(clinic.model.getId()), clinic.checked);
        }
        // The chips' rows: "all" shows its grid label, a clinic its name, selected when checked.
        chips.measure(0, 0);
        // A second layout pass rebinds the rows with the new checked states before their views are
        // read.
        chips.layout(0, 0, 1080, 200);
        for (int i = 0; i < chips.getChildCount(); i++) {
            android.view.View row = chips.getChildAt(i);
            // Each child is matched to its item by adapter position rather than by child index.
            app.consultation.model.DoctorProfileClinicUi clinic = (app.consultation.model.DoctorProfileClinicUi) chipAdapter.items.get(chips.getChildAdapterPosition(row));
            boolean all = fragment.defaultId.equals(clinic.model.getId());
            // The grid label is VISIBLE only on the "all" chip. Clinic chips keep it INVISIBLE, so
            // it still takes up space.
            assertEquals(all ? android.view.View.VISIBLE : android.view.View.INVISIBLE, row.findViewById(R.id.gridLayout).getVisibility());
            if (!all) {
                android.widget.TextView name = row.findViewById(R.id.tvClinicName);
                assertEquals(clinic.model.getNameAr(), name.getText().toString());
                // A clinic chip shows its Arabic name, and the name view's selected state follows
                // checked.
                assertEquals(clinic.checked, name.isSelected());
            }
        }
    }

    /** The tab's article list, laid out on a 1080 × 1920 screen. */
    private RecyclerView laidOutList() throws Exception {
        // measure(0, 0) passes unspecified specs, and the fixed 1080 × 1920 layout bounds make the
        // list create its visible rows.
        RecyclerView list = openTab().requireView().findViewById(R.id.articleTabRecycler);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }

    @Test
    public void aRowOpensTheArticleAndEditOpensTheEditScreen() throws Exception {
        RecyclerView list = laidOutList();
        // Tapping the row itself starts screen code 11.
        list.getChildAt(0).performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(11, open.getIntExtra("frag_c", -1));
        list.getChildAt(0).findViewById(R.id.art_item_menu).performClick();
        // Menu item 1 starts the edit screen, code 29, with the article JSON in bun_u.
        ShadowPopupMenu.getLatestPopupMenu().getMenu().performIdentifierAction(1, 0);
        Intent edit = shadowOf(activity).getNextStartedActivity();
        assertEquals(29, edit.getIntExtra("frag_c", -1));
        // The store is shared by the class's tests, so the first row is whichever article is left.
        assertEquals(true, edit.getStringExtra("bun_u").contains("\"id\":\"" + ids(list).get(0) + "\""));
    }

    /** The row menu (edit, delete) shows on the signed-in doctor's own articles only. */
    @Test
    public void anotherDoctorsArticleHasNoEditOrDeleteMenu() throws Exception {
        RecyclerView list = laidOutList();
        int others = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            // Each laid-out child is matched to its article by adapter position.
            Article article = (Article) ((PagedItemAdapter) list.getAdapter()).getCurrentList().get(list.getChildAdapterPosition(list.getChildAt(i)));
            boolean own = "doc_sara".equals(article.writerId);
            if (!own) others++;
            // On other doctors' articles the menu is GONE, not just INVISIBLE.
            assertEquals(own ? View.VISIBLE : View.GONE, list.getChildAt(i).findViewById(R.id.art_item_menu).getVisibility());
        }
        // At least one article must belong to another doctor, otherwise the loop would have
        // checked nothing.
        assertEquals(true, others > 0);
    }

    @Test
    public void theOwnArticlesTabsAddButtonOpensTheCreateScreen() throws Exception {
        ArticleListFragment fragment = openTab();
        android.view.View add = fragment.requireView().findViewById(R.id.fab_tools);
        // The add button stays hidden on the first tab and appears only on the own-articles tab.
        assertEquals(android.view.View.GONE, add.getVisibility());
        ((TabLayout) fragment.requireView().findViewById(R.id.articleListTabs)).getTabAt(1).select();
        settle();
        assertEquals(android.view.View.VISIBLE, add.getVisibility());
        // The add button gets its tutorial tip once (target 24).
        assertEquals(true, app.ui.util.UiHelpers.getAppPreferences(fragment.requireContext()).getBoolean("target_v_24_shown", false));
        // Tapping add starts the create screen, code 17.
        add.performClick();
        assertEquals(17, org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity().getIntExtra("frag_c", -1));
    }
}
