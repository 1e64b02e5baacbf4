/*
 * Robolectric tests for three confirm flows on index 3 of the landing pager, each reached through
 * confirmDialog. The helper seeds users/pat90 with status 2, commits a token and user JSON to app
 * preferences, and signs in to FirebaseAuth with a custom token for that uid. It builds
 * LandingActivity, clicks a row in MoreFragment and returns the dialog found by tag in the
 * fragment's child fragment manager. The tests confirm or cancel, then check account_status
 * through status(), the auth user, the stored token and the started intent.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import app.ui.util.UiHelpers;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.Source;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.ui.LandingActivity;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import session.Authentication;

/** The patient More tab's delete account (confirm marks users/{uid} deleted), sign out and language: each confirm ends in a restart. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DeleteAccountTest {
    static {
        harness.TempStores.use();
    }

    @org.junit.After
    public void closeActivities() {
        harness.Closing.closeAll();
    }

    /**
     * Eight rounds of 250 ms on the main-looper clock make 2 s of simulated time. The 50 ms real
     * sleeps between rounds give work on other threads time to post results before the next idle.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    private static Object status() throws InterruptedException {
        // The read is started first and its result taken only after settle(). getResult throws if
        // the task has not completed successfully by then.
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().document("users/pat90").get(Source.DEFAULT);
        settle();
        return read.getResult().get("account_status");
    }

    /** Opens the More tab of a signed-in patient, taps the row and returns its confirm dialog. */
    private static DialogFragment confirmDialog(LandingActivity[] out, int row, String tag) throws Exception {
        Map<String, Object> user = new HashMap<>();
        user.put("name_en", "Sara Ali");
        user.put("account_status", 2L);
        // Status 2 is seeded so that a confirmed delete, which the first test expects to turn into
        // 9, can be told apart from a cancel or a sign-out, which both leave 2.
        FirebaseFirestore.getInstance().document("users/pat90").set(user);
        // commit writes synchronously, so the token and user JSON are stored before the activity
        // is built below.
        UiHelpers.getAppPreferencesEditor(RuntimeEnvironment.getApplication())
                .putString(Authentication.TOKEN_KEY, "pat90")
                .putString(Authentication.USER_KEY, "{\"id\":\"pat90\",\"name_en\":\"Sara Ali\",\"account_status\":2}")
                .commit();
        // The token's middle part is the unpadded URL-safe Base64 of the uid claim, placed between
        // two dots.
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"pat90\"}".getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        // The controller is tracked in harness.Closing, whose closeAll runs after every test.
        LandingActivity activity = harness.Closing.track(Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup()).get();
        // The activity goes out through the one-element array because the method returns the
        // dialog and the tests need both.
        out[0] = activity;
        ((ViewPager2) activity.findViewById(R.id.landingPager)).setCurrentItem(3, false);
        settle();
        // Only a MoreFragment is used; if the activity holds none, the helper throws so the test
        // fails with a clear message.
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreFragment) {
                f.requireView().findViewById(row).performClick();
                settle();
                return (DialogFragment) f.getChildFragmentManager().findFragmentByTag(tag);
            }
        }
        throw new AssertionError("no More tab");
    }

    @Test
    public void confirmingMarksTheAccountDeletedSignsOutAndRestartsToTheSplash() throws Exception {
        LandingActivity[] activity = new LandingActivity[1];
        DialogFragment dialog = confirmDialog(activity, R.id.delete_lay, "lang");
        dialog.getDialog().findViewById(R.id.buttonVerify).performClick();
        settle();
        // status() reads users/pat90 back; 9 is the value the confirm is expected to write.
        assertEquals(9L, status());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(Authentication.getToken(activity[0]));
        // The started intent names SplashActivity, and the landing activity itself must be
        // finishing.
        Intent restart = Shadows.shadowOf(activity[0]).getNextStartedActivity();
        assertEquals("com.solletor.tabibipatients.SplashActivity", restart.getComponent().getClassName());
        assertTrue(activity[0].isFinishing());
    }

    @Test
    public void cancellingOnlyClosesTheDialog() throws Exception {
        LandingActivity[] activity = new LandingActivity[1];
        DialogFragment dialog = confirmDialog(activity, R.id.delete_lay, "lang");
        View cancel = dialog.getDialog().findViewById(R.id.alert_popup_cancel);
        cancel.performClick();
        settle();
        assertEquals(2L, status());
        assertEquals("pat90", FirebaseAuth.getInstance().getCurrentUser().getUid());
        // A dismissed DialogFragment no longer holds a dialog, so a null result shows that cancel
        // closed it without a write.
        assertNull(dialog.getDialog());
    }

    @Test
    public void signingOutClearsTheSessionKeepsTheAccountAndRestartsToTheSplash() throws Exception {
        LandingActivity[] activity = new LandingActivity[1];
        confirmDialog(activity, R.id.about_lay, "logo").getDialog().findViewById(R.id.buttonVerify).performClick();
        settle();
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(Authentication.getToken(activity[0]));
        // Sign-out clears the auth user and the token but leaves account_status at the seeded 2.
        assertEquals(2L, status());
        Intent restart = Shadows.shadowOf(activity[0]).getNextStartedActivity();
        assertEquals("com.solletor.tabibipatients.SplashActivity", restart.getComponent().getClassName());
    }
}
