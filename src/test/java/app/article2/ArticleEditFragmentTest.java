/*
 * Drives the doctor's article edit screen under Robolectric. open stores a doctor session, signs
 * in as doc_sara and starts ContainerActivity with screen code 29 and the article as JSON, the way
 * the Articles tab's Edit does. Each test then works the views and checks the result in the
 * Firestore document, the activity's result and finishing state, or the attachment list. settle
 * pumps the main looper with real sleeps between rounds, so background writes and dialog
 * transactions can post back before the assertions run.
 */
package app.article2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import app.consultation.model.Article;
import app.ui.util.UiHelpers;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;

import java.nio.file.Files;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import session.Authentication;

/** The doctor's article edit screen (frag_c 29) on the seeded art_bp, as the Articles tab's Edit opens it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArticleEditFragmentTest {
    static {
        // This runs once, when the class loads, so both properties point at fresh temp folders
        // before any test reaches Firebase. If a folder cannot be created, class loading fails
        // through the wrapped RuntimeException.
        try {
            System.setProperty("firestore.dir", Files.createTempDirectory("aedit-fs").toString());
            System.setProperty("firebase.dir", Files.createTempDirectory("aedit-fb").toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Each test adds a URL to this base body, and the prefill assertion compares the field with
     * exactly that string, so the text passed to open comes back unchanged.
     */
    private static final String TEXT = "Sit quietly for five minutes, keep the arm at heart level and take two readings a minute apart. Write both down for your doctor.";

    private static ContainerActivity open(String text, List<String> images) throws Exception {
        // commit is synchronous, so the doctor session (role "2", clinic "1") is stored before the
        // activity reads preferences during setup.
        UiHelpers.getAppPreferencesEditor(RuntimeEnvironment.getApplication())
                .putString(Authentication.TOKEN_KEY, "token")
                .putString(Authentication.USER_KEY, "{\"id\":\"doc_sara\",\"name_en\":\"Dr. Sara Khaled\",\"clinicId\":\"1\",\"role\":\"2\",\"account_status\":2}")
                .commit();
        // The Firebase sign-in uses the same id as the stored user and the article's writer.
        // Otherwise the edit would be made by someone who is not the writer.
        messages.MessagesTabFragmentTest.signIn("doc_sara");
        // The article is tied to clinic "1" and its names. Callers choose only the body and the
        // image list, which is what the save tests vary.
        Article art = new Article("art_bp", "doc_sara", "د. سارة خالد", "Dr. Sara Khaled", "1", "الباطنية", "Internal medicine",
                "Checking your blood pressure at home", text, images, 512, new Date(), null);
        // frag_c 29 picks the edit screen inside ContainerActivity, and bun_u carries the article
        // serialised by UiHelpers.toJsonString.
        Intent intent = new Intent().putExtra("frag_c", 29).putExtra("bun_u", UiHelpers.toJsonString(art));
        return Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
    }

    private static String storedTitle() {
        // getResult on a task that is still running throws instead of waiting, so callers run
        // settle first.
        return FirebaseFirestore.getInstance().document("articles/art_bp").get(Source.DEFAULT).getResult().getString("title");
    }

    /**
     * Each of the 12 rounds advances 250 ms of looper time and then sleeps 100 ms of real time,
     * about 3 s simulated and 1.2 s of wall time in all.
     */
    private static void settle() throws Exception {
        for (int i = 0; i < 12; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    @Test
    public void theArticleOpensPrefilledAndSavingWritesTheNewTitleAndFinishesOk() throws Exception {
        // validateInput wants an image and a link, so the article carries both.
        ContainerActivity activity = open(TEXT + " https://example.org/bp", List.of("https://example.org/bp.jpg"));
        EditText title = activity.findViewById(R.id.create_article_title_et);
        assertEquals("Checking your blood pressure at home", title.getText().toString());
        assertEquals(TEXT + " https://example.org/bp", ((EditText) activity.findViewById(R.id.create_article_text_et)).getText().toString());
        // ContainerActivity places the screen in mainContainer, so the fragment can be fetched
        // there to reach its view model.
        ArticleEditFragment screen = (ArticleEditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        // The view model resolves the article's clinic "1" to a Clinic whose English name is the
        // one seeded on the article.
        assertEquals("Internal medicine", ((com.solletor.tabibipatients.data.model.Clinic) screen.getViewModel().clinic.getValue()).getNameEn());
        title.setText("Blood pressure at home");
        activity.findViewById(R.id.create_article_publish).performClick();
        // The publish write is asynchronous, so the title is read back only after settling.
        settle();
        assertEquals("Blood pressure at home", storedTitle());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void anArticleWithoutImagesIsNotSaved() throws Exception {
        // The body still has its link, so a missing image is the only thing that can block the
        // save.
        ContainerActivity activity = open(TEXT + " https://example.org/bp", List.of());
        ((EditText) activity.findViewById(R.id.create_article_title_et)).setText("Other title");
        activity.findViewById(R.id.create_article_publish).performClick();
        settle();
        // The class's tests share one store, and the first test may already have renamed art_bp.
        // The check therefore only asserts that the new title was not written, whatever the order
        // of the tests.
        assertEquals(false, "Other title".equals(storedTitle()));
        assertEquals(false, activity.isFinishing());
        // The refusal says why.
        assertEquals(activity.getString(2131886525), ((android.widget.TextView) activity.findViewById(com.google.android.material.R.id.snackbar_text)).getText().toString());
    }

    @Test
    public void aPhotoFromTheGalleryJoinsTheEditedArticle() throws Exception {
        ContainerActivity activity = open(TEXT + " https://example.org/bp", List.of("https://example.org/bp.jpg"));
        ArticleEditFragment screen = (ArticleEditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        androidx.recyclerview.widget.RecyclerView attachments = activity.findViewById(R.id.create_article_attachment_rv);
        // Without a measure and layout pass the RecyclerView creates no child views, and
        // getChildAt would return nothing to click.
        attachments.measure(0, 0);
        attachments.layout(0, 0, 1080, 400);
        // The add cell (last) offers a picture or a video; a picture offers the camera or the gallery.
        attachments.getChildAt(attachments.getChildCount() - 1).findViewById(2131362510).performClick();
        // settle lets the "bb" dialog commit to the child fragment manager before it is looked up.
        settle();
        ((androidx.fragment.app.DialogFragment) screen.getChildFragmentManager().findFragmentByTag("bb")).requireView()
                .findViewById(R.id.attachment_kind_picture).performClick();
        settle();
        ((androidx.fragment.app.DialogFragment) screen.getChildFragmentManager().findFragmentByTag("ph")).requireView()
                .findViewById(R.id.article_photo_gallery).performClick();
        // The gallery choice starts an activity for result, and the shadow keeps that intent so
        // the test can check its pick action and image type.
        Intent gallery = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, gallery.getAction());
        assertEquals("image/*", gallery.getType());
        java.io.File picture = Files.createTempFile("bp-chart", ".jpg").toFile();
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // The temp file's Uri goes straight to the fragment's onActivityResult with RESULT_OK, in
        // place of a real gallery returning a pick.
        screen.onActivityResult(9902, Activity.RESULT_OK, new Intent().setData(android.net.Uri.fromFile(picture)));
        settle();
        // The seeded image, the picked photo and the add cell.
        assertEquals(3, attachments.getAdapter().getItemCount());
        // The add cell is not uploadable: 3 adapter items minus the add cell leaves the seeded
        // image and the picked photo, 2.
        assertEquals(2, screen.getUploadableAttachments().size());
    }
}
