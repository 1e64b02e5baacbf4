/*
 * Robolectric tests for the article screen's media pager and the image viewer it opens. tapMedia
 * copies the seeded art_flu article under a new id with only its images field replaced, opens
 * ContainerActivity with frag_c 11 on that id, moves the ViewPager2 to the chosen page, clicks it
 * and returns the intent that click started. Each test checks that intent's target and extras,
 * then builds the target activity from it to see the extras take effect; the second test instead
 * builds the viewer from a hand-written attachment list. settle drains the main looper between
 * steps so callbacks and layout finish before the next lookup.
 */
package app.article;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.VideoPlayActivity;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.ui.ImageZoomActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import messages.MessagesTabFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The article screen's media pager: an image opens the image viewer, an .mp4 the video player. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArticleMediaViewerTest {
    static {
        // Called from the static initializer, so it runs once, when the class loads and before any
        // test method.
        harness.TempStores.use();
    }

    /**
     * Six idles of 250 ms advance the main looper's clock 1.5 s in all, running delayed tasks as
     * they fall due and tasks posted by earlier ones, which a single idle could leave queued.
     */
    private static void settle() {
        for (int i = 0; i < 6; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
    }

    /** Opens a copy of the seeded article with the given media, taps page `page` and returns the started intent. */
    private static Intent tapMedia(String id, int page, String... media) {
        MessagesTabFragmentTest.signIn("patient01");
        // The one-element array lets the lambda hand the snapshot out; doc[0] stays null until the
        // idle on the following lines delivers the success callback.
        DocumentSnapshot[] doc = new DocumentSnapshot[1];
        FirebaseFirestore.getInstance().document("articles/art_flu").get(Source.DEFAULT).addOnSuccessListener(d -> doc[0] = (DocumentSnapshot) d);
        ShadowLooper.idleMainLooper();
        // Copies every field of art_flu into a mutable map and swaps only images, so the new
        // article differs from the seeded one just in its media, e.g. art_vid with one .mp4 url.
        Map<String, Object> fields = new HashMap<>(doc[0].getData());
        fields.put("images", Arrays.asList(media));
        // The write is not awaited here; the idle that follows lets it finish before the activity
        // reads the article.
        FirebaseFirestore.getInstance().document("articles/" + id).set(fields);
        ShadowLooper.idleMainLooper();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("frag_c", 11).putExtra("bun_id", id);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, open).setup().get();
        settle();
        View root = null;
        // root stays null if no ArticleDetailFragment is attached, and the findViewById below then
        // throws.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ArticleDetailFragment) {
                root = fragment.requireView();
            }
        }
        ViewPager2 pager = root.findViewById(R.id.art_media_vp);
        // Jumps without animation so the page is current at once; settle then lets the pager bind
        // that page's holder.
        pager.setCurrentItem(page, false);
        settle();
        // ViewPager2 keeps its pages in an internal RecyclerView as its first child; the holder at
        // the page's adapter position supplies the view to click.
        RecyclerView pages = (RecyclerView) pager.getChildAt(0);
        pages.findViewHolderForAdapterPosition(page).itemView.performClick();
        // Robolectric records started activities instead of launching them; this takes the one the
        // click started, or null if none was.
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Two images with the second (page 1) tapped: the viewer must receive index 1, bun_has false
     * and a bun_att string naming both urls and the article id, then show both in its pager
     * starting at the second.
     */
    @Test
    public void tappingAnImageOpensTheViewerAtThatImage() {
        Intent intent = tapMedia("art_pics", 1, "https://media.example/a.jpg", "https://media.example/b.jpg");
        assertEquals(ImageZoomActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("bun_index", -1));
        assertEquals(false, intent.getBooleanExtra("bun_has", true));
        String items = intent.getStringExtra("bun_att");
        assertTrue(items, items.contains("https://media.example/a.jpg") && items.contains("https://media.example/b.jpg") && items.contains("art_pics"));

        // Builds the viewer from the very intent the tap produced, so the checks below run on the
        // extras the screen really sent.
        ImageZoomActivity viewer = Robolectric.buildActivity(ImageZoomActivity.class, intent).setup().get();
        settle();
        RecyclerView full = viewer.findViewById(R.id.zoomPager);
        assertEquals(View.VISIBLE, full.getVisibility());
        assertEquals(View.GONE, viewer.findViewById(R.id.zoomImageView).getVisibility());
        assertEquals(2, full.getAdapter().getItemCount());
        assertEquals(1, ((LinearLayoutManager) full.getLayoutManager()).findFirstVisibleItemPosition());
    }

    @Test
    public void theViewersPlayButtonPlaysTheChosenVideo() {
        // Only the second entry's serverUrl ends in .mp4; selecting that entry in the strip is
        // what must bring up the play button.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ImageZoomActivity.class).putExtra("bun_att",
                "[{\"localPath\":\"\",\"serverUrl\":\"https://media.example/a.jpg\",\"docID\":\"art_x\"},"
                        + "{\"localPath\":\"\",\"serverUrl\":\"https://media.example/clip.mp4\",\"docID\":\"art_x\"}]");
        ImageZoomActivity viewer = Robolectric.buildActivity(ImageZoomActivity.class, intent).setup().get();
        settle();
        RecyclerView strip = viewer.findViewById(R.id.zoomItemList);
        strip.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(View.VISIBLE, viewer.findViewById(R.id.zoomPlay).getVisibility());
        viewer.findViewById(R.id.zoomPlay).performClick();
        Intent play = shadowOf(viewer).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), play.getComponent().getClassName());
        // Only the file name is compared, so the check holds wherever the file's folder is; the
        // url travels separately as url_p.
        assertEquals("clip.mp4", new File(play.getStringExtra("file_p")).getName());
        assertEquals("https://media.example/clip.mp4", play.getStringExtra("url_p"));
    }

    @Test
    public void tappingAnMp4PlaysItsFile() throws Exception {
        // A single .mp4 on page 0: the tap must start the video player directly rather than the
        // image viewer.
        Intent intent = tapMedia("art_vid", 0, "https://media.example/clip.mp4");
        assertEquals(VideoPlayActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("https://media.example/clip.mp4", intent.getStringExtra("url_p"));
        File file = new File(intent.getStringExtra("file_p"));
        assertEquals("clip.mp4", file.getName());
        // Writes a few bytes so a file exists at the file_p path before the player is built.
        Files.write(file.toPath(), new byte[] {0, 0, 0, 24});

        VideoPlayActivity player = Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
        // The shadow VideoView records the path it was given, which must be file_p's absolute
        // path.
        assertEquals(file.getAbsolutePath(), shadowOf((VideoView) player.findViewById(R.id.videoView)).getVideoPath());
    }
}
