/*
 * Robolectric tests for ArticleCreateFragment, opened in ContainerActivity with frag_c 17. Each
 * test finds the fragment in mainContainer and drives it through clicks: the attachment cell opens
 * a sheet tagged bb, whose picture choice opens one tagged ph and whose video choice starts a
 * pick; the clinic field opens a sheet tagged se; back opens a dialog tagged ccd. Picker answers
 * are fed back with the shadow activity's receiveResult, and settle waits for looper and
 * background work between steps. The checks cover the fragment's attachment list, its view model's
 * clinic, the Firestore document written on publish, the title error, and the result codes of
 * ArticleCreateVM.validateInput.
 */
package app.article2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.consultation.Attachment;
import app.ui.adapter2.ClinicSelectDialogFragment;
import app.ui.util.UiHelpers;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.uidoctor.vm.ArticleCreateVM;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import session.Authentication;

/** The doctor's article create screen (frag_c 17), signed in as the seeded writer doc_sara. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ArticleCreateFragmentTest {
    static {
        // Points firestore.dir and firebase.dir at new temporary folders when the class loads,
        // before any test runs; if creating one fails, the exception is rethrown unchecked and
        // class initialisation fails.
        try {
            System.setProperty("firestore.dir", Files.createTempDirectory("acreate-fs").toString());
            System.setProperty("firebase.dir", Files.createTempDirectory("acreate-fb").toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Twelve passes of 250 ms looper time plus 100 ms real sleep, about 1.2 s of wall time, so
     * picks, uploads and writes running off the main thread can finish before the next lookup.
     */
    private static void settle() throws Exception {
        for (int i = 0; i < 12; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
    }

    @Test
    public void publishWritesTheArticleWithItsWriterClinicTitleAndText() throws Exception {
        // commit() writes the token and user JSON synchronously, before the screen is built; the
        // published document's user_id and user_name_en are later compared with values from this
        // JSON.
        UiHelpers.getAppPreferencesEditor(RuntimeEnvironment.getApplication())
                .putString(Authentication.TOKEN_KEY, "token")
                .putString(Authentication.USER_KEY, "{\"id\":\"doc_sara\",\"name_ar\":\"د. سارة خالد\",\"name_en\":\"Dr. Sara Khaled\",\"clinicId\":\"1\",\"role\":\"2\",\"account_status\":2}")
                .commit();
        messages.MessagesTabFragmentTest.signIn("doc_sara");
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, new Intent().putExtra("frag_c", 17)).setup().get();
        // The screen is looked up in mainContainer, where ContainerActivity put it for frag_c 17;
        // later tags are found in its child fragment manager.
        ArticleCreateFragment screen = (ArticleCreateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        ((EditText) activity.findViewById(R.id.create_article_title_et)).setText("Salt and blood pressure");
        ((EditText) activity.findViewById(R.id.create_article_text_et)).setText("Less salt, lower pressure: https://example.org/salt");
        // The add cell offers a picture, the sheet the gallery; the gallery's answer joins the list.
        File picture = new File(activity.getCacheDir(), "pic_1.jpg");
        // Three bytes just make the picture file exist; its content is never checked.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // Storage read is granted before the tap so the flow can go on to the gallery intent.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        RecyclerView cells = activity.findViewById(R.id.create_article_attachment_rv);
        // A 1000 x 200 px layout pass creates the cells; child 0 is the add cell whose image is
        // clicked.
        cells.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        cells.layout(0, 0, 1000, 200);
        cells.getChildAt(0).findViewById(R.id.create_article_attachment_image).performClick();
        settle();
        ((DialogFragment) screen.getChildFragmentManager().findFragmentByTag("bb")).requireView().findViewById(R.id.attachment_kind_picture).performClick();
        settle();
        ((DialogFragment) screen.getChildFragmentManager().findFragmentByTag("ph")).requireView().findViewById(R.id.article_photo_gallery).performClick();
        // The gallery is started for a result; receiveResult hands back RESULT_OK with the
        // picture's file URI as the gallery's answer.
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();
        // After the answer, getUploadableAttachments holds exactly one entry, the picked picture.
        assertEquals(1, screen.getUploadableAttachments().size());

        // The clinics load on the first tap, then the sheet opens; its first row is picked.
        activity.findViewById(R.id.create_article_clinic_et).performClick();
        settle();
        // The sheet is a child fragment tagged se; its rows need their own layout pass before
        // getChildAt finds row 0.
        ClinicSelectDialogFragment sheet = (ClinicSelectDialogFragment) screen.getChildFragmentManager().findFragmentByTag("se");
        RecyclerView rows = sheet.requireView().findViewById(R.id.clinicListRecycler);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).performClick();
        settle();
        // Reads the picked clinic's id back from the view model, so the final check holds whatever
        // clinic the first row shows.
        String clinicId = ((com.solletor.tabibipatients.data.model.Clinic) screen.getViewModel().clinic.getValue()).getId();

        // The preview opens the draft in the article screen (frag_c 11) without sending it.
        activity.findViewById(R.id.create_article_preview).performClick();
        Intent preview;
        // Takes started intents until one has frag_c 11, skipping any earlier ones still queued;
        // if the queue empties first, preview is null and getIntExtra throws.
        do preview = shadowOf(activity).getNextStartedActivity(); while (preview.getIntExtra("frag_c", 0) != 11);
        assertEquals(true, preview.getStringExtra("bun_mo").contains("Salt and blood pressure"));

        activity.findViewById(R.id.create_article_publish).performClick();
        settle();
        // Queries articles by the exact title; one match shows publish wrote the article once.
        List<DocumentSnapshot> docs = FirebaseFirestore.getInstance().collection("articles")
                .whereEqualTo("title", "Salt and blood pressure").get(Source.DEFAULT).getResult().getDocuments();
        assertEquals(1, docs.size());
        DocumentSnapshot doc = docs.get(0);
        // Writer id and English name come from the stored user JSON, clinic_id from the sheet's
        // pick and body from the text field, link included.
        assertEquals(Arrays.asList("doc_sara", "Dr. Sara Khaled", clinicId, "Less salt, lower pressure: https://example.org/salt"),
                Arrays.asList(doc.getString("user_id"), doc.getString("user_name_en"), doc.getString("clinic_id"), doc.getString("body")));
        // The one picked picture is stored as a single entry in images.
        assertEquals(1, ((List) doc.get("images")).size());
    }

    @Test
    public void backAsksFirstCancelStaysConfirmLeaves() throws Exception {
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, new Intent().putExtra("frag_c", 17)).setup().get();
        ArticleCreateFragment screen = (ArticleCreateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        // Back does not leave at once; it shows the confirm dialog, found by its ccd tag.
        activity.onBackPressed();
        settle();
        DialogFragment ask = (DialogFragment) screen.getChildFragmentManager().findFragmentByTag("ccd");
        ask.requireView().findViewById(R.id.alert_popup_cancel).performClick();
        settle();
        assertEquals(false, activity.isFinishing());
        activity.onBackPressed();
        settle();
        ((DialogFragment) screen.getChildFragmentManager().findFragmentByTag("ccd")).requireView().findViewById(R.id.buttonVerify).performClick();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void theAddCellGoesAtFiveAndARemovedPictureBringsItBack() throws Exception {
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, new Intent().putExtra("frag_c", 17)).setup().get();
        ArticleCreateFragment screen = (ArticleCreateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        // Pictures are added straight through addAttachment, skipping the pickers; each is built
        // with false as its last argument.
        for (int i = 0; i < 5; i++) {
            screen.addAttachment(new Attachment("/p" + i + ".jpg", "image/jpeg", "jpg", null, false));
        }
        settle();
        RecyclerView cells = activity.findViewById(R.id.create_article_attachment_rv);
        List items = ((K3.ItemAdapter) cells.getAdapter()).items;
        // Five items and five uploadable attachments: the list holds only the pictures, no add
        // cell.
        assertEquals(Arrays.asList(5, 5), Arrays.asList(items.size(), screen.getUploadableAttachments().size()));
        cells.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        cells.layout(0, 0, 1000, 200);
        // Child 0's close button removes the first picture.
        cells.getChildAt(0).findViewById(R.id.infoClose).performClick();
        settle();
        // Items are back to five while uploads drop to four; item 4 has isLocal true unlike every
        // added picture, so it is the returned add cell.
        assertEquals(Arrays.asList(5, 4, true), Arrays.asList(items.size(), screen.getUploadableAttachments().size(), ((Attachment) items.get(4)).isLocal));
    }

    @Test
    public void videoAsksForStorageThenAPickedVideoIsAttached() throws Exception {
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, new Intent().putExtra("frag_c", 17)).setup().get();
        ArticleCreateFragment screen = (ArticleCreateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        File video = new File(activity.getCacheDir(), "clip.mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24});
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        RecyclerView cells = activity.findViewById(R.id.create_article_attachment_rv);
        cells.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        cells.layout(0, 0, 1000, 200);
        cells.getChildAt(0).findViewById(R.id.create_article_attachment_image).performClick();
        settle();
        ((DialogFragment) screen.getChildFragmentManager().findFragmentByTag("bb")).requireView().findViewById(R.id.attachment_kind_video).performClick();
        settle();
        ShadowActivity.IntentForResult pick = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Arrays.asList(Intent.ACTION_PICK, "video/*"), Arrays.asList(pick.intent.getAction(), pick.intent.getType()));
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        settle();
        // The attachment keeps the picked file's path and gets the extension mp4.
        Attachment added = screen.getUploadableAttachments().get(0);
        assertEquals(Arrays.asList(video.getPath(), "mp4"), Arrays.asList(added.path, added.extension));
    }

    @Test
    public void theTextKeepsTheFormsScrollAndAConfirmedExitLeaves() throws Exception {
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, new Intent().putExtra("frag_c", 17)).setup().get();
        ArticleCreateFragment screen = (ArticleCreateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        View text = activity.findViewById(R.id.create_article_text_et);
        // mGroupFlags is private to ViewGroup, so it is read by reflection; the mask below selects
        // the bit the next comment names.
        java.lang.reflect.Field flags = android.view.ViewGroup.class.getDeclaredField("mGroupFlags");
        flags.setAccessible(true);
        android.view.ViewGroup parent = (android.view.ViewGroup) text.getParent();
        // While a finger is on the text its parents may not take the gesture (FLAG_DISALLOW_INTERCEPT); on lift they may.
        text.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(true, ((int) flags.get(parent) & 0x80000) != 0);
        text.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        assertEquals(false, ((int) flags.get(parent) & 0x80000) != 0);
        // Calling onExitConfirmed directly must finish the activity without going through the
        // dialog.
        screen.onExitConfirmed();
        assertEquals(true, activity.isFinishing());
    }

    @Test
    public void doctor01sPublishWithAnEmptyTitleMarksTheTitle() throws Exception {
        messages.MessagesTabFragmentTest.signIn("doctor01");
        // doctor01 as the app saves him at sign-in: his docs/ document through the doctor mapper.
        DocumentSnapshot me = FirebaseFirestore.getInstance().document("docs/doctor01").get(Source.DEFAULT).getResult();
        // doctor01's profile is stored before the screen is built, and a token follows on the next
        // line.
        app.read.options.ViewUtils.storeUser(RuntimeEnvironment.getApplication(), app.firestore.FirestoreMappersKt.toDoctorProfile(me));
        UiHelpers.getAppPreferencesEditor(RuntimeEnvironment.getApplication()).putString(Authentication.TOKEN_KEY, "token").commit();
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, new Intent().putExtra("frag_c", 17)).setup().get();
        ArticleCreateFragment screen = (ArticleCreateFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        ((EditText) activity.findViewById(R.id.create_article_text_et)).setText("Less salt: https://example.org/salt");
        activity.findViewById(R.id.create_article_clinic_et).performClick();
        settle();
        RecyclerView rows = ((ClinicSelectDialogFragment) screen.getChildFragmentManager().findFragmentByTag("se")).requireView().findViewById(R.id.clinicListRecycler);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        rows.getChildAt(0).performClick();
        settle();
        activity.findViewById(R.id.create_article_publish).performClick();
        settle();
        View snack = activity.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        // String.valueOf turns a missing error into "null", so an unset error fails the comparison
        // instead of throwing; snack stays null when no snackbar view is in the window.
        assertEquals(Arrays.asList("This field is required", null),
                Arrays.asList(String.valueOf(((com.google.android.material.textfield.TextInputLayout) screen.binding.titleInputLayout).getError()),
                        snack == null ? null : ((android.widget.TextView) snack).getText().toString()));
    }

    @Test
    public void validateInputRefusesInItsOrder() {
        // one holds a single picture attachment, and link contains an https url.
        ArrayList<Object> one = new ArrayList<>(List.of(new Attachment("/p.jpg", "image/jpeg", "jpg", null, false)));
        String link = "see https://example.org";
        // Each call breaks one argument in turn, and the code names the first failing check: empty
        // first argument gives 2, empty third 4, empty fourth 5's neighbour 6, empty fifth 8.
        assertEquals(2, ArticleCreateVM.validateInput("", "Sara", "1", "t", link, one));
        assertEquals(4, ArticleCreateVM.validateInput("سارة", "Sara", "", "t", link, one));
        assertEquals(6, ArticleCreateVM.validateInput("سارة", "Sara", "1", "", link, one));
        assertEquals(8, ArticleCreateVM.validateInput("سارة", "Sara", "1", "t", "", one));
        // With text lacking a link, an empty attachment list gives 10 but one attachment gives 12,
        // so the attachment check runs before the link check.
        assertEquals(10, ArticleCreateVM.validateInput("سارة", "Sara", "1", "t", "plain text", new ArrayList()));
        assertEquals(12, ArticleCreateVM.validateInput("سارة", "Sara", "1", "t", "plain text", one));
        // -1 means every check passed.
        assertEquals(-1, ArticleCreateVM.validateInput("سارة", "Sara", "1", "t", link, one));
    }
}
