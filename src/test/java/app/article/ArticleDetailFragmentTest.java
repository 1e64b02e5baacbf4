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

import java.nio.file.Files;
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
        try {
            System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString());
            System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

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

    private static ArticleDetailFragment open(String id) {
        MessagesTabFragmentTest.signIn("patient01");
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

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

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
        assertEquals(true, ViewUtils.readArticleList(RuntimeEnvironment.getApplication()).contains("art_flu"));
    }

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
        BaseDialogFragment dialog = (BaseDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("logo");
        ((TextView) dialog.requireView().findViewById(R.id.editTextCallBackInput)).setText("not medical advice");
        dialog.requireView().findViewById(R.id.buttonVerify).performClick();
        settle();
        QuerySnapshot[] reports = new QuerySnapshot[1];
        FirebaseFirestore.getInstance().collection("report_abuses").get(Source.DEFAULT).addOnSuccessListener(q -> reports[0] = (QuerySnapshot) q);
        ShadowLooper.idleMainLooper();
        DocumentSnapshot report = reports[0].getDocuments().get(0);
        assertEquals("art_flu", report.get("doc_id"));
        assertEquals("patient01", report.get("report_abuse_user_id"));
        assertEquals("not medical advice", report.get("report_abuse_note"));
    }

    @Test
    public void confirmingTheBlockAddsTheWriterToTheAccountsBlockedList() {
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
}
