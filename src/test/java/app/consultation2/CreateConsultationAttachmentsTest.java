/*
 * Drives the consultation create form inside a Robolectric-built ConsultationActivity and checks
 * what each input produces in the Firestore documents the form writes. openForm stores a current
 * user in shared preferences, signs in with a custom token, builds the activity and returns its
 * CreateConsultationFragment. The tests then click views, hand picker results back through
 * receiveResult, and call submit. submit fills the four required text fields, clicks submit, polls
 * the consultations collection for the given text and returns that consultation's con_detail
 * document. Work in the form completes on the main looper and elsewhere, so every wait pairs
 * main-looper idling with short real sleeps inside a bounded loop.
 */
package app.consultation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.ui.consultation.ConsultationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

/** The create page's attachments: a picture from the gallery joins the list and is uploaded with the consultation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreateConsultationAttachmentsTest {
    static {
        // Runs once when the class is loaded, ahead of every test in it and before any activity is
        // built.
        harness.TempStores.use();
    }

    @org.junit.After
    public void closeActivities() {
        // openForm registers each activity it builds with harness.Closing.track, so closeAll here
        // receives every activity a test opened.
        harness.Closing.closeAll();
    }

    /** Add tile → gallery → the picture's row; submit → the detail's complaint_attachments_urls holds its upload. */
    @Test
    public void aPickedPictureIsUploadedWithTheConsultation() throws Exception {
        CreateConsultationFragment fragment = openForm();
        ConsultationActivity activity = (ConsultationActivity) fragment.requireActivity();
        // The picture is three arbitrary bytes in the activity's cache directory; only its file
        // Uri is handed back as the gallery result.
        File picture = new File(activity.getCacheDir(), "rash.jpg");
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        RecyclerView rows = activity.findViewById(R.id.create_con_items_list);
        // With no attachments yet, position 0 is the add tile. tile() measures and lays the list
        // out first, because a RecyclerView that has never been laid out has no child views to
        // click.
        tile(rows, 0).findViewById(R.id.create_article_attachment_image).performClick();
        // Lets the dialog shown by the tile attach, so it can be found under the tag "att" in the
        // fragment's child fragment manager.
        ShadowLooper.idleMainLooper();
        ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("att")).requireView().findViewById(R.id.attach_gallery).performClick();
        // The gallery choice starts an activity for result, which the shadow records;
        // receiveResult then delivers the picture's Uri with RESULT_OK, as a pick by the user
        // would.
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        // The picked file reaches the attachment list asynchronously, so this loop sleeps 50 ms
        // and drains the main looper up to 40 times (about 2 s of real time), stopping as soon as
        // the list is non-empty.
        for (int i = 0; i < 40 && fragment.getAttachmentList().isEmpty(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(1, fragment.getAttachmentList().size());
        // The picture's row shows its remove button; the add tile stays last.
        tile(rows, 0);
        // After one pick, position 0 is the picture's row, and its infoClose view must be visible.
        assertEquals(View.VISIBLE, rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.infoClose).getVisibility());
        // Two adapter items: the one picture plus the add tile.
        assertEquals(2, rows.getAdapter().getItemCount());

        DocumentSnapshot detail = submit(activity, "A red itchy rash on both arms for a week, worse after a hot shower.");
        // One entry in complaint_attachments_urls, for the one picked picture.
        assertEquals(1, ((List<?>) detail.get("complaint_attachments_urls")).size());
    }

    /** The examinations (label and list) start hidden; Urgent shows them, Not urgent hides them again (onSelectionChanged). */
    @Test
    public void theExaminationsShowOnlyForAnUrgentConsultation() {
        ConsultationActivity activity = (ConsultationActivity) openForm().requireActivity();
        View label = activity.findViewById(R.id.create_con_footer_text);
        View list = activity.findViewById(R.id.create_con_results_list);
        // The urgency buttons are looked up inside create_con_sort_group because the ids rBtn1 and
        // rBtn2 also occur in other radio groups of the form; the frequency group uses rBtn1
        // through rBtn5.
        View urgency = activity.findViewById(R.id.create_con_sort_group);
        // Before any urgency is chosen, both the label and the list must be GONE.
        assertEquals(View.GONE, label.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
        urgency.findViewById(R.id.rBtn1).performClick();
        assertEquals(View.VISIBLE, label.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());
        urgency.findViewById(R.id.rBtn2).performClick();
        assertEquals(View.GONE, label.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    /** A frequency row too narrow for its five choices wraps them: each keeps its width inside the row, so Rarely can be chosen, and is sent as complaint_frequency 5. */
    @Test
    public void everyFrequencyChoiceKeepsItsWidthAndRarelyIsSent() throws Exception {
        ConsultationActivity activity = (ConsultationActivity) openForm().requireActivity();
        View frequency = activity.findViewById(R.id.create_con_option_group_one);
        // Measures the frequency group at exactly 150 px wide with unbounded height, too narrow
        // for five choices side by side, so the group has to wrap them; layout then fixes each
        // child's left and right edges.
        frequency.measure(View.MeasureSpec.makeMeasureSpec(150, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        frequency.layout(0, 0, 150, frequency.getMeasuredHeight());
        // Each of the five choices must have a positive width and end at or before x = 150. On
        // failure, the message shows the offending choice's left..right span.
        for (int id : new int[]{R.id.rBtn1, R.id.rBtn2, R.id.rBtn3, R.id.rBtn4, R.id.rBtn5}) {
            View choice = frequency.findViewById(id);
            assertTrue("choice " + choice.getLeft() + ".." + choice.getRight(), choice.getWidth() > 0 && choice.getRight() <= 150);
        }
        frequency.findViewById(R.id.rBtn5).performClick();
        DocumentSnapshot detail = submit(activity, "A dull ache in the lower back that comes and goes after long drives.");
        // Firestore returns whole numbers as Long, so the expected value is 5L.
        assertEquals(5L, detail.getLong("complaint_frequency").longValue());
    }

    /** Record button → recording (a device writes the file) → record button again stops it; submit → the detail's sounds_url holds its upload. */
    @Test
    public void aRecordedVoiceNoteIsUploadedWithTheConsultation() throws Exception {
        CreateConsultationFragment fragment = openForm();
        ConsultationActivity activity = (ConsultationActivity) fragment.requireActivity();
        // RECORD_AUDIO is granted on the shadow application before the record button is clicked.
        shadowOf(activity.getApplication()).grantPermissions(android.Manifest.permission.RECORD_AUDIO);
        View record = activity.findViewById(R.id.create_con_loading_animation);
        record.performClick();
        // Waits up to 40 idle() rounds, each 50 ms of real time plus 100 ms of main-looper time,
        // for the recorder's paused field to become true.
        for (int i = 0; i < 40 && !fragment.getAudioRecorder().paused; i++) idle();
        // The test writes four bytes to the recorder's filePath itself, so a non-empty file exists
        // at that path when recording stops.
        Files.write(new File(fragment.getAudioRecorder().filePath).toPath(), new byte[]{5, 6, 7, 8});
        // This 3.2 s is real wall-clock time between the first click and the second; main-looper
        // time does not advance during it.
        Thread.sleep(3200);
        record.performClick();
        // After the stopping click, waits up to 40 rounds for the view model's callbackListener to
        // be set. Its path must then equal the recorder's filePath, which ties the note sent to
        // this recording.
        for (int i = 0; i < 40 && fragment.getViewModel().callbackListener == null; i++) idle();
        assertEquals(fragment.getAudioRecorder().filePath, fragment.getViewModel().callbackListener.path);
        DocumentSnapshot detail = submit(activity, "A dry cough at night for two weeks, worse when lying down flat.");
        assertEquals(1, ((List<?>) detail.get("sounds_url")).size());
    }

    /** Video tile → gallery → the video's preview shows; submit → the detail's videos_url holds its upload. */
    @Test
    public void aPickedVideoIsShownAndUploadedWithTheConsultation() throws Exception {
        CreateConsultationFragment fragment = openForm();
        ConsultationActivity activity = (ConsultationActivity) fragment.requireActivity();
        File video = new File(activity.getCacheDir(), "cough.mp4");
        Files.write(video.toPath(), new byte[]{7, 8, 9});
        activity.findViewById(R.id.create_con_info_icon).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("video/*", picker.intent.getType());
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(video)));
        ShadowLooper.idleMainLooper();
        // A single main-looper drain is enough here, unlike the picture's polling loop. The
        // preview's close button must be visible right after it.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.create_con_close_button).getVisibility());
        DocumentSnapshot detail = submit(activity, "A rash that spreads on the neck every evening, shown in the video.");
        assertEquals(1, ((List<?>) detail.get("videos_url")).size());
    }

    /**
     * The default intent presets clinic "1" with its Arabic and English names.
     * CreateConsultationClinicTest passes a bare intent to the other overload, to get the clinic
     * picker instead.
     */
    static CreateConsultationFragment openForm() {
        return openForm(new Intent(RuntimeEnvironment.getApplication(), ConsultationActivity.class)
                .putExtra("cli_id", "1").putExtra("cli_ar", "الباطنية").putExtra("cli_en", "Internal medicine"));
    }

    /**
     * Both the stored user and the sign-in must be in place before the activity is built. commit()
     * writes cur_user synchronously, with id patient01.
     */
    static CreateConsultationFragment openForm(Intent intent) {
        RuntimeEnvironment.getApplication().getSharedPreferences("SharedPreferencesApp", 0).edit()
                .putString("cur_user", "{\"id\":\"patient01\",\"name_ar\":\"سام\",\"name_en\":\"Sam\"}").commit();
        // The claims part is URL-safe Base64 without padding. The token joins it between a fixed
        // first part and an empty signature, the three dot-separated parts of a JWT.
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"patient01\"}".getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        // setup() takes the activity through create, start and resume, and track registers it for
        // closeAll after the test.
        ConsultationActivity activity = harness.Closing.track(Robolectric.buildActivity(ConsultationActivity.class, intent).setup()).get();
        // Drains pending fragment transactions so the create fragment is among the activity's
        // fragments.
        ShadowLooper.idleMainLooper();
        // Returns the first CreateConsultationFragment among the activity's top-level fragments.
        // When none is attached it returns null, and callers' requireActivity() then fails with a
        // NullPointerException.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof CreateConsultationFragment) return (CreateConsultationFragment) f;
        }
        return null;
    }

    /** Fills the required fields, submits, and returns the written consultation's detail. */
    static DocumentSnapshot submit(ConsultationActivity activity, String text) throws Exception {
        ((TextView) activity.findViewById(R.id.create_con_time_input)).setText(text);
        ((TextView) activity.findViewById(R.id.create_con_email_input)).setText("A week");
        ((TextView) activity.findViewById(R.id.create_con_search_input)).setText("Heat");
        ((TextView) activity.findViewById(R.id.create_con_date_input)).setText("Cold water");
        // The four fields must be filled before this click. Tests query by text, so each text must
        // be unique across the tests that share the store.
        activity.findViewById(R.id.create_con_submit_button).performClick();
        // The submit first waits for the input blacklist (6 s on the main clock).
        List<DocumentSnapshot> written = null;
        // Polls up to 300 rounds, each advancing the main clock 100 ms and sleeping 20 ms. That
        // covers up to 30 s of looper time, well past the 6 s blacklist wait (60 rounds), with
        // room left for the write.
        for (int i = 0; i < 300 && (written == null || written.isEmpty()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            written = FirebaseFirestore.getInstance().collection("consultations").whereEqualTo("text", text)
                    .get(Source.DEFAULT).getResult().getDocuments();
        }
        // The detail lives at consultations/{id}/consultations_detail/con_detail. If nothing was
        // found after 300 rounds, written.get(0) throws and the test fails here.
        DocumentSnapshot detail = FirebaseFirestore.getInstance()
                .document("consultations/" + written.get(0).getId() + "/consultations_detail/con_detail").get(Source.DEFAULT).getResult();
        return detail;
    }

    /** A second send of the same text is refused by the similarity rule: its message shows (ConsultationObserver2's last case) and nothing more is written. */
    @Test
    public void aSecondSendOfTheSameTextShowsWhyItIsRefused() throws Exception {
        // The same text is used for both sends, so the similarity rule applies to the second.
        String text = "Sharp pain behind the right eye every evening for two weeks.";
        submit((ConsultationActivity) openForm().requireActivity(), text);
        // A second, fresh activity; closeAll closes both activities after the test.
        ConsultationActivity again = (ConsultationActivity) openForm().requireActivity();
        ((TextView) again.findViewById(R.id.create_con_time_input)).setText(text);
        ((TextView) again.findViewById(R.id.create_con_email_input)).setText("A week");
        ((TextView) again.findViewById(R.id.create_con_search_input)).setText("Heat");
        ((TextView) again.findViewById(R.id.create_con_date_input)).setText("Cold water");
        // This click is not made through submit(), because that helper would return the first
        // send's document. Here the test waits for the refusal's snackbar instead.
        again.findViewById(R.id.create_con_submit_button).performClick();
        TextView snack = null;
        // Polls up to 300 rounds for the Snackbar's text view to appear anywhere in the window's
        // decor view.
        for (int i = 0; i < 300 && snack == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(20);
            snack = again.getWindow().getDecorView().findViewById(com.google.android.material.R.id.snackbar_text);
        }
        assertEquals("You asked about this in the last few days.", snack.getText().toString());
        // Still exactly one document with this text: the refused send wrote nothing.
        assertEquals(1, FirebaseFirestore.getInstance().collection("consultations").whereEqualTo("text", text).get(Source.DEFAULT).getResult().getDocuments().size());
    }

    /**
     * 50 ms of real sleep, then 100 ms of main-looper time; used by the recording test's polling
     * loops.
     */
    private static void idle() throws InterruptedException {
        Thread.sleep(50);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
    }

    /** Lays the list out and returns its row at the position. */
    private static View tile(RecyclerView list, int position) {
        // Measures 1080 px wide exactly and at most 400 px high, then lays out. Child index equals
        // adapter position only while the list is not scrolled, and getChildAt returns null for an
        // index with no child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list.getChildAt(position);
    }
}
