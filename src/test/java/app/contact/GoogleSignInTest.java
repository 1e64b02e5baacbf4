/*
 * Taps the Google button on the sign-in screen (frag_c 1) and answers the sign-in request with a
 * chosen result code. It then checks which screen is started next and what is saved. signIn()
 * registers an app activity for GoogleSignIn.ACTION_SIGN_IN so the launch resolves, ticks
 * privacyCheckbox and taps gmailButton. It then checks the launched action and returns email and
 * display-name extras. The stores set in @BeforeClass persist across sign-ins, so a users/{uid}
 * document written between two sign-ins is seen by the second. settle() gives background Firebase
 * work time to post back to the main looper.
 */
package app.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;

import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import session.Authentication;

/** Google sign-in from the login screen (request 22, LoginJob): routing by account and role, the saved session. */
@RunWith(RobolectricTestRunner.class)
public class GoogleSignInTest {

    @BeforeClass
    public static void stores() throws Exception {
        System.setProperty("firestore.dir", Files.createTempDirectory("google-fs").toString());
        System.setProperty("firebase.dir", Files.createTempDirectory("google-fb").toString());
    }

    private static void settle() {
        // Forty rounds of 100 ms of main-looper time, four seconds of virtual time in all. Each
        // round adds 20 ms of real sleep so background threads can post their replies.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
        }
    }

    /** Taps the Google button for role logR and hands back the sign-in result (an account when email is given). */
    private static ContainerActivity signIn(int logR, int resultCode, String email) throws Exception {
        // An activity of the app answers the sign-in intent, as the account picker would.
        Application app = RuntimeEnvironment.getApplication();
        ComponentName picker = new ComponentName(app, "test.GoogleAccountPicker");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(picker);
        // The filter carries CATEGORY_DEFAULT because Android resolves an implicit intent passed
        // to startActivity only to activities whose filters declare that category. Without it, the
        // button's launch would find no handler.
        IntentFilter filter = new IntentFilter(GoogleSignIn.ACTION_SIGN_IN);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(picker, filter);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class,
                new Intent().putExtra("frag_c", 1).putExtra("log_r", logR)).setup().get();
        activity.findViewById(R.id.privacyCheckbox).performClick();
        activity.findViewById(R.id.gmailButton).performClick();
        Intent request = shadowOf(activity).getNextStartedActivity();
        assertEquals(GoogleSignIn.ACTION_SIGN_IN, request.getAction());
        // receiveResult delivers resultCode and the email and name extras to the activity as the
        // answer to request, the intent the button launched.
        shadowOf(activity).receiveResult(request, resultCode, new Intent()
                .putExtra(GoogleSignIn.EXTRA_EMAIL, email).putExtra(GoogleSignIn.EXTRA_DISPLAY_NAME, "Sara Ali"));
        settle();
        return activity;
    }

    @Test
    public void aNewAccountGoesToDoctorRegistrationWithItsGoogleDetailsACancelledOneStays() throws Exception {
        // A cancelled result must start nothing and leave no Firebase user. This also means the OK
        // sign-in that follows starts signed out.
        ContainerActivity cancelled = signIn(2, Activity.RESULT_CANCELED, "sara@example.com");
        assertNull(shadowOf(cancelled).getNextStartedActivity());
        assertNull(FirebaseAuth.getInstance().getCurrentUser());

        ContainerActivity activity = signIn(2, Activity.RESULT_OK, "sara@example.com");
        Intent next = shadowOf(activity).getNextStartedActivity();
        // With log_r 2 and no users document yet, the next screen is frag_c 16, carrying the
        // Google email in em_n and the display name in nam_n. cur_user_suf is saved as doc.
        assertEquals(16, next.getIntExtra("frag_c", -1));
        assertEquals("sara@example.com", next.getStringExtra("em_n"));
        assertEquals("Sara Ali", next.getStringExtra("nam_n"));
        assertEquals("doc", app.ui.util.UiHelpers.getAppPreferences(activity).getString("cur_user_suf", null));
    }

    @Test
    public void aNewPatientGoesToSignUpAndOnceActiveToTheLandingWithItsSessionSaved() throws Exception {
        ContainerActivity first = signIn(1, Activity.RESULT_OK, "omar@example.com");
        // With log_r 1 and no users document, the next screen is sign-up, frag_c 2. The test
        // relies on a repeat sign-in with this email keeping the uid read here.
        assertEquals(2, shadowOf(first).getNextStartedActivity().getIntExtra("frag_c", -1));
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        Map<String, Object> user = new HashMap<>();
        user.put("account_status", 2);
        user.put("role", "1");
        user.put("name_en", "Omar");
        // The users/{uid} document is written with account_status 2 and role "1". settle() lets
        // the write complete before the second sign-in reads it.
        FirebaseFirestore.getInstance().document("users/" + uid).set(user);
        settle();

        ContainerActivity active = signIn(1, Activity.RESULT_OK, "omar@example.com");
        Intent landing = shadowOf(active).getNextStartedActivity();
        assertEquals(com.solletor.tabibipatients.ui.LandingActivity.class.getName(), landing.getComponent().getClassName());
        // The saved session token equals the Firebase uid, and the saved user carries the name_en
        // written above.
        assertEquals(uid, Authentication.getToken(active));
        assertEquals("Omar", Authentication.getUser(active).getNameEn());
    }
}
