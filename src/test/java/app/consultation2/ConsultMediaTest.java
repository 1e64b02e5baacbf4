/*
 * Drives the patient's consultation screen through sending an image, a pdf, a recorded video and a
 * voice note, then reopens the same consultation as the doctor and checks the row each attachment
 * gets there. Firestore and the Firebase data directory point at fresh temporary directories, set
 * before any test runs, and uploaded() scans that storage tree to see what reached it. Each
 * sending test follows the same order: open as patient01, hand the fragment a file through
 * onActivityResult or the mic, then call doctorsAttachmentRow(). That helper waits for the upload
 * and forces the doctor's side to download the file before returning its row.
 */
package app.consultation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.VideoPlayActivity;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.ui.ImageZoomActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import K3.ItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** An image, a pdf, a video and a voice note in the consultation chat: picked from the gallery or recorded with the camera or the mic, written first, uploaded by UploadWork, shown on both sides. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultMediaTest {
    /**
     * Shared with uploaded(), which looks for uploaded files under its storage subdirectory.
     */
    static File firebaseDir;

    static {
        // Files.createTempDirectory throws a checked IOException, which a static initializer
        // cannot declare, so it is wrapped and rethrown.
        try {
            System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString());
            firebaseDir = Files.createTempDirectory("fb").toFile();
            System.setProperty("firebase.dir", firebaseDir.getPath());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Eight rounds of 250 ms of main-looper time, each followed by 50 ms of real sleep, give about
     * 2 s of looper time and 400 ms of wall time. The real sleeps let work running off the main
     * thread post its results before the final idle drains them.
     */
    private static void settle() {
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private static ContainerActivity open(String uid) {
        // Any uid starting with "doctor" signs in with the "doc" suffix and any other uid with
        // "user"; every test here works on cons03.
        ContainerActivity activity = (ContainerActivity) ConsultScreen.open(uid, uid.startsWith("doctor") ? "doc" : "user", "cons03").requireActivity();
        settle();
        return activity;
    }

    private static List<Path> uploaded(String suffix) throws Exception {
        File storage = new File(firebaseDir, "storage");
        // Files.walk throws when its start directory does not exist, so an empty list stands for
        // "nothing uploaded yet" until the storage directory appears.
        if (!storage.exists()) return java.util.Collections.emptyList();
        // The stream returned by Files.walk holds open directory handles, so try-with-resources
        // closes it once the list is collected.
        try (Stream<Path> files = Files.walk(storage.toPath())) {
            // Keeps only files under patient01's chat folder for cons03 whose name ends with the
            // given suffix, such as ".jpg".
            return files.filter(p -> p.toString().contains("consul/patient01/chats/cons03/") && p.toString().endsWith(suffix)).collect(Collectors.toList());
        }
    }

    @Test
    public void thePatientSendsAnImageAndTheDoctorSeesAnImageRow() throws Exception {
        // Collects every data source the shadow media player is asked about, so the test can later
        // check that the send sound was played.
        List<DataSource> played = new java.util.ArrayList<>();
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // Reports a 100 ms duration for any source without its own media info, so the shadow
            // player can prepare and play whatever it is given.
            return new ShadowMediaPlayer.MediaInfo(100, 0);
        });
        ContainerActivity patient = open("patient01");
        ConsultFragment screen = (ConsultFragment) patient.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        attachmentSheet(screen).findViewById(R.id.attach_gallery).performClick();
        assertEquals(Intent.ACTION_PICK, shadowOf(patient).getNextStartedActivityForResult().intent.getAction());

        // The attachment-row count before sending; the assertion below expects exactly one more
        // row, so the upload and the copy sent online must share a single row.
        long files = fileRows(screen).count();
        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "xray.jpg");
        // Four arbitrary bytes are enough, since the test checks only that the same bytes reach
        // storage and the doctor's copy.
        Files.write(picture.toPath(), new byte[]{1, 2, 3, 4});
        // Hands the fragment the result of the gallery pick under request code 9902, as if the
        // picker had returned this file's URI.
        screen.onActivityResult(9902, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        View row = doctorsAttachmentRow(".jpg");
        // On the sender's screen the copy moved online (offline_doc_id) took the first copy's row.
        assertEquals(files + 1, fileRows(screen).count());
        // fileRows builds a new stream on each call, because a Java stream can be consumed only
        // once; the count and this match each need their own.
        assertTrue(fileRows(screen).anyMatch(chat -> chat.offlineDocId != null));
        // The send sound (raw 2131820594) played, and the gallery's loader (ConsultObserver 6) turned and stopped.
        assertTrue(played.contains(DataSource.toDataSource("android.resource://" + patient.getPackageName() + "/2131820594")));
        assertEquals(View.GONE, screen.requireView().findViewById(R.id.chat_input_gallery_loader).getVisibility());
        assertTrue(screen.requireView().findViewById(R.id.chat_input_gallery_icon).isEnabled());
        View image = row.findViewById(R.id.fileIv);
        assertEquals(View.VISIBLE, image.getVisibility());
        image.performClick();
        assertEquals(ImageZoomActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    /** The input's camera icon opens the video sheet (ConsultationActionLambda kind 1): "choose" opens the phone's video picker. */
    @Test
    public void theCameraIconsSheetOpensTheVideoPicker() {
        ContainerActivity patient = open("patient01");
        ConsultFragment screen = (ConsultFragment) patient.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        screen.requireView().findViewById(R.id.chat_input_camera_icon).performClick();
        settle();
        // The video sheet is found by its child-fragment tag "vDilg"; a null here would fail the
        // next line with a NullPointerException.
        app.dialog.BaseDialogFragment sheet = (app.dialog.BaseDialogFragment) screen.getChildFragmentManager().findFragmentByTag("vDilg");
        sheet.requireView().findViewById(R.id.btn_choose_video).performClick();
        Intent picker = shadowOf(patient).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, picker.getAction());
        assertEquals("video/*", picker.getType());
    }

    /** The input's gallery icon offers the attachment sheet's gallery, camera and file (as UiActionLambda kind 4): a pdf from the file picker is sent. */
    @Test
    public void thePatientSendsAPdfAndTheDoctorSeesAFileRow() throws Exception {
        ContainerActivity patient = open("patient01");
        ConsultFragment screen = (ConsultFragment) patient.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        View sheet = attachmentSheet(screen);
        // All three sheet entries (gallery, camera and file) must be visible before the file entry
        // is used.
        for (int id : new int[]{R.id.attach_gallery, R.id.attach_camera, R.id.attach_file}) assertEquals(View.VISIBLE, sheet.findViewById(id).getVisibility());
        sheet.findViewById(R.id.attach_file).performClick();
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(patient).getNextStartedActivityForResult().intent.getAction());
        File report = new File(patient.getCacheDir(), "report.pdf");
        Files.write(report.toPath(), new byte[]{9, 8, 7});
        // Request code 9903 is the one this test uses to deliver the pdf's URI, after the file
        // picker was shown to start.
        screen.onActivityResult(9903, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(report)));
        // The patient's upload bar counted the consultation's uploads to their end, then hid.
        android.widget.ProgressBar bar = ((LinearIndicatorView) patient.findViewById(R.id.conDetailUploadIndicator)).binding.progressBar;
        // Polls up to 40 settles until the bar has a maximum of at least 1 and its progress has
        // reached that maximum. For example, a maximum of 1 with progress 0 keeps waiting, and 1
        // of 1 ends the loop.
        for (int i = 0; i < 40 && (bar.getMax() < 1 || bar.getProgress() < bar.getMax()); i++) settle();
        assertTrue(bar.getMax() >= 1);
        assertEquals(bar.getMax(), bar.getProgress());
        assertEquals(View.INVISIBLE, bar.getVisibility());
        ImageView file = doctorsAttachmentRow(".pdf").findViewById(R.id.fileIv);
        assertEquals(View.VISIBLE, file.getVisibility());
        // The pdf row shows the placeholder drawable instead of a preview of the file's content.
        assertEquals(R.drawable.ic_file_placeholder, shadowOf(file.getDrawable()).getCreatedFromResId());
        // The doctor taps it (fetchToken): a viewer opens the copy on this device through the app's file provider.
        file.performClick();
        // Opening the file waits for the download work, so the loop polls until some activity has
        // been started, for up to 40 settles.
        for (int i = 0; i < 40 && shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() == null; i++) settle();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("content", started.getData().getScheme());
        // The content URI handed to the viewer ends with the stored file's name, which ties the
        // opened copy to the one upload found in storage.
        assertTrue(started.getData().getPath().endsWith(uploaded(".pdf").get(0).getFileName().toString()));
    }

    @Test
    public void thePatientSendsARecordedVideoAndTheDoctorSeesAVideoRow() throws Exception {
        ContainerActivity patient = open("patient01");
        ConsultFragment screen = (ConsultFragment) patient.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        File clip = new File(patient.getCacheDir(), "clip.mp4");
        Files.write(clip.toPath(), new byte[]{4, 3, 2, 1});
        // The recorded clip reaches the fragment under request code 9092, with no picker shown
        // first.
        screen.onActivityResult(9092, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(clip)));
        View row = doctorsAttachmentRow(".mp4");
        assertEquals(View.VISIBLE, row.findViewById(R.id.image_layout_feedback).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.audio_view).getVisibility());
        // The doctor taps it: the player opens the copy on this device.
        row.findViewById(R.id.image_layout_feedback).performClick();
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoPlayActivity.class.getName(), started.getComponent().getClassName());
        // The player gets a local file path in the "file_p" extra, and that file must already
        // exist on this device.
        assertTrue(new File(started.getStringExtra("file_p")).isFile());
    }

    /**
     * Keeps only the adapter's chat items that carry an attachment, so text messages and the
     * consultation's form are skipped.
     */
    private static Stream<ChatUi> fileRows(ConsultFragment screen) {
        RecyclerView list = screen.requireView().findViewById(R.id.conDetailRecycler);
        return ((List<?>) ((ItemAdapter) list.getAdapter()).items).stream().map(ChatUi.class::cast).filter(chat -> chat.attachment != null);
    }

    /** Taps the input's gallery icon (storage allowed) and returns the attachment sheet it shows. */
    private static View attachmentSheet(ConsultFragment screen) {
        // The storage permission is granted before the tap, so the tap leads straight to the "gal"
        // sheet looked up below.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        screen.requireView().findViewById(R.id.chat_input_gallery_icon).performClick();
        settle();
        return ((app.attach.AttachmentDialog) screen.getChildFragmentManager().findFragmentByTag("gal")).requireView();
    }

    /** Waits for the one upload with this suffix, then opens the consultation as the doctor and returns the last attachment row. */
    private static View doctorsAttachmentRow(String suffix) throws Exception {
        // Polls up to 40 settles, about 16 s of wall time at most, until a file with this suffix
        // shows up in storage.
        for (int i = 0; i < 40 && uploaded(suffix).isEmpty(); i++) settle();
        List<Path> files = uploaded(suffix);
        // Exactly one matching file must exist, which is why each test sends one attachment of a
        // distinct type.
        assertEquals(1, files.size());
        assertTrue(files.get(0).toString().endsWith(suffix));
        // The doctor's device has no copy of the patient's file: DownloadWork fetches it from its storage ref.
        File copy = new File(RuntimeEnvironment.getApplication().getCacheDir(), "consul/chat/" + files.get(0).getFileName());
        // Patient and doctor run in the same application, so the patient's local copy sits at the
        // very path the doctor's download writes to. Deleting it, and asserting it existed, means
        // the file can only reappear through a download.
        assertTrue(copy.delete());

        ContainerActivity doctor = open("doctor01");
        for (int i = 0; i < 40 && !copy.isFile(); i++) settle();
        // The downloaded copy must match the stored bytes exactly, not just exist.
        assertTrue(Arrays.equals(Files.readAllBytes(files.get(0)), Files.readAllBytes(copy.toPath())));
        RecyclerView list = doctor.findViewById(R.id.conDetailRecycler);
        layOut(list);
        List<?> items = ((ItemAdapter) list.getAdapter()).items;
        // Keeps the index of the last attachment row; it stays -1 when there is none, and the null
        // holder would then fail the assertion below.
        int row = -1;
        for (int i = 0; i < items.size(); i++) {
            if (((ChatUi) items.get(i)).attachment != null) row = i;
        }
        // findViewHolderForAdapterPosition returns null for a position with no laid-out view,
        // which is why the list is measured and laid out first.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        assertNotNull(holder);
        return holder.itemView;
    }

    private static void layOut(RecyclerView list) {
        // The width is exact and the height is at most 5000 px, tall enough for every row of the
        // short seeded chat to get a view holder.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(5000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 5000);
    }

    private static void touch(View view, int action) {
        long now = SystemClock.uptimeMillis();
        // The event is stamped with the current uptime and lands at (5, 5), inside the view's
        // bounds.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, 5, 5, 0));
    }

    @Test
    public void thePatientRecordsAndSendsAVoiceNoteAndTheDoctorSeesAVoiceRow() throws Exception {
        ContainerActivity patient = open("patient01");
        // Without the microphone permission the mic press would not start a recording.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ConsultFragment screen = (ConsultFragment) patient.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        View mic = screen.requireView().findViewById(R.id.chat_input_mic_icon);
        // Pressing the mic starts a recording; the loop below polls up to six settles for the
        // controller's paused flag to turn true.
        touch(mic, MotionEvent.ACTION_DOWN);
        for (int i = 0; i < 6 && !screen.audioPlayerController.paused; i++) settle();
        // The shadow recorder writes nothing: the test places the file where the recorder writes, as a device would.
        File recording = new File(screen.audioPlayerController.filePath);
        assertTrue(recording.getParent().equals(patient.getCacheDir().getPath()));
        Files.write(recording.toPath(), new byte[]{5, 6, 7, 8});
        // Holds the press for 3.2 s of real time before releasing it.
        Thread.sleep(3200);
        touch(mic, MotionEvent.ACTION_UP);
        // Releasing the mic is followed by polling until paused turns false, then one more settle,
        // before send is pressed.
        for (int i = 0; i < 6 && screen.audioPlayerController.paused; i++) settle();
        settle();
        screen.requireView().findViewById(R.id.chat_input_send_btn).performClick();
        View row = doctorsAttachmentRow(".m4a");
        assertEquals(View.VISIBLE, row.findViewById(R.id.audio_view).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.fileIv).getVisibility());

        // The doctor plays it: the row's button turns to pause and its bar spans the note (2 s in 100 ms steps).
        File copy = new File(patient.getCacheDir(), "consul/chat/" + uploaded(".m4a").get(0).getFileName());
        // Gives the shadow player a 2000 ms duration for that path, so the seek bar's maximum can
        // be checked against a known length.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(copy.getPath()), new ShadowMediaPlayer.MediaInfo(2000, 0));
        // The row's parent is the doctor's chat list, which is laid out again before its holder is
        // looked up by position.
        RecyclerView list = (RecyclerView) row.getParent();
        layOut(list);
        int position = list.getChildAdapterPosition(row);
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.audio_play).performClick();
        // The view model's player (cacheFileJob) starts a note it did not have 300 ms after resetting.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        View player = null;
        // Each pass lays the list out again and looks the holder up anew, because a rebind can
        // replace the row's view. The loop stops once the play button shows the pause drawable, or
        // after 20 passes.
        for (int i = 0; i < 20 && (player == null || shadowOf(((ImageView) player.findViewById(R.id.audio_play)).getDrawable()).getCreatedFromResId() != R.drawable.audio_ic_pause); i++) {
            // Real time for the player's progress ticks; the looper's clock stays under the note's end.
            Thread.sleep(300);
            ShadowLooper.idleMainLooper();
            layOut(list);
            player = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.audio_view);
        }
        assertEquals(R.drawable.audio_ic_pause, shadowOf(((ImageView) player.findViewById(R.id.audio_play)).getDrawable()).getCreatedFromResId());
        assertEquals(20, ((SeekBar) player.findViewById(R.id.audio_seek)).getMax());
    }
}
