/*
 * Robolectric tests for ArticleTabFragment both inside the patient landing's pager and inside
 * ContainerActivity opened with frag_c 10 for one writer. openLanding builds LandingActivity
 * through harness.Closing.track, and the @After hook calls harness.Closing.closeAll; articlesTab
 * pages the landing pager until the fragment is attached. The tests read the paged adapter's
 * current list through ids, give lists a manual layout pass with lay so RecyclerView creates child
 * views, then click chips, rows and the share button. They check the view model's clinicId, the
 * filtered ids, row texts and the intents started. settle alternates looper idles with short real
 * sleeps so background work can post back.
 */
package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.consultation.model.Article;
import app.consultation.model.DoctorProfileClinicUi;

import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.ui.LandingActivity;

import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import K3.ItemAdapter;
import K3.PagedItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The patient landing's Articles tab: the seeded articles, paged; a clinic chip filters them; a row opens the article (frag_c 11). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArticleTabFragmentTest {
    static {
        // Called from the static initializer, so it runs once, when the class loads and before any
        // test method.
        harness.TempStores.use();
    }

    /**
     * JUnit runs this after each test method, whether the test passed or failed.
     */
    @org.junit.After
    public void closeActivities() {
        harness.Closing.closeAll();
    }

    /**
     * Eight passes, each advancing the main looper 250 ms and then sleeping 50 ms of real time;
     * the real sleep gives work on background threads time to finish and post its results before
     * the next idle runs them.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /**
     * Gathers the current list's ids into a TreeSet, so the string is sorted and free of
     * duplicates, e.g. "[art_bp, art_flu]" whatever order the rows are in.
     */
    private static String ids(View list) {
        TreeSet<String> ids = new TreeSet<>();
        for (Object item : ((PagedItemAdapter) ((RecyclerView) list).getAdapter()).getCurrentList()) {
            ids.add(((Article) item).id);
        }
        return ids.toString();
    }

    /**
     * Measures and lays out at a fixed 720 x 1280 px; RecyclerView only creates and binds child
     * views during layout, so without this getChildAt and findViewHolderForAdapterPosition can
     * return null.
     */
    private static void lay(RecyclerView list) {
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
    }

    private static LandingActivity openLanding() {
        return harness.Closing.track(Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup()).get();
    }

    /** Pages through the patient landing until its Articles tab is built. */
    private static ArticleTabFragment articlesTab(LandingActivity activity) throws InterruptedException {
        ViewPager2 pager = activity.findViewById(R.id.landingPager);
        ArticleTabFragment tab = null;
        // Tries pages 0 to 3, stopping at the first after which an ArticleTabFragment is attached,
        // since a pager page's fragment may not be built until that page is shown.
        for (int page = 0; page < 4 && tab == null; page++) {
            pager.setCurrentItem(page, false);
            settle();
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof ArticleTabFragment) {
                    tab = (ArticleTabFragment) f;
                }
            }
        }
        // Fails the test if none of the four pages produced the tab.
        assertNotNull(tab);
        return tab;
    }

    @Test
    public void theArticlesTabListsTheArticlesAndAClinicChipFiltersThem() throws Exception {
        LandingActivity activity = openLanding();
        ArticleTabFragment tab = articlesTab(activity);
        View root = tab.requireView();
        // Before any chip is clicked, both seeded articles are listed.
        assertEquals("[art_bp, art_flu]", ids(root.findViewById(R.id.articleTabRecycler)));

        // The chips: "all" first and checked, then the open clinics.
        RecyclerView chips = root.findViewById(R.id.articleTabClinics);
        assertEquals(View.VISIBLE, chips.getVisibility());
        ItemAdapter chipAdapter = (ItemAdapter) chips.getAdapter();
        assertEquals(4, chipAdapter.items.size());
        assertEquals(true, ((DoctorProfileClinicUi) chipAdapter.items.get(0)).checked);
        lay(chips);
        // the chips stand side by side, so more than "all" shows in the row
        assertEquals(true, chips.getChildCount() > 1);
        // Scans for the chip whose clinic id is "2"; if no chip has it, the index runs past the
        // list and get throws.
        int pediatrics = 0;
        while (!((DoctorProfileClinicUi) chipAdapter.items.get(pediatrics)).model.getId().equals("2")) {
            pediatrics++;
        }
        // Scrolls the chip into range and lays out again, so a holder exists at that position even
        // if the row was too narrow to show it.
        chips.scrollToPosition(pediatrics);
        lay(chips);
        chips.findViewHolderForAdapterPosition(pediatrics).itemView.performClick();
        settle();
        // The click puts the chip's clinic id into the view model's clinicId, and after settle the
        // list holds only art_flu.
        assertEquals("2", tab.getViewModel().clinicId.getValue());
        // the check moves from "all" to the chosen chip
        assertEquals(false, ((DoctorProfileClinicUi) chipAdapter.items.get(0)).checked);
        assertEquals(true, ((DoctorProfileClinicUi) chipAdapter.items.get(pediatrics)).checked);
        assertEquals("[art_flu]", ids(root.findViewById(R.id.articleTabRecycler)));

        // The "all" chip shows every clinic's articles again; a row opens the article.
        chips.scrollToPosition(0);
        lay(chips);
        chips.findViewHolderForAdapterPosition(0).itemView.performClick();
        settle();
        RecyclerView list = root.findViewById(R.id.articleTabRecycler);
        assertEquals("[art_bp, art_flu]", ids(list));
        lay(list);
        // Clicking child 0 starts an intent with frag_c 11 and a bun_mo string that must contain
        // the quoted id art_bp.
        list.getChildAt(0).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(11, opened.getIntExtra("frag_c", -1));
        assertEquals(true, opened.getStringExtra("bun_mo").contains("\"art_bp\""));
        // A row's share sends the article's opening with a link carrying its id.
        list.getChildAt(0).findViewById(R.id.art_item_share).performClick();
        Intent chooser = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The link is taken as the text's last line; lastIndexOf returns -1 when there is no
        // newline, so the +1 makes the whole text the link.
        Uri link = Uri.parse(text.substring(text.lastIndexOf('\n') + 1));
        Intent view = new Intent(Intent.ACTION_VIEW, link);
        // Resolving the link through FirebaseDynamicLinks must give a deep link whose art_id query
        // parameter is the row's id.
        assertEquals("art_bp", com.google.firebase.dynamiclinks.FirebaseDynamicLinks.getInstance().getDynamicLink(view).getResult().getLink().getQueryParameter("art_id"));
    }

    @Test
    public void aRowShowsItsArticleAndOpensItWithItsImageTimeAndClinicShared() throws Exception {
        LandingActivity activity = openLanding();
        ArticleTabFragment tab = articlesTab(activity);
        RecyclerView list = tab.requireView().findViewById(R.id.articleTabRecycler);
        lay(list);
        View row = list.getChildAt(0);
        // Maps the row back to its Article through its adapter position, so the checks hold
        // whichever article lays out first.
        Article article = (Article) ((PagedItemAdapter) list.getAdapter()).getCurrentList().get(list.getChildAdapterPosition(row));
        assertEquals(article.title, text(row, R.id.art_item_title));
        assertEquals(article.writerNameAr, text(row, R.id.art_item_writer));
        assertEquals(article.clinicAr, text(row, R.id.art_item_clinic));
        assertEquals(String.valueOf(article.viewCount), text(row, R.id.art_item_views));
        // Only the time text's presence is checked, not its wording.
        assertEquals(false, text(row, R.id.art_item_time).isEmpty());
        // the patient's rows have no edit menu
        assertEquals(View.GONE, row.findViewById(R.id.art_item_menu).getVisibility());

        // The "all" chip shows its grid label instead of a name.
        RecyclerView chips = tab.requireView().findViewById(R.id.articleTabClinics);
        // Position 0 is the "all" chip, which uses its grid label while its name is only made
        // invisible, so it still keeps its space.
        View all = chip(chips, 0);
        assertEquals(View.VISIBLE, all.findViewById(R.id.gridLayout).getVisibility());
        assertEquals(View.INVISIBLE, all.findViewById(R.id.name).getVisibility());
        assertEquals(View.VISIBLE, chip(chips, 1).findViewById(R.id.name).getVisibility());

        // The row opens the article with the scene transition's options.
        row.performClick();
        // getNextStartedActivityForResult also captures the options Bundle; a non-null one shows
        // the row passed transition options when starting the article.
        org.robolectric.shadows.ShadowActivity.IntentForResult opened = Shadows.shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(11, opened.intent.getIntExtra("frag_c", -1));
        assertNotNull(opened.options);
    }

    /**
     * The first layout gives the list its size so scrollToPosition can act; the second applies the
     * scroll and binds a holder at that position for findViewHolderForAdapterPosition to return.
     */
    private static View chip(RecyclerView chips, int position) {
        lay(chips);
        chips.scrollToPosition(position);
        lay(chips);
        return chips.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Casts the found view to TextView, so every id passed here must name a text view in the row.
     */
    private static String text(View row, int id) {
        return ((android.widget.TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void theTabOpenedForOneWriterListsOnlyTheirArticles() throws Exception {
        // A doctor profile's "articles" opens frag_c 10 with the writer's id as "docid".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.solletor.tabibipatients.ContainerActivity.class).putExtra("frag_c", 10).putExtra("docid", "doc_sara");
        com.solletor.tabibipatients.ContainerActivity activity = harness.Closing.track(Robolectric.buildActivity(com.solletor.tabibipatients.ContainerActivity.class, intent).setup()).get();
        settle();
        ArticleTabFragment tab = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ArticleTabFragment) {
                tab = (ArticleTabFragment) f;
            }
        }
        assertNotNull(tab);
        assertEquals("[art_bp]", ids(tab.requireView().findViewById(R.id.articleTabRecycler)));
        // The clinic chips keep 8 dp at the row's start and end.
        android.view.ViewGroup.MarginLayoutParams margins = (android.view.ViewGroup.MarginLayoutParams) tab.requireView().findViewById(R.id.articleTabClinics).getLayoutParams();
        // The int cast truncates dpToPx's float, matching the whole-pixel margins it is compared
        // with.
        assertEquals((int) app.ui.util.UiHelpers.dpToPx(8.0f), margins.leftMargin);
        assertEquals((int) app.ui.util.UiHelpers.dpToPx(8.0f), margins.rightMargin);
    }
}
