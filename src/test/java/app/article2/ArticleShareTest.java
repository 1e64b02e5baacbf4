/*
 * Checks a row's share action on the doctor's Articles tab from end to end. It signs in as
 * doc_sara, opens the tab on LandingActivity, taps the first row's share button and looks for the
 * ACTION_CHOOSER among the started intents. The shared text must begin with the first 120
 * characters of the article body, or all of it if shorter, followed by a newline. The rest is a
 * link that FirebaseDynamicLinks resolves to a deep link whose art_id is the article's id.
 */
package app.article2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.consultation.model.Article;
import app.ui.util.UiHelpers;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.uidoctor.LandingActivity;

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

/** The doctor's Articles tab: a row's share sends the article's opening with a link back to it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArticleShareTest {
    @org.junit.After
    public void close() {
        // Closes the activities tracked through harness.Closing after the test.
        harness.Closing.closeAll();
    }

    static {
        harness.TempStores.use();
    }

    @Test
    public void aRowsShareSendsItsTextWithALinkToTheArticle() throws Exception {
        UiHelpers.getAppPreferencesEditor(RuntimeEnvironment.getApplication())
                .putString(Authentication.TOKEN_KEY, "token")
                .putString(Authentication.USER_KEY, "{\"id\":\"doc_sara\",\"name_en\":\"Dr. Sara Khaled\",\"clinicId\":\"1\",\"role\":\"2\",\"account_status\":2}")
                .commit();
        messages.MessagesTabFragmentTest.signIn("doc_sara");
        LandingActivity activity = harness.Closing.track(Robolectric.buildActivity(LandingActivity.class).setup()).get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomBar)).setSelectedItemId(2131362605);
        // 8 rounds of 250 ms looper time and 100 ms sleep let the tab attach and load its first
        // page.
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        ArticleListFragment fragment = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            // Only the first ArticleListFragment found is kept.
            if (f instanceof ArticleListFragment && fragment == null) fragment = (ArticleListFragment) f;
        }
        RecyclerView list = fragment.requireView().findViewById(R.id.articleTabRecycler);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        // The item at list position 0 is the one bound to the first laid-out child, whose share
        // button is tapped next.
        Article article = (Article) ((PagedItemAdapter) list.getAdapter()).getCurrentList().get(0);
        list.getChildAt(0).findViewById(R.id.art_item_share).performClick();
        ShadowLooper.idleMainLooper();

        // The landing asked for the notification permission first; the share's chooser follows.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Earlier started intents are skipped. The loop stops at the first chooser or when no
        // started intents remain.
        while (chooser != null && !Intent.ACTION_CHOOSER.equals(chooser.getAction())) {
            chooser = shadowOf(activity).getNextStartedActivity();
        }
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the actual send intent in EXTRA_INTENT, and the shared text is read
        // from that inner intent.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // For example, a 300-character body gives its first 120 characters, while an 80-character
        // body is used whole.
        String opening = article.text.substring(0, Math.min(120, article.text.length()));
        assertTrue(text.startsWith(opening + "\n"));
        // The link, opened, leads back to the article by its id (art_id).
        Uri link = Uri.parse(text.substring(opening.length() + 1));
        // getDynamicLink on an ACTION_VIEW intent for the link resolves it to its deep link.
        Uri deepLink = FirebaseDynamicLinks.getInstance().getDynamicLink(new Intent(Intent.ACTION_VIEW, link)).getResult().getLink();
        assertEquals(article.id, deepLink.getQueryParameter("art_id"));
    }
}
