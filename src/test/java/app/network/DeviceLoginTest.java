/*
 * Signs in through the login screen's deep-link extras against a local API server and the Firebase
 * Auth used in tests. The class setup points both stores at temporary directories, takes a free
 * port for api.baseUrl and starts local.ApiServer. The test first has AuthVM send a code to a
 * number and recovers the six-digit code from the FirebaseAuth log. It then opens the login screen
 * twice through splash. A wrong code must leave no user and fall back to sending by SMS. The right
 * code signs in and moves on to registration.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.vm.AuthVM;

import java.lang.ref.WeakReference;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/** The splash's deep link (log_m, log_otp, log_m_auto) signs in through deviceLogin and its custom token. */
@RunWith(RobolectricTestRunner.class)
public class DeviceLoginTest {

    @BeforeClass
    public static void stores() throws Exception {
        // Set once for the class, before any activity or Firebase call in the test.
        System.setProperty("firestore.dir", Files.createTempDirectory("http-fs").toString());
        System.setProperty("firebase.dir", Files.createTempDirectory("http-fb").toString());
        // A free port of its own: other test runs on this machine may hold ApiConfig's default one.
        try (java.net.ServerSocket free = new java.net.ServerSocket(0)) {
            System.setProperty("api.baseUrl", "http://127.0.0.1:" + free.getLocalPort() + "/");
        }
        local.ApiServer.ensureStarted();
    }

    private static void settle() {
        // Forty rounds of 100 ms simulated and 20 ms real time: four simulated seconds and about
        // 800 ms of real time for the network round trips.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
        }
    }

    /** The login screen as the splash opens it for a deep link (SplashNavigation's extras). */
    private static ContainerActivity splash(String code) {
        // frag_c 0 with the link's login type, number, code and auto flag, the extras the login
        // screen reads for a deep link.
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, new Intent()
                .putExtra("frag_c", 0).putExtra("log_r", 2).putExtra("log_m", "790000009")
                .putExtra("log_otp", code).putExtra("log_m_auto", true)).setup().get();
        settle();
        return activity;
    }

    @Test
    public void theDeepLinksCodeSignsInByItselfThroughDeviceLoginAndAnyOtherCodeIsRefused() {
        ContainerActivity first = Robolectric.buildActivity(ContainerActivity.class, new Intent().putExtra("frag_c", 1)).setup().get();
        ShadowLog.clear();
        // The code only ever appears in the log, so the log is cleared before the send, and below
        // the last matching line wins.
        new ViewModelProvider(first).get(AuthVM.class).sendVerificationCode("962", "790000009", new WeakReference<>(first));
        settle();
        String code = null;
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAuth")) {
            // Captures exactly six digits after verification code.
            Matcher m = Pattern.compile("verification code (\\d{6})").matcher(item.msg);
            if (m.find()) code = m.group(1);
        }
        assertNotNull(code);

        // A refused code falls back to the code by SMS, to the link's number in the preset country.
        shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("jo");
        ShadowLog.clear();
        // Any code other than the real one: 000000, or 111111 when the real code is 000000.
        ContainerActivity refused = splash(code.equals("000000") ? "111111" : "000000");
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertEquals("790000009", ((EditText) refused.findViewById(R.id.mobileEdit)).getText().toString());
        assertTrue(ShadowLog.getLogsForTag("FirebaseAuth").stream().anyMatch(item -> item.msg.contains("+962790000009")));

        // With the real code a Firebase user exists afterwards, and the next screen started has
        // frag_c 16.
        ContainerActivity activity = splash(code);
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
        // No docs/{uid} yet: the doctor is new (400) and goes to registration.
        assertEquals(16, shadowOf(activity).getNextStartedActivity().getIntExtra("frag_c", -1));
    }
}
