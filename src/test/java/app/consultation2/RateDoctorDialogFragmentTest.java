/*
 * Drives the rating prompt that LandingActivity opens, then checks which rating documents reach
 * Firestore. The static block calls harness.TempStores.use() before any test runs. Each activity
 * built is registered with harness.Closing, so the @After hook can close it. The test seeds a
 * signed-in user and the cur_user and rate_* preferences, then builds the landing and finds the
 * dialog. It submits once with a short comment and once with a long one, counting doctor01's
 * users_ratings after each. Every action is followed by settle(), so main-thread work and
 * background Firestore replies finish before the asserts.
 */
package app.consultation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.EditText;
import android.widget.RatingBar;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.QuerySnapshot;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.ui.LandingActivity;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;

import app.ui.util.UiHelpers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The patient landing's rate prompt: the dialog's comment rule and the rating it writes. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RateDoctorDialogFragmentTest {
    static {
        harness.TempStores.use();
    }

    @org.junit.After
    public void closeActivities() {
        harness.Closing.closeAll();
    }

    /**
     * Runs six rounds of idling the main looper 250 ms ahead and sleeping 50 ms of real time, so
     * background replies get posted and then run. A final idle drains whatever the last sleep
     * queued. An interruption is rethrown unchecked because no caller declares it.
     */
    private static void settle() {
        for (int i = 0; i < 6; i++) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Starts a read from Source.DEFAULT, settles, and only then calls getResult(). getResult()
     * throws on a task that has not finished or has failed, so the settle must come first.
     */
    private static List<DocumentSnapshot> ratings() {
        com.google.android.gms.tasks.Task<QuerySnapshot> task =
                FirebaseFirestore.getInstance().collection("docs/doctor01/users_ratings").get(com.google.firebase.firestore.Source.DEFAULT);
        settle();
        return task.getResult().getDocuments();
    }

    @Test
    public void theLandingPromptRatesTheDoctorAndBelowFiveStarsWantsTenCharacters() {
        // The claims part of the token is the unpadded base64url encoding of a JSON object whose
        // uid is patient01. The same id is used in cur_user, which lets the written rating's
        // user_id be checked.
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"patient01\"}".getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        // commit() writes the preferences synchronously, so they are in place before the landing
        // activity is built below.
        UiHelpers.getAppPreferencesEditor(RuntimeEnvironment.getApplication())
                .putString("cur_user", "{\"id\":\"patient01\",\"role\":\"1\",\"account_status\":2,\"profile_status\":1,\"name_en\":\"Sam\"}")
                .putBoolean("show_rate", true).putString("rate_consult_id", "cons03")
                .putString("rate_doc_id", "doctor01").putString("rate_doc_name", "Dr One").commit();
        LandingActivity activity = harness.Closing.track(Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup()).get();
        settle();
        // The prompt is found by the tag symd. assertNotNull fails here if the landing did not add
        // it.
        RateDoctorDialogFragment dialog = (RateDoctorDialogFragment) activity.getSupportFragmentManager().findFragmentByTag("symd");
        assertNotNull(dialog);
        // The count taken before any submit is the baseline, so documents already in the
        // collection do not disturb the checks.
        int before = ratings().size();
        EditText comment = dialog.requireView().findViewById(R.id.commentInput);
        ((RatingBar) dialog.requireView().findViewById(R.id.ratingBar)).setRating(4f);

        // Four stars with "Too slow" (8 characters): refused, nothing written.
        comment.setText("Too slow");
        dialog.requireView().findViewById(R.id.submitButton).performClick();
        settle();
        // getError() returns a CharSequence. String.valueOf makes it comparable, and it yields
        // "null" when no error was set.
        assertEquals(activity.getString(R.string.ten_length_comment), String.valueOf(comment.getError()));
        assertEquals(before, ratings().size());

        // "Kind and very clear" has 19 characters, above the ten the refusal asks for, so this
        // submit with the same four stars is accepted.
        comment.setText("Kind and very clear");
        dialog.requireView().findViewById(R.id.submitButton).performClick();
        settle();
        List<DocumentSnapshot> after = ratings();
        assertEquals(before + 1, after.size());
        DocumentSnapshot written = null;
        // The new document is picked by its text rather than by position, because the query fixes
        // no order. If several documents match, the last one seen wins.
        for (DocumentSnapshot d : after) {
            if ("Kind and very clear".equals(d.getString("text"))) {
                written = d;
            }
        }
        assertNotNull(written);
        // The RatingBar value 4f is stored as the number 4.0 under rate. A delta of 0.0 demands an
        // exact match.
        assertEquals(4.0, written.getDouble("rate"), 0.0);
        assertEquals("patient01", written.getString("user_id"));
        assertEquals("cons03", written.getString("consultation_id"));
        // red_cons_lis is read as a plain string and only checked to contain cons03, so its format
        // is not pinned down here.
        assertTrue(UiHelpers.getAppPreferences(activity).getString("red_cons_lis", "").contains("cons03"));
    }
}
