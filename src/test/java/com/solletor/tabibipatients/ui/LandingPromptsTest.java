/*
 * Checks the dialogs LandingActivity shows from its floating action button and on resume: the
 * booking sheet (tag ccb), the profile prompt (tag incm), the app-rate step and the pro welcome.
 * Each test writes a cur_user JSON with a chosen profile_status into app preferences, launches
 * through a tracked controller, and finds dialogs by tag after idling the main looper.
 * FeatureFlags.proEnabled is a static shared by all tests, and one @After hook puts it back to
 * false while the other closes tracked activities. The welcome's frequency lives in preferences as
 * a shown count and a last show time, which one test moves a day back to simulate time passing.
 */
package com.solletor.tabibipatients.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import app.ui.gallery.DismissDialog;
import app.ui.gallery.ImageZoomDialog;
import app.ui.util.UiHelpers;
import app.ui2.ConfirmDialogFragment;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.ui.consultation.ConsultationActivity;

import config.FeatureFlags;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The patient landing's FAB booking dialogs and the pro welcome shown on resume. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LandingPromptsTest {

    @org.junit.After
    public void closeActivities() {
        harness.Closing.closeAll();
    }

    /**
     * One day in milliseconds: 24 × 60 × 60 × 1000.
     */
    private static final long DAY = 86400000L;

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Idles once after setup so work posted during resume, including the resume prompts, has run
     * before a test looks.
     */
    private static ActivityController<LandingActivity> launch() {
        ActivityController<LandingActivity> c = harness.Closing.track(Robolectric.buildActivity(LandingActivity.class,
                new Intent(app(), LandingActivity.class)).setup());
        ShadowLooper.idleMainLooper();
        return c;
    }

    private static Fragment shown(LandingActivity activity, String tag) {
        // Dialog fragments are added through asynchronous fragment transactions, so the looper is
        // idled first or a just-requested dialog may not be found yet.
        ShadowLooper.idleMainLooper();
        return activity.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * commit() writes synchronously, so the activity sees the new user at once. role 1 and
     * account_status 2 stay fixed, and only profile_status varies, taking 1 or 2 in these tests.
     */
    private static void saveUser(int profileStatus) {
        UiHelpers.getAppPreferencesEditor(app())
                .putString("cur_user", "{\"id\":\"p1\",\"role\":\"1\",\"account_status\":2,\"profile_status\":"
                        + profileStatus + "}")
                .commit();
    }

    @After
    public void resetFlag() {
        FeatureFlags.proEnabled = false;
    }

    @Test
    public void theFabOffersBookingToAnUnapprovedProfileAndTheProfileEditToAnApprovedOne() {
        saveUser(1);
        LandingActivity activity = launch().get();
        activity.findViewById(R.id.landingFab).performClick();
        // With profile_status 1 the FAB opens the booking sheet.
        DismissDialog booking = (DismissDialog) shown(activity, "ccb");
        // Without the pro flag the special consultation is hidden and the button relabelled.
        assertEquals(View.GONE, booking.getView().findViewById(R.id.bookingSpecial).getVisibility());
        assertEquals(activity.getString(R.string.booking_consultation),
                ((android.widget.TextView) booking.getView().findViewById(R.id.bookingStandard)).getText().toString());
        booking.dismiss();

        // Saving profile_status 2 on the already running activity changes what the next FAB click
        // opens, so the user is read at click time, not only at launch.
        saveUser(2);
        activity.findViewById(R.id.landingFab).performClick();
        ImageZoomDialog prompt = (ImageZoomDialog) shown(activity, "incm");
        prompt.getView().findViewById(R.id.completeProfileButton).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), next.getComponent().getClassName());
        // frag_c 14 picks the screen ContainerActivity hosts, here the profile edit. The prompt is
        // gone once it has opened that screen.
        assertEquals(14, next.getIntExtra("frag_c", -1));
        assertNull(shown(activity, "incm"));
    }

    @Test
    public void theBookingButtonOfAnUnapprovedProfileOpensANewConsultationAfterTheReveal() {
        saveUser(1);
        LandingActivity activity = launch().get();
        activity.findViewById(R.id.landingFab).performClick();
        DismissDialog booking = (DismissDialog) shown(activity, "ccb");
        // The for-other choice is clicked before the type button. The resulting intent carries
        // cons_for 2, where the doctor-profile path in ConsultationActivityTest uses 1.
        booking.getView().findViewById(R.id.bookingForOther).performClick();
        booking.getView().findViewById(R.id.bookingStandard).performClick();
        // The new screen starts only after a reveal, so a second of looper time passes before the
        // started intent is read.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConsultationActivity.class.getName(), next.getComponent().getClassName());
        // For another person: the patient-info step (2), standard type (6).
        assertEquals(2, next.getIntExtra("cons_for", -1));
        assertEquals(6, next.getIntExtra("cons_type", -1));
        assertNull(shown(activity, "ccb"));
    }

    @Test
    public void theNewFormButtonOpensTheCreateConsultationScreenAfterTheReveal() {
        saveUser(1);
        LandingActivity activity = launch().get();
        activity.findViewById(R.id.landingFab).performClick();
        DismissDialog booking = (DismissDialog) shown(activity, "ccb");
        booking.getView().findViewById(R.id.bookingNewForm).performClick();
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ConsultationActivity.class.getName(), next.getComponent().getClassName());
        assertNull(shown(activity, "ccb"));
    }

    @Test
    public void theAppRateStepTakesTheResumeOnceAndAsksPlayForTheReview() {
        FeatureFlags.proEnabled = true;
        saveUser(1);
        UiHelpers.getAppPreferencesEditor(app()).putBoolean("show_app_rate", true).commit();
        LandingActivity activity = launch().get();
        // The default values in these reads (true, then false) are the opposite of the expected
        // ones, so the asserts pass only if the activity actually wrote both keys.
        assertFalse(UiHelpers.getAppPreferences(app()).getBoolean("show_app_rate", true));
        assertTrue(UiHelpers.getAppPreferences(app()).getBoolean("is_app_rated", false));
        // The review was asked for (Play shows nothing here, having no store); no pro welcome.
        assertNotNull(activity.dialogHelper);
        assertNull(shown(activity, ConfirmDialogFragment.class.getSimpleName()));
    }

    @Test
    public void theProWelcomeShowsAtMostThreeTimesADayApartAndLeadsToBooking() {
        FeatureFlags.proEnabled = true;
        saveUser(1);
        ActivityController<LandingActivity> c = launch();
        String tag = ConfirmDialogFragment.class.getSimpleName();
        // The first resume after launch shows the welcome and sets the shown count to 1. Its
        // keep_form_and_open button leads to the booking sheet.
        ConfirmDialogFragment welcome = (ConfirmDialogFragment) shown(c.get(), tag);
        assertEquals(1, UiHelpers.getAppPreferences(app()).getInt("pro_welcome_shown_count", 0));
        welcome.getView().findViewById(R.id.keep_form_and_open).performClick();
        DismissDialog booking = (DismissDialog) shown(c.get(), "ccb");
        // With the pro flag the special consultation is offered.
        assertEquals(View.VISIBLE, booking.getView().findViewById(R.id.bookingSpecial).getVisibility());
        booking.dismiss();

        // Within 24 h of the last showing: not again.
        c.pause().resume();
        // The pause and resume happen at once, well within a day of the stored last show time, so
        // the count stays 1.
        assertEquals(1, UiHelpers.getAppPreferences(app()).getInt("pro_welcome_shown_count", 0));

        // 24 h later: once more, up to the third showing; then never.
        for (int expected = 2; expected <= 4; expected++) {
            // Each round moves the stored last show time one day earlier instead of waiting, then
            // resumes. The counts become 2 and 3, and at expected 4 Math.min keeps the assertion
            // at 3, the cap.
            long last = UiHelpers.getAppPreferences(app()).getLong("last_pro_welcome_show_time", -1L);
            UiHelpers.getAppPreferencesEditor(app()).putLong("last_pro_welcome_show_time", last - DAY).commit();
            c.pause().resume();
            assertEquals(Math.min(expected, 3), UiHelpers.getAppPreferences(app()).getInt("pro_welcome_shown_count", 0));
        }
        assertTrue(shown(c.get(), tag) != null);
    }
}
