/*
 * Drives the article screen under Robolectric. Each test signs a user in and opens
 * ContainerActivity with frag_c 11 and an article id. It then lets the main looper and background
 * work settle, and checks both the shown views and the Firestore documents read back afterwards.
 * Store reads go through listeners that fire on the main looper, so every read is followed by an
 * idle before its captured value is used. The export tests also inspect MediaStore's Downloads
 * collection and the latest toast.
 */
package app.article;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.google.firebase.firestore.Source;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.dialog.BaseDialogFragment;
import app.read.options.ViewUtils;
import messages.MessagesTabFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The article screen (frag_c 11) opened with an article id: the seeded article, its read, likes and report. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArticleDetailFragmentTest {
    static {
        // Runs once when the class is loaded, before any test builds its activity.
        harness.TempStores.use();
    }

    /**
     * Six rounds of 250 ms of main-looper time plus a real 50 ms pause give about 1.5 s of
     * simulated time and 300 ms of wall time. This lets work that finishes on other threads post
     * back and be run. An interrupt fails the test as a RuntimeException.
     */
    private static void settle() {
        for (int i = 0; i < 6; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /**
     * Opens the article as the default patient account.
     */
    private static ArticleDetailFragment open(String id) {
        return open(id, "patient01");
    }

    /**
     * Signs the given uid in first, so the screen builds for that account. Returns the first
     * ArticleDetailFragment among the activity's fragments, or fails when the screen shows none.
     */
    private static ArticleDetailFragment open(String id, String uid) {
        MessagesTabFragmentTest.signIn(uid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("frag_c", 11).putExtra("bun_id", id);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        settle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof ArticleDetailFragment) {
                return (ArticleDetailFragment) fragment;
            }
        }
        throw new AssertionError("no article shown");
    }

    /**
     * Throws ClassCastException when the id names a view that is not a TextView.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * The one-slot array lets the listener hand the snapshot out of the lambda. If the read has
     * not completed by the idle, the result is null and the caller's next call on it throws.
     */
    private static DocumentSnapshot article(String id) {
        DocumentSnapshot[] doc = new DocumentSnapshot[1];
        FirebaseFirestore.getInstance().document("articles/" + id).get(Source.DEFAULT).addOnSuccessListener(d -> doc[0] = (DocumentSnapshot) d);
        ShadowLooper.idleMainLooper();
        return doc[0];
    }

    @Test
    public void openingShowsTheSeededArticleAndCountsOneRead() {
        View root = open("art_flu").requireView();
        assertEquals("Flu season and children", text(root, R.id.art_title_tv));
        assertEquals("د. عمر حداد", text(root, R.id.art_writer_tv));
        assertEquals("طب الأطفال", text(root, R.id.art_clinic_tv));
        assertEquals(true, text(root, R.id.art_text_tv).startsWith("Most children recover"));
        // the seed's 340 reads and this device's one; opening again counts no more
        assertEquals(341L, (long) article("art_flu").getLong("views_count"));
        open("art_flu");
        assertEquals(341L, (long) article("art_flu").getLong("views_count"));
        // The article's id is also kept in the app's local read list, which
        // ViewUtils.readArticleList gives back.
        assertEquals(true, ViewUtils.readArticleList(RuntimeEnvironment.getApplication()).contains("art_flu"));
    }

    /**
     * One click adds the signed-in uid as a key of the article's likes map and shows 1. A second
     * click removes the key, and the zero count shows as an empty label rather than 0.
     */
    @Test
    public void theLikeButtonLikesThenUnlikes() {
        View root = open("art_bp").requireView();
        root.findViewById(R.id.art_like_anim).performClick();
        settle();
        assertEquals(true, ((Map) article("art_bp").get("likes")).containsKey("patient01"));
        assertEquals("1", text(root, R.id.art_like_count_tv));
        root.findViewById(R.id.art_like_anim).performClick();
        settle();
        assertEquals(false, ((Map) article("art_bp").get("likes")).containsKey("patient01"));
        assertEquals("", text(root, R.id.art_like_count_tv));
    }

    @Test
    public void theReportDialogSendsTheNote() {
        ArticleDetailFragment fragment = open("art_flu");
        fragment.requireView().findViewById(R.id.art_report_btn).performClick();
        ShadowLooper.idleMainLooper();
        // The report dialog is looked up in the fragment's child manager under the tag logo; the
        // block test finds its confirm dialog under the same tag.
        BaseDialogFragment dialog = (BaseDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("logo");
        ((TextView) dialog.requireView().findViewById(R.id.editTextCallBackInput)).setText("not medical advice");
        dialog.requireView().findViewById(R.id.buttonVerify).performClick();
        settle();
        QuerySnapshot[] reports = new QuerySnapshot[1];
        FirebaseFirestore.getInstance().collection("report_abuses").get(Source.DEFAULT).addOnSuccessListener(q -> reports[0] = (QuerySnapshot) q);
        ShadowLooper.idleMainLooper();
        // Takes the first report document, so the check relies on this report being first in
        // report_abuses.
        DocumentSnapshot report = reports[0].getDocuments().get(0);
        assertEquals("art_flu", report.get("doc_id"));
        assertEquals("patient01", report.get("report_abuse_user_id"));
        assertEquals("not medical advice", report.get("report_abuse_note"));
    }

    @Test
    public void confirmingTheBlockAddsTheWriterToTheAccountsBlockedList() {
        // Confirming with buttonVerify adds the article's writer id to the signed-in user's
        // blocked_users_articles list.
        ArticleDetailFragment fragment = open("art_flu");
        fragment.requireView().findViewById(R.id.art_block_btn).performClick();
        ShadowLooper.idleMainLooper();
        BaseDialogFragment dialog = (BaseDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("logo");
        dialog.requireView().findViewById(R.id.buttonVerify).performClick();
        settle();
        DocumentSnapshot[] user = new DocumentSnapshot[1];
        FirebaseFirestore.getInstance().document("users/patient01").get(Source.DEFAULT).addOnSuccessListener(d -> user[0] = (DocumentSnapshot) d);
        ShadowLooper.idleMainLooper();
        assertEquals(true, ((java.util.List) user[0].get("blocked_users_articles")).contains("doc_omar"));
    }

    /**
     * Reads the whole content of a Downloads row by its _id.
     */
    private static byte[] read(long id) throws Exception {
        try (java.io.InputStream in = RuntimeEnvironment.getApplication().getContentResolver().openInputStream(android.content.ContentUris.withAppendedId(android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI, id))) {
            return in.readAllBytes();
        }
    }

    @Test
    public void theExportButtonIsOnlyForTheNamedAccountsAndWritesTextAndImagesToDownloads() throws Exception {
        // The plain patient account sees no export button.
        assertEquals(View.GONE, open("art_bp").requireView().findViewById(R.id.art_export_btn).getVisibility());
        // A real 4 by 4 PNG on disk becomes the article's only image, so the export has exactly
        // one image to copy.
        java.io.File png = java.io.File.createTempFile("img", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(png)) {
            android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        FirebaseFirestore.getInstance().document("articles/art_bp").update(java.util.Collections.singletonMap("images", (Object) java.util.Arrays.asList(png.getPath())));
        MessagesTabFragmentTest.signIn("l73kdUqwU3b4uIwWWfthRETwkuI3");
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("frag_c", 11).putExtra("bun_id", "art_bp")).setup().get();
        settle();
        View button = activity.findViewById(R.id.art_export_btn);
        assertEquals(View.VISIBLE, button.getVisibility());
        button.performClick();
        View progress = activity.findViewById(R.id.art_export_progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // the export ends with its toast on the main thread
        for (int i = 0; i < 200 && org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == null; i++) {
            settle();
        }
        assertEquals("you've been download it to Download with appearance name= Checking your blood pressure at home.txt", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // MediaStore's Downloads, in Download/Articles: the text, then each image by index
        android.database.Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(android.provider.MediaStore.Downloads.EXTERNAL_CONTENT_URI,
                new String[]{"_display_name", "relative_path", "_id"}, null, null, "_id");
        c.moveToNext();
        assertEquals("Checking your blood pressure at home.txt Download/Articles", c.getString(0) + " " + c.getString(1));
        assertEquals(true, new String(read(c.getLong(2)), "UTF-8").startsWith("Sit quietly for five minutes"));
        c.moveToNext();
        assertEquals("0_Checking your blood pressure at home.png", c.getString(0));
        // Decoding the copied bytes checks that the image arrived as a readable PNG, not just as a
        // named row.
        assertEquals(true, android.graphics.BitmapFactory.decodeByteArray(read(c.getLong(2)), 0, read(c.getLong(2)).length) != null);
        // then the bar hides and the button works again
        for (int i = 0; i < 20 && progress.getVisibility() != View.GONE; i++) {
            settle();
        }
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(true, button.isClickable());
    }

    @Test
    public void belowApi33TheGrantedStoragePermissionStartsTheExport() {
        // Signs in an account that may export, then grants the storage permission so the request
        // below comes back granted.
        ArticleDetailFragment fragment = open("art_flu", "hRCbxHDevJYuCWtol9aGFRHqX023");
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // what the export button asks for below 33; the granted result comes back to the callback
        fragment.videoPermissionLauncher.launch("android.permission.WRITE_EXTERNAL_STORAGE");
        ShadowLooper.idleMainLooper();
        View progress = fragment.requireView().findViewById(R.id.art_export_progress);
        assertEquals(View.VISIBLE, progress.getVisibility());
        // Waits up to 200 settle rounds for the bar to hide; the toast then names the flu
        // article's title as the text file.
        for (int i = 0; i < 200 && progress.getVisibility() != View.GONE; i++) {
            settle();
        }
        assertEquals("you've been download it to Download with appearance name= Flu season and children.txt", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }
}
