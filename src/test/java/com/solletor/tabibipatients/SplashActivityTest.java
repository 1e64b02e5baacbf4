/*
 * Launches SplashActivity in several starting states and checks where it routes. The states are a
 * guest's buttons, a login link's extras, a stored doctor or patient session, a recommended-update
 * prompt, and the user record the splash stores on a fresh sign-in. The static block switches to
 * temporary stores before any test. Routing is timed on the main looper, so each test advances it
 * by a set time before reading the next started activity. The update test clears its seed property
 * in finally, so later tests start without it.
 */
package com.solletor.tabibipatients;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.ui.util.UiHelpers;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import session.Authentication;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    static {
        harness.TempStores.use();
    }

    /**
     * Built as a launcher start and taken through setup, so the activity is created, started and
     * resumed before the test looks at it.
     */
    private static SplashActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    @Test
    public void aGuestGetsBothButtonsAfterASecondAndThePatientOneOpensTheLogin() {
        SplashActivity splash = launch();
        assertEquals("2.7.0", ((TextView) splash.findViewById(R.id.versionText)).getText().toString());
        // Advances the looper by 1000 ms; the test expects both buttons to be visible by then.
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, splash.findViewById(R.id.firstButton).getVisibility());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.secondButton).getVisibility());

        splash.findViewById(R.id.secondButton).performClick();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), next.getComponent().getClassName());
        // The second button opens the login in ContainerActivity, with frag_c 0 and log_r 1, and
        // the splash finishes.
        assertEquals(0, next.getIntExtra("frag_c", -1));
        assertEquals(1, next.getIntExtra("log_r", -1));
        assertTrue(splash.isFinishing());
    }

    /** A login link's mobile and email each end at the next parameter, whatever their order. */
    @Test
    public void aLoginLinkHandsTheLoginItsCodeMobileAndEmailAlone() {
        Intent link = new Intent(Intent.ACTION_VIEW,
                android.net.Uri.parse("https://deeplinks.example?oo=123456&em=lina@example.com&mob=790000000&src=sms"));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, link).setup().get();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertTrue(next.getBooleanExtra("log_m_auto", false));
        assertEquals(java.util.Arrays.asList("123456", "790000000", "lina@example.com"), java.util.Arrays.asList(
                next.getStringExtra("log_otp"), next.getStringExtra("log_m"), next.getStringExtra("log_em")));
    }

    @Test
    public void aSignedInActiveDoctorGoesToTheDoctorLanding() {
        // A stored token and a user with role "2" and account_status 2 drive the route, which is
        // read after 3000 ms of looper time.
        UiHelpers.getAppPreferencesEditor(RuntimeEnvironment.getApplication())
                .putString(Authentication.TOKEN_KEY, "token")
                .putString(Authentication.USER_KEY, "{\"id\":\"d1\",\"name_ar\":\"د\",\"name_en\":\"Dr\","
                        + "\"role\":\"2\",\"avatar\":\"\",\"account_status\":2}")
                .commit();
        SplashActivity splash = launch();
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(com.solletor.tabibipatients.uidoctor.LandingActivity.class.getName(),
                next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /**
     * A recommended update (Remote Config) with no message holds the signed-in patient on the splash
     * with the app's own update text; Later closes it and goes on to the landing.
     */
    @Test
    public void laterOnTheRecommendedUpdateGoesOnToTheLanding() throws Exception {
        com.google.firebase.auth.FirebaseAuth.getInstance().signOut(); // no account to look up: the stored patient is the one routed
        java.nio.file.Path dir = java.nio.file.Files.createTempDirectory("seed");
        java.nio.file.Files.copy(java.nio.file.Paths.get("stubs/auth-seed.json"), dir.resolve("auth-seed.json"));
        // Writes a seed that holds only a Remote Config value. auth-seed.json is copied beside it
        // into the same directory before firebase.seed points at the file.
        java.nio.file.Files.writeString(dir.resolve("seed.json"), "{\"remote_config\":{\"google_recom_v\":92}}");
        System.setProperty("firebase.seed", dir.resolve("seed.json").toString());
        try {
            UiHelpers.getAppPreferencesEditor(RuntimeEnvironment.getApplication())
                    .putString(Authentication.TOKEN_KEY, "token")
                    .putString(Authentication.USER_KEY, "{\"id\":\"p1\",\"name_en\":\"Lina\",\"role\":\"1\",\"account_status\":2}")
                    .commit();
            SplashActivity splash = launch();
            ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS);
            // Nothing has started after 3000 ms: the update prompt holds the route.
            assertEquals(null, shadowOf(splash).getNextStartedActivity());
            androidx.fragment.app.DialogFragment prompt = (androidx.fragment.app.DialogFragment)
                    splash.getSupportFragmentManager().findFragmentByTag("apup");
            assertEquals(splash.getString(2131886178),
                    ((TextView) prompt.getDialog().findViewById(R.id.update_message)).getText().toString());
            prompt.getDialog().findViewById(R.id.update_later).performClick();
            // One more looper pass runs the route that Later starts.
            ShadowLooper.idleMainLooper();
            Intent next = shadowOf(splash).getNextStartedActivity();
            assertEquals(com.solletor.tabibipatients.ui.LandingActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(splash.isFinishing());
        } finally {
            System.clearProperty("firebase.seed");
        }
    }

    @Test
    public void aFreshStartAsDoctor01StoresHisNamesAndEmail() throws Exception {
        messages.MessagesTabFragmentTest.signIn("doctor01");
        UiHelpers.getAppPreferencesEditor(RuntimeEnvironment.getApplication())
                .putString(Authentication.TOKEN_KEY, "token").commit();
        launch();
        app.consultation.model.UserModel user = null;
        // the splash job stores the user before the 3 s route (a token without a user then goes the guest way)
        for (int i = 0; i < 25 && user == null; i++) {
            // At most 25 passes of 100 ms each, 2500 ms of looper time, so the user is read before
            // the 3000 ms route. The 50 ms sleep gives background work real time to finish.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
            user = Authentication.getUser(RuntimeEnvironment.getApplication());
        }
        assertEquals(java.util.Arrays.asList("Dr. Sami Haddad", "sami.haddad@clinic.example"),
                java.util.Arrays.asList(user.getNameEn(), user.getEmail()));
    }
}
