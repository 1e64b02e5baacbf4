/*
 * A single Robolectric test opens frag_c 25 in ContainerActivity and taps the same view twice.
 * Each tap must produce a toast with the text of the same string resource.
 */
package app.profile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.base.Application;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** Contact us (frag_c 25): without WhatsApp its card says so; once the snackbar is gone the screen is bound again and the card answers a second tap. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ContactUsFragmentTest {
    static {
        harness.TempStores.use();
    }

    @Test
    public void withoutWhatsAppTheCardSaysSoAndAnswersAgainAfterTheSnackbar() {
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, new Intent().putExtra("frag_c", 25)).setup().get();
        ShadowLooper.idleMainLooper();
        activity.findViewById(2131362187).performClick();
        assertEquals(activity.getString(2131886552), ShadowToast.getTextOfLatestToast());
        // Clearing the recorded toasts makes the second assertion depend on a toast raised by the
        // second tap, not the first.
        ShadowToast.reset();
        // Advancing the main-looper clock by 3.3 seconds runs every callback scheduled within that
        // span before the second tap.
        ShadowLooper.idleMainLooper(3300, TimeUnit.MILLISECONDS);
        activity.findViewById(2131362187).performClick();
        assertEquals(activity.getString(2131886552), ShadowToast.getTextOfLatestToast());
    }
}
