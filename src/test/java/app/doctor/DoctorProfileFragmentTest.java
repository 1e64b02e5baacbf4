/*
 * Opens the doctor profile screen through ContainerActivity with frag_c 9 and the doctor id in
 * bun_id, signed in as a chosen user, and drives it with clicks. The open helpers sign in, start
 * the activity, let asynchronous loads settle and return the profile fragment. The tests check the
 * shown name and the report dialog's write to the doctor document. They also check the booking
 * intent, the article and medal lists with the intents their taps start, and the chat button for a
 * doctor viewer, both when a chat exists and when it must be created.
 */
package app.doctor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.ui.consultation.ConsultationActivity;

import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;

import K3.ItemAdapter;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.BaseDialogFragment;
import messages.MessagesTabFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The doctor profile (frag_c 9): the seeded doctor01 read from docs/doctor01, reporting him, booking with him. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DoctorProfileFragmentTest {
    static {
        harness.TempStores.use();
    }

    /**
     * Defaults to doctor01 viewed by patient01.
     */
    private static DoctorProfileFragment open() {
        return open("doctor01");
    }

    private static DoctorProfileFragment open(String docId) {
        return open(docId, "patient01");
    }

    /** Only a doctor's profile view listens to the chat button. */
    private static DoctorProfileFragment openAsDoctor(String docId, String uid) {
        // commit() writes synchronously, so the value is stored before open() builds the activity.
        RuntimeEnvironment.getApplication().getSharedPreferences("SharedPreferencesApp", 0).edit().putString("cur_user_suf", "doc").commit();
        return open(docId, uid);
    }

    private static DoctorProfileFragment open(String docId, String uid) {
        MessagesTabFragmentTest.signIn(uid);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("frag_c", 9).putExtra("bun_id", docId);
        // setup() takes the activity through create, start and resume, after which settle() lets
        // the profile's loads deliver before the fragment is looked up.
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        settle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DoctorProfileFragment) {
                return (DoctorProfileFragment) fragment;
            }
        }
        // Fails with a clear message rather than handing callers a null fragment.
        throw new AssertionError("no doctor profile shown");
    }

    /**
     * Six rounds each advance the main looper by 250 ms and then sleep 50 ms in real time so work
     * on other threads can post back; the final idle runs whatever those posts queued.
     */
    private static void settle() {
        for (int i = 0; i < 6; i++) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Rethrown unchecked so settle() can be called from tests that declare no
                // exceptions.
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theProfileShowsTheDoctorReadFromDocs() {
        DoctorProfileFragment profile = open();
        assertEquals("د. سامي حداد", ((TextView) profile.requireView().findViewById(R.id.docProfileName)).getText().toString());
    }

    @Test
    public void theReportDialogsSendButtonMarksTheDoctorReported() {
        // The report button answers only a manager of the doctor's clinic.
        RuntimeEnvironment.getApplication().getSharedPreferences("SharedPreferencesApp", 0).edit()
                .putString("cur_user", "{\"id\":\"patient01\",\"clinicId\":\"1\",\"is_doctor_manager\":true}").commit();
        DoctorProfileFragment profile = open();
        profile.requireView().findViewById(R.id.docProfileReport).performClick();
        ShadowLooper.idleMainLooper();
        // The report dialog is shown in the profile's child fragment manager under the tag logo.
        BaseDialogFragment dialog = (BaseDialogFragment) profile.getChildFragmentManager().findFragmentByTag("logo");
        assertEquals("Report this doctor", ((TextView) dialog.requireView().findViewById(R.id.textViewTitle)).getText().toString());
        ((TextView) dialog.requireView().findViewById(R.id.editTextCallBackInput)).setText("rude answers");
        dialog.requireView().findViewById(R.id.buttonVerify).performClick();
        settle();
        // An array lets the lambda hand back values; the success listener runs on the main looper,
        // so the idle below must come before the asserts.
        Object[] reported = new Object[2];
        FirebaseFirestore.getInstance().document("docs/doctor01").get(Source.DEFAULT).addOnSuccessListener(doc -> {
            reported[0] = ((DocumentSnapshot) doc).get("report_abuse");
            reported[1] = ((DocumentSnapshot) doc).get("report_abuse_note");
        });
        ShadowLooper.idleMainLooper();
        assertEquals(true, reported[0]);
        assertEquals("rude answers", reported[1]);
    }

    @Test
    public void theBookingDialogsStandardButtonStartsAConsultationWithThisDoctor() {
        DoctorProfileFragment profile = open();
        profile.requireView().findViewById(R.id.docProfileFab).performClick();
        ShadowLooper.idleMainLooper();
        BaseDialogFragment dialog = (BaseDialogFragment) profile.getChildFragmentManager().findFragmentByTag("ccb");
        dialog.requireView().findViewById(R.id.bookingStandard).performClick();
        settle();
        Intent started = Shadows.shadowOf(profile.requireActivity()).getNextStartedActivity();
        assertEquals(ConsultationActivity.class.getName(), started.getComponent().getClassName());
        // The getIntExtra defaults of -1 make a missing extra fail the assert; the standard
        // booking sets cons_for 1 and cons_type 6.
        assertEquals(1, started.getIntExtra("cons_for", -1));
        assertEquals(6, started.getIntExtra("cons_type", -1));
        assertEquals("doctor01", started.getStringExtra("doc_id"));
        assertEquals("د. سامي حداد", started.getStringExtra("doc_ar"));
        assertEquals("1", started.getStringExtra("cli_id"));
        assertEquals("Internal medicine", started.getStringExtra("cli_en"));
    }

    @Test
    public void theProfileListsTheDoctorsArticlesAndATapOpensTheArticle() {
        DoctorProfileFragment profile = open("doc_sara");
        RecyclerView articles = profile.requireView().findViewById(R.id.docProfileArticlesRv);
        // An exact 720 width and at most 1280 height, then layout, make the RecyclerView create
        // its row views so child 0 can be read and clicked.
        articles.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        articles.layout(0, 0, 720, 1280);
        assertEquals(1, articles.getChildCount());
        assertEquals("Checking your blood pressure at home", ((TextView) articles.getChildAt(0).findViewById(R.id.txtTitle)).getText().toString());
        articles.getChildAt(0).performClick();
        Intent opened = Shadows.shadowOf(profile.requireActivity()).getNextStartedActivity();
        assertEquals(11, opened.getIntExtra("frag_c", -1));
        // The bun_mo text is also the failure message, so a mismatch prints what was passed.
        org.junit.Assert.assertTrue(opened.getStringExtra("bun_mo"), opened.getStringExtra("bun_mo").contains("art_bp"));
    }

    @Test
    public void theProfileShowsOnlyThisMonthsMedalsAndATapZoomsTheMedal() {
        Calendar now = Calendar.getInstance();
        Map<String, Object> current = new HashMap<>();
        current.put("title", "Top doctor");
        current.put("image_url", "file:///medals/top.png");
        // Calendar.MONTH counts from 0, so +1 stores the month as 1 to 12; for example a MONTH of
        // 2 becomes 3.
        current.put("month", now.get(Calendar.MONTH) + 1);
        current.put("year", now.get(Calendar.YEAR));
        // A copy of the current medal set to an older year, which the profile must leave out.
        Map<String, Object> old = new HashMap<>(current);
        old.put("year", 2020);
        Map<String, Object> update = new HashMap<>();
        update.put("medals", Arrays.asList(current, old));
        // The medals are written to docs/doc_omar and the main looper idled before the profile is
        // opened, so the first load sees them.
        FirebaseFirestore.getInstance().document("docs/doc_omar").update(update);
        ShadowLooper.idleMainLooper();
        DoctorProfileFragment profile = open("doc_omar");
        RecyclerView medals = profile.requireView().findViewById(R.id.docProfileMedalsRv);
        assertEquals(1, ((ItemAdapter) medals.getAdapter()).getItemCount());
        assertEquals(View.VISIBLE, profile.requireView().findViewById(R.id.docProfileMedalsCard).getVisibility());
        medals.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        medals.layout(0, 0, 720, 400);
        // Each medal row carries the medal title as its content description.
        assertEquals("Top doctor", medals.getChildAt(0).getContentDescription());
        medals.getChildAt(0).performClick();
        Intent zoom = Shadows.shadowOf(profile.requireActivity()).getNextStartedActivity();
        assertEquals(com.solletor.tabibipatients.ui.ImageZoomActivity.class.getName(), zoom.getComponent().getClassName());
        org.junit.Assert.assertTrue(zoom.getStringExtra("bun_att").contains("top.png"));
    }

    /** A doctor on another doctor's profile taps the chat button: their seeded chat01 opens on frag_c 28. */
    @Test
    public void aDoctorTapsChatAndLandsOnTheirChat() {
        DoctorProfileFragment profile = openAsDoctor("doctor01", "doctor02");
        profile.requireView().findViewById(R.id.docProfileChat).performClick();
        settle();
        Intent chatIntent = Shadows.shadowOf(profile.requireActivity()).getNextStartedActivity();
        assertEquals(28, chatIntent.getIntExtra("frag_c", -1));
        // The started intent is built into a second ContainerActivity to check that the chat it
        // opens holds three entries.
        ContainerActivity chat = Robolectric.buildActivity(ContainerActivity.class, chatIntent).setup().get();
        settle();
        RecyclerView list = chat.findViewById(R.id.conDetailRecycler);
        assertEquals(3, list.getAdapter().getItemCount());
    }

    /** Without a chat between the two, the tap creates a P2P chat and indexes it for the viewer. */
    @Test
    public void theChatButtonCreatesTheChatWhenThereIsNone() {
        DoctorProfileFragment profile = openAsDoctor("doc_sara", "doctor01");
        profile.requireView().findViewById(R.id.docProfileChat).performClick();
        settle();
        Intent chatIntent = Shadows.shadowOf(profile.requireActivity()).getNextStartedActivity();
        // getResult() is read straight away, so the query must already be complete; get() on the
        // Optional fails the test when no entry for doc_sara exists.
        DocumentSnapshot entry = FirebaseFirestore.getInstance().collection("users_chats/doctor01/chats").get(Source.DEFAULT).getResult()
                .getDocuments().stream().filter(d -> "doc_sara".equals(d.getString("with_uid"))).findFirst().get();
        // The chat id inside the bun_ctype extra must match the id of the new index entry.
        assertEquals(entry.getId(), chattypes.ChatTypeCompanion.fromType(chatIntent.getStringExtra("bun_ctype")).getThisChatId());
    }
}
