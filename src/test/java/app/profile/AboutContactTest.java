/*
 * Robolectric tests that start ContainerActivity with a frag_c extra choosing the screen, then
 * drive it by clicks. One test checks that the about text is visible and that its back button
 * finishes the activity. The other makes the privacy link resolvable and checks that the started
 * intent carries it. It then taps the WhatsApp row, which has no handler, and expects the
 * not-installed toast with no activity started.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** About (frag_c 24) and the patient contact screen (frag_c 25) from the More tab's rows. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AboutContactTest {
    static {
        // Runs once when the class is initialised, before any of its tests.
        harness.TempStores.use();
    }

    private static ContainerActivity open(int code) {
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, new Intent().putExtra("frag_c", code)).setup().get();
        // Idling the main looper runs any work posted during setup before the caller looks up
        // views.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void aboutShowsItsTextAndBackCloses() {
        ContainerActivity activity = open(24);
        assertTrue(activity.findViewById(R.id.about_text).isShown());
        activity.findViewById(R.id.about_back).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contactOpensThePrivacyPageAndWithoutWhatsAppTellsTheNumber() {
        ContainerActivity activity = open(25);
        // A browser that opens the privacy page.
        android.content.pm.ResolveInfo browser = new android.content.pm.ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "com.example.browser";
        browser.activityInfo.name = "Browser";
        // The browser is registered for an ACTION_VIEW intent with exactly this link, so the
        // shadow package manager resolves the privacy tap.
        Shadows.shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://policy.example/privacy/")), browser);
        activity.findViewById(R.id.pcontact_privacy).performClick();
        // getNextStartedActivity removes the intent it returns, so the null check after the
        // WhatsApp tap sees only what that tap started.
        Intent privacy = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("https://policy.example/privacy/", privacy.getDataString());
        // No app resolves the WhatsApp link here: a toast, and nothing started.
        activity.findViewById(R.id.pcontact_whatsapp).performClick();
        assertEquals(activity.getString(R.string.whatsapp_not_installed), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(null, Shadows.shadowOf(activity).getNextStartedActivity());
    }
}
