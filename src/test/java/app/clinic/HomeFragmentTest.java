/*
 * Robolectric tests that start the landing activity with setup() and check what its Home tab shows
 * and where its taps lead. Firestore data is written before the activity is built. The main looper
 * is then idled in short rounds with real sleeps between them, so results that arrive from
 * Firestore's own threads can reach the UI. RecyclerViews are measured and laid out by hand so
 * their rows exist. Each tap's outcome is read from the activity's shadow as the next started
 * Intent, which that call consumes. Activities passed to harness.Closing.track are closed after
 * every test.
 */
package app.clinic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.data.model.Clinic;
import com.solletor.tabibipatients.ui.LandingActivity;

import java.util.concurrent.TimeUnit;

import K3.ItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The patient landing's Home tab: the seeded clinics, a clinic tap, a top doctor's tap and its photo's, the article cards and their share, "show more". */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeFragmentTest {
    static {
        // A static initializer runs once, when the class is initialized, so TempStores.use has run
        // before any test here builds an activity or touches Firestore.
        harness.TempStores.use();
    }

    /**
     * JUnit runs this after every test, passed or failed, so tracked activities from one test do
     * not carry into the next.
     */
    @org.junit.After
    public void closeActivities() {
        harness.Closing.closeAll();
    }

    /** The home's refresh reads the news for patients (types 1 and 3, active) and runs them under the header. */
    @Test
    public void theHomeShowsThePatientsNews() throws Exception {
        // Three active news documents of types 1, 2 and 3 are written, and the expected marquee
        // holds only the first and third. The set() calls are not awaited; the idling rounds below
        // give them time.
        com.google.firebase.firestore.FirebaseFirestore store = com.google.firebase.firestore.FirebaseFirestore.getInstance();
        store.document("news/n1").set(news("Clinic hours change", 1));
        store.document("news/n2").set(news("For doctors only", 2));
        store.document("news/n3").set(news("Flu shots this week", 3));
        LandingActivity activity = harness.Closing.track(Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup()).get();
        // Eight rounds of 250 ms looper time and 50 ms real sleep give 2 s of virtual time and
        // about 0.4 s of wall time, during which callbacks posted from other threads can land.
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        TextView marquee = activity.findViewById(com.solletor.tabibipatients.R.id.homeMarquee);
        assertEquals(View.VISIBLE, marquee.getVisibility());
        // The expected text is the two patient headlines, n1 then n3, joined by two spaces, a pipe
        // and two spaces.
        assertEquals("Clinic hours change  |  Flu shots this week", marquee.getText().toString());
    }

    /**
     * Builds one news document with the type stored as a long; every document made here is active.
     */
    private static java.util.Map<String, Object> news(String text, long type) {
        java.util.Map<String, Object> news = new java.util.HashMap<>();
        news.put("text", text);
        news.put("type", type);
        news.put("active", true);
        return news;
    }

    @Test
    public void theHomeTabShowsTheClinicsAndATapOpensTheClinic() throws Exception {
        // update() only changes documents that already exist, so these ids must be in the seeded
        // data. Each gets a picture URL with a common prefix, which the photo tap below checks
        // for.
        for (String doctor : new String[] {"doctor01", "doctor02", "doc_sara", "doc_omar", "doc_lina"}) { // each with a picture
            com.google.firebase.firestore.FirebaseFirestore.getInstance().document("docs/" + doctor)
                    .update(java.util.Map.of("avatar_url", "https://example.com/" + doctor + ".jpg"));
        }
        LandingActivity activity = harness.Closing.track(Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup()).get();
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        RecyclerView clinics = activity.findViewById(2131362471);
        assertEquals(View.VISIBLE, clinics.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(2131362469).getVisibility());
        StringBuilder ids = new StringBuilder();
        // The adapter's items are cast to Clinic and their ids joined by spaces; trim drops the
        // trailing space, so three clinics give "1 2 3".
        for (Object item : ((ItemAdapter) clinics.getAdapter()).items) {
            ids.append(((Clinic) item).getId()).append(' ');
        }
        assertEquals("1 2 3", ids.toString().trim());

        // A RecyclerView has no child views until it is measured and laid out, so it gets an exact
        // 720 by 1280 box. Child 1 is the second row, the clinic with id "2", which is why bun_id
        // must be "2".
        clinics.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        clinics.layout(0, 0, 720, 1280);
        clinics.getChildAt(1).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(8, opened.getIntExtra("frag_c", -1));
        assertEquals("2", opened.getStringExtra("bun_id"));

        // The top doctors' carousel: a card opens that doctor's profile.
        RecyclerView doctors = activity.findViewById(2131362481);
        // The width is exact, and the height is capped at 400 with AT_MOST so the row may size
        // itself. Without this layout, getChildAt(0) would be null.
        doctors.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        doctors.layout(0, 0, 720, 400);
        doctors.getChildAt(0).performClick();
        assertEquals(9, Shadows.shadowOf(activity).getNextStartedActivity().getIntExtra("frag_c", -1));
        // The card's photo opens the image viewer with the doctor's picture instead.
        doctors.getChildAt(0).findViewById(com.solletor.tabibipatients.R.id.docProfileAvatar).performClick();
        Intent viewer = Shadows.shadowOf(activity).getNextStartedActivity();
        // The viewer's bun_att extra must carry the prefix written by the update() calls at the
        // top, so the card used the doctor's avatar_url. The message argument shows the actual
        // value on failure.
        assertEquals(com.solletor.tabibipatients.ui.ImageZoomActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra("bun_att"), viewer.getStringExtra("bun_att").contains("https://example.com/"));

        // The seeded articles' cards show their titles; a card opens the article (frag_c 11).
        RecyclerView articles = activity.findViewById(com.solletor.tabibipatients.R.id.homeArticleRecycler);
        articles.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        articles.layout(0, 0, 720, 1280);
        StringBuilder titles = new StringBuilder();
        // Each row's title is followed by '|'. The check uses contains, so the two seeded titles
        // may come in any order, with other rows between them.
        for (int i = 0; i < articles.getChildCount(); i++) {
            titles.append(((TextView) articles.getChildAt(i).findViewById(com.solletor.tabibipatients.R.id.txtTitle)).getText()).append('|');
        }
        assertTrue(titles.toString(), titles.toString().contains("Flu season and children|") && titles.toString().contains("Checking your blood pressure at home|"));
        articles.getChildAt(0).performClick();
        assertEquals(11, Shadows.shadowOf(activity).getNextStartedActivity().getIntExtra("frag_c", -1));
        // A card's share icon shares the article instead, with its id in the link.
        articles.getChildAt(0).findViewById(com.solletor.tabibipatients.R.id.imgShare).performClick();
        // Only the chooser action is checked; the shared text is not read.
        assertEquals(Intent.ACTION_CHOOSER, Shadows.shadowOf(activity).getNextStartedActivity().getAction());

        // The articles' "show more" shows the Articles tab, with its item checked.
        activity.findViewById(2131362461).performClick();
        // The pager's page and the bottom navigation's checked item are both asserted, so the two
        // must agree after the tap.
        assertEquals(2, ((androidx.viewpager2.widget.ViewPager2) activity.findViewById(com.solletor.tabibipatients.R.id.landingPager)).getCurrentItem());
        assertEquals(com.solletor.tabibipatients.R.id.navigation_articles, ((com.google.android.material.bottomnavigation.BottomNavigationView) activity.findViewById(com.solletor.tabibipatients.R.id.landingBottomNav)).getSelectedItemId());

        // This view is found by its raw id; its tap must start the screen with frag_c 7.
        activity.findViewById(2131362473).performClick();
        assertEquals(7, Shadows.shadowOf(activity).getNextStartedActivity().getIntExtra("frag_c", -1));
    }

    @Test
    public void theTopDoctorsCarouselAdvancesOnItsTickAndTheIndicatorFollows() throws Exception {
        LandingActivity activity = harness.Closing.track(Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup()).get();
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        RecyclerView doctors = activity.findViewById(2131362481);
        doctors.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        doctors.layout(0, 0, 720, 400);
        com.rd.PageIndicatorView indicator = activity.findViewById(2131362733);
        // The indicator is on the first doctor before any tick has run.
        assertEquals(0, indicator.getSelection());
        // One tick (four seconds) moves the carousel from the first doctor to the second. The
        // launchWhenResumed dispatcher has no delay of its own, so the tick waits in real time.
        Thread.sleep(4300);
        // After the real wait, 4300 ms of looper time runs the posted tick and the indicator
        // update it causes, moving the selection from 0 to 1.
        ShadowLooper.idleMainLooper(4300, TimeUnit.MILLISECONDS);
        assertEquals(1, indicator.getSelection());
    }

    @Test
    public void focusingTheSearchDimsTheHomeBehindItAndLeavingItClearsTheDim() throws Exception {
        LandingActivity activity = harness.Closing.track(Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup()).get();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // This is the SearchView's inner text field, found by its AppCompat id. The test calls
        // that field's focus listener directly rather than moving real focus.
        View query = activity.findViewById(com.solletor.tabibipatients.R.id.homeSearchView).findViewById(androidx.appcompat.R.id.search_src_text);
        View dim = activity.findViewById(com.solletor.tabibipatients.R.id.homeSearchBg);
        query.getOnFocusChangeListener().onFocusChange(query, true);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, dim.getVisibility());
        // After a second of idling, the dim layer must be nearly opaque, 0.97 within 0.01.
        assertEquals(0.97f, dim.getAlpha(), 0.01f);
        query.getOnFocusChangeListener().onFocusChange(query, false);
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // Losing focus must make the layer GONE, not just INVISIBLE.
        assertEquals(View.GONE, dim.getVisibility());
    }
}
