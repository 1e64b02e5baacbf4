/*
 * Exercises the consultation edit page, which is ConsultationActivity opened with cons_for 3. The
 * page receives either a det_str JSON holding the model and the detail, or a mod_str JSON holding
 * only the model. openForEdit signs in as patient01 and first overwrites consultations/edit01 and
 * its con_detail subdocument, so every test starts from the same stored text and since values. The
 * tests check the form's filled fields, the refusal of an empty complaint, a save that writes the
 * text and symptoms and then finishes with RESULT_OK, the download and re-upload of stored media,
 * and the list rows built from the handed-over lists.
 */
package app.consultation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.ui.consultation.ConsultationActivity;

import app.ui.binding.RecordingFormBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

/** The edit page (ConsultationActivity cons_for 3) as a consultation's detail opens it with det_str. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultationEditFragmentTest {
    static {
        // Runs when the class is initialized, before any test or helper reaches the Firebase
        // instances.
        harness.TempStores.use();
    }

    /**
     * Closes every activity that openForEdit registered with harness.Closing.track, so a test's
     * activity does not stay open into the next test.
     */
    @org.junit.After
    public void closeActivities() {
        harness.Closing.closeAll();
    }

    /**
     * The model part carries the consultation's ids and description, and the detail part carries
     * since, the increasing and decreasing factors and complaintType 2. Tests splice in extra
     * fields with String.replace on the exact substrings "\"complaintType\":2" and the docNameEn
     * entry. If either substring changes here, those replace calls match nothing and the extra
     * fields silently vanish.
     */
    private static final String DETAIL = "{\"model\":{\"id\":\"edit01\",\"userId\":\"patient01\",\"desc\":\"Headache every morning\","
            + "\"clinicId\":\"1\",\"clinic\":\"الباطنية\",\"clinicEn\":\"Internal medicine\",\"docId\":\"doctor01\",\"docNameEn\":\"Dr. Sami Haddad\"},"
            + "\"detail\":{\"since\":\"Two weeks\",\"thingsIncreasingIssue\":\"Reading\",\"thingsDecreasingIssue\":\"Sleep\",\"complaintType\":2}}";

    /** The form is filled from the consultation handed over in det_str. */
    @Test
    public void theFormIsFilledFromTheConsultation() {
        ConsultationActivity activity = openForEdit();
        // The view ids do not describe what these fields hold. The description shows in
        // create_con_time_input, since in create_con_email_input, the increasing factor in
        // create_con_search_input, the decreasing factor in create_con_date_input and the clinic's
        // English name in create_con_answer_input.
        assertEquals("Headache every morning", text(activity, R.id.create_con_time_input));
        assertEquals("Two weeks", text(activity, R.id.create_con_email_input));
        assertEquals("Reading", text(activity, R.id.create_con_search_input));
        assertEquals("Sleep", text(activity, R.id.create_con_date_input));
        assertEquals("Internal medicine", text(activity, R.id.create_con_answer_input));
    }

    /** Without det_str, the consultation named by mod_str is loaded from the store into the form. */
    @Test
    public void withoutDetailsTheConsultationIsLoadedByItsModel() {
        // mod_str carries no since value. "Two weeks" can only come from the con_detail document
        // that openForEdit stored, so seeing it proves the detail was loaded from the store.
        ConsultationActivity activity = openForEdit("mod_str", "{\"id\":\"edit01\",\"desc\":\"Headache every morning\",\"clinicId\":\"1\",\"clinic\":\"الباطنية\",\"clinicEn\":\"Internal medicine\"}");
        // Polls at most 10 rounds of 200 ms of looper time and 50 ms of real sleep, and stops as
        // soon as the since field is non-empty.
        for (int i = 0; i < 10 && text(activity, R.id.create_con_email_input).isEmpty(); i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
            try { Thread.sleep(50); } catch (InterruptedException e) { throw new RuntimeException(e); }
        }
        assertEquals("Headache every morning", text(activity, R.id.create_con_time_input));
        assertEquals("Two weeks", text(activity, R.id.create_con_email_input));
        assertEquals("Internal medicine", text(activity, R.id.create_con_answer_input));
    }

    /** Saving with the complaint cleared is refused on its field, and the consultation stays as it was. */
    @Test
    public void anEmptyComplaintIsRefused() {
        ConsultationActivity activity = openForEdit();
        ((TextView) activity.findViewById(R.id.create_con_time_input)).setText("");
        activity.findViewById(R.id.create_con_submit_button).performClick();
        // One second of looper time lets the validation run before the error, the stored text and
        // the finishing state are checked.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("This field is required.", ((TextInputLayout) activity.findViewById(R.id.create_con_time_layout)).getError().toString());
        // The stored text is still the one openForEdit seeded, so the refused save wrote nothing.
        assertEquals("Headache every morning", FirebaseFirestore.getInstance().document("consultations/edit01").get(Source.DEFAULT).getResult().getString("text"));
        assertFalse(activity.isFinishing());
    }

    /** With two symptoms picked, the save writes the new text, then the page closes with RESULT_OK after the notice. */
    @Test
    public void theSaveWritesTheConsultationAndCloses() {
        ConsultationActivity activity = openForEdit();
        String text = "Headache every morning, worse after reading and better after sleep; it started two weeks ago and comes back daily.";
        // save() first picks the two symptoms "High fever" and "Dry cough", so the stored symptoms
        // list must have exactly two entries.
        save(activity, editFragment(activity), text);
        com.google.firebase.firestore.DocumentSnapshot saved = FirebaseFirestore.getInstance().document("consultations/edit01").get(Source.DEFAULT).getResult();
        assertEquals(text, saved.getString("text"));
        assertEquals(2, ((java.util.List<?>) saved.get("symptoms")).size());
        // Right after the write the page is still open. The extra 4000 ms of looper time lets the
        // notice run out, and then the page sets RESULT_OK and finishes.
        assertFalse(activity.isFinishing());
        ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
        assertEquals(android.app.Activity.RESULT_OK, org.robolectric.Shadows.shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    /** The saved voice note and video download on tap into the form, and a save leaves them as they were. */
    @Test
    public void theSavedVoiceNoteAndVideoAreFetchedAndKept() throws Exception {
        // The firebase.dir system property locates the local storage folder. The two files are
        // written directly under consul/patient01/attach there, so the download finds them at the
        // paths the detail names.
        java.io.File store = new java.io.File(System.getProperty("firebase.dir"), "storage/local-bucket/consul/patient01/attach");
        store.mkdirs();
        Files.write(new java.io.File(store, "note1.m4a").toPath(), "voice".getBytes(StandardCharsets.UTF_8));
        Files.write(new java.io.File(store, "clip1.mp4").toPath(), "video".getBytes(StandardCharsets.UTF_8));
        ConsultationActivity activity = openForEdit("det_str", DETAIL.replace("\"complaintType\":2", "\"complaintType\":2,"
                + "\"soundsUrl\":[\"consul/patient01/attach/note1.m4a\"],\"videosUrl\":[\"consul/patient01/attach/clip1.mp4\"]"));
        ConsultationEditFragment fragment = editFragment(activity);
        ((com.solletor.tabibipatients.ui.widget.AudioView) activity.findViewById(R.id.create_con_audio_player)).binding.b.performClick();
        ((com.solletor.tabibipatients.ui.widget.CloseImage) activity.findViewById(R.id.create_con_close_button)).getImageView().performClick();
        // Polls at most 10 rounds of 200 ms of looper time, and stops once both the video path in
        // resultLiveData and the voice path in callbackListener are non-empty.
        for (int i = 0; i < 10 && (fragment.getViewModel().resultLiveData.getValue().path.isEmpty() || fragment.getViewModel().callbackListener.path.isEmpty()); i++) {
            ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        }
        assertEquals("voice", new String(Files.readAllBytes(new java.io.File(fragment.getViewModel().callbackListener.path).toPath()), StandardCharsets.UTF_8));
        // The recorder's currentPath equals the downloaded voice file's path, which is why the
        // save treats that file as a recording of its own.
        assertEquals(fragment.getViewModel().callbackListener.path, fragment.getAudioRecorder().currentPath());
        assertEquals("video", new String(Files.readAllBytes(new java.io.File(fragment.getViewModel().resultLiveData.getValue().path).toPath()), StandardCharsets.UTF_8));
        // The media lists are written into con_detail as a stored consultation would hold them,
        // because openForEdit's seed left that document with only since. The save then has stored
        // values to keep.
        java.util.Map<String, Object> media = new java.util.HashMap<>();
        media.put("sounds_url", java.util.Collections.singletonList("consul/patient01/attach/note1.m4a"));
        media.put("videos_url", java.util.Collections.singletonList("consul/patient01/attach/clip1.mp4"));
        com.google.firebase.firestore.DocumentReference detail = FirebaseFirestore.getInstance().document("consultations/edit01/consultations_detail/con_detail");
        detail.update(media);
        save(activity, fragment, "Headache every morning, worse after reading and better after sleep; it started two weeks ago and comes back daily.");
        // The video stays as stored; the fetched voice note, which the recorder takes as its own, goes up again unchanged.
        com.google.firebase.firestore.DocumentSnapshot saved = detail.get(Source.DEFAULT).getResult();
        assertEquals(media.get("videos_url"), saved.get("videos_url"));
        String sound = ((java.util.List<String>) saved.get("sounds_url")).get(0);
        // The stored sound path is relative to the bucket folder, and the attach folder's parent
        // taken three times is that folder. With store at
        // storage/local-bucket/consul/patient01/attach, the three steps give patient01, then
        // consul, then local-bucket. A path consul/patient01/attach/note1.m4a then resolves back
        // to a file under attach.
        assertEquals("voice", new String(Files.readAllBytes(new java.io.File(store.getParentFile().getParentFile().getParentFile(), sound).toPath()), StandardCharsets.UTF_8));
    }

    /** The consultation's examination images, symptoms and attachments come in as rows of their lists, before each list's add item. */
    @Test
    public void theSavedExaminationsSymptomsAndAttachmentsShowAsRows() {
        // The first replace adds a symptom to the model, and the second adds one examination image
        // and one attachment to the detail.
        ConsultationActivity activity = openForEdit("det_str", DETAIL.replace("\"docNameEn\":\"Dr. Sami Haddad\"", "\"docNameEn\":\"Dr. Sami Haddad\","
                + "\"symptoms\":[{\"nameAr\":\"حمى\",\"nameEn\":\"High fever\",\"catId\":\"general\"}]").replace("\"complaintType\":2", "\"complaintType\":2,"
                + "\"medicalExaminationsImgs\":[\"consul/patient01/exam/x1.jpg\"],\"complaintAttachmentsUrls\":[\"consul/patient01/attach/a1.jpg\"]"));
        // binding.second holds the form's binding, whose three lists hold the examinations, the
        // symptoms and the attachments.
        RecordingFormBinding form = (RecordingFormBinding) editFragment(activity).binding.second;
        java.util.List<?> exams = ((K3.ItemAdapter) form.resultsList.getAdapter()).items;
        assertEquals("consul/patient01/exam/x1.jpg", ((app.consultation.Attachment) exams.get(0)).url);
        java.util.List<?> symptoms = ((K3.ItemAdapter) form.historyList.getAdapter()).items;
        assertEquals("High fever", ((app.consultation.model.AttachmentItem) ((app.consultation.model.UserInputModel) symptoms.get(0)).input).symptom.nameEn);
        java.util.List<?> files = ((K3.ItemAdapter) form.itemsList.getAdapter()).items;
        assertEquals("consul/patient01/attach/a1.jpg", ((app.consultation.Attachment) files.get(0)).url);
        // The close image's close icon is INVISIBLE while the form has no video loaded.
        assertEquals(android.view.View.INVISIBLE, activity.findViewById(R.id.create_con_close_button).findViewById(R.id.closeImage_close_iv).getVisibility());
    }

    /**
     * Returns the first ConsultationEditFragment the activity's fragment manager holds, or null if
     * there is none, in which case callers fail on first use.
     */
    private static ConsultationEditFragment editFragment(ConsultationActivity activity) {
        for (androidx.fragment.app.Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ConsultationEditFragment) return (ConsultationEditFragment) f;
        }
        return null;
    }

    /**
     * Picks the symptoms through ChatActionHandler with 2, the same handler the page uses. It then
     * sets the complaint text, submits and gives the save one second of looper time.
     */
    private static void save(ConsultationActivity activity, ConsultationEditFragment fragment, String text) {
        for (String state : new String[]{"High fever", "Dry cough"}) {
            // Each state's name fills the AttachmentItem and every name slot of its ArticleAuthor,
            // under the "days" duration and the "general" category.
            new ChatActionHandler(fragment, 2).invoke(new app.consultation.model.AttachmentItem(state,
                    new app.consultation.ArticleAuthor(state, state, new app.consultation.model.DurationUi("days", "أيام", "A few days"), "general", "")));
        }
        ((TextView) activity.findViewById(R.id.create_con_time_input)).setText(text);
        activity.findViewById(R.id.create_con_submit_button).performClick();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
    }

    private static ConsultationActivity openForEdit() {
        return openForEdit("det_str", DETAIL);
    }

    /**
     * set() replaces each whole document. Leftovers from an earlier test, such as a saved text,
     * symptoms or media lists, are wiped before the page opens.
     */
    private static ConsultationActivity openForEdit(String key, String json) {
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"patient01\"}".getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        java.util.Map<String, Object> doc = new java.util.HashMap<>();
        doc.put("user_id", "patient01");
        doc.put("text", "Headache every morning");
        FirebaseFirestore.getInstance().document("consultations/edit01").set(doc);
        FirebaseFirestore.getInstance().document("consultations/edit01/consultations_detail/con_detail").set(java.util.Collections.singletonMap("since", "Two weeks"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultationActivity.class)
                .putExtra("cons_for", 3).putExtra(key, json);
        // Registering the controller with harness.Closing.track lets closeActivities shut this
        // activity after the test.
        ConsultationActivity activity = harness.Closing.track(Robolectric.buildActivity(ConsultationActivity.class, intent).setup()).get();
        // A single idle runs the tasks the page posted while starting, so fields filled from
        // det_str are in place when this returns.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(ConsultationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
