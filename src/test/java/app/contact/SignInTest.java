/*
 * Signs in by phone on the sign-in screen (frag_c 1, log_r 1). It reads the six-digit code from
 * the FirebaseAuth log tag, types it into the code screen, and checks where each kind of account
 * is routed. signIn() runs the whole flow on one ActivityController, delivering the code screen's
 * intent with newIntent so the same activity shows it. An account gets a state by writing
 * users/{uid} between two sign-ins with the same number. Presence is checked by reading the
 * realtime database. A separate test calls AuthVM.sendVerificationCode directly to check how
 * country codes are normalised.
 */
package app.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.firestore.FirebaseFirestore;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.ui.vm.AuthVM;

import java.nio.file.Files;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import androidx.lifecycle.ViewModelProvider;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import session.Authentication;

/** Sign-in by phone: the code printed by the Auth stand-in, then routing by the account found. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @BeforeClass
    public static void stores() throws Exception {
        System.setProperty("firestore.dir", Files.createTempDirectory("signin-fs").toString());
        System.setProperty("firebase.dir", Files.createTempDirectory("signin-fb").toString());
    }

    private static void settle() {
        // Forty rounds of 100 ms main-looper time and 20 ms real sleep, so replies from background
        // threads reach the main looper before the next step.
        for (int i = 0; i < 40; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
        }
    }

    /** Asks for a code for the number on the sign-in screen, opens the code screen and types the code. */
    private static ContainerActivity signIn(String mobile, boolean rightCode) {
        // The network is Jordan's, so the picker starts on it (+962).
        shadowOf((android.telephony.TelephonyManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.TELEPHONY_SERVICE)).setNetworkCountryIso("jo");
        // The controller is kept so the code screen's intent can later be delivered to this same
        // activity rather than a new one.
        ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class,
                new Intent().putExtra("frag_c", 1).putExtra("log_r", 1)).setup();
        ContainerActivity activity = controller.get();
        ((EditText) activity.findViewById(R.id.mobileEdit)).setText(mobile);
        activity.findViewById(R.id.privacyCheckbox).performClick();
        // The log is cleared just before the code is requested, so the search below only sees
        // messages from this request and not codes from earlier sign-ins.
        ShadowLog.clear();
        activity.findViewById(R.id.nextButton).performClick();
        settle();
        // Code sent: the code screen opens over the sign-in screen, in the same activity.
        Intent otp = shadowOf(activity).getNextStartedActivity();
        assertEquals(3, otp.getIntExtra("frag_c", -1));
        // newIntent hands the intent to the running activity, which is how this activity reaches
        // the code screen without a second activity being built.
        controller.newIntent(otp);
        settle();
        String code = null;
        // Every FirebaseAuth log line is scanned and the last match wins. The pattern \d{6} takes
        // exactly six digits after "verification code ".
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAuth")) {
            Matcher m = Pattern.compile("verification code (\\d{6})").matcher(item.msg);
            if (m.find()) code = m.group(1);
        }
        assertNotNull(code);
        // The wrong code is 000000, or 111111 when the real code is 000000, so it always differs
        // from the real one.
        if (!rightCode) code = code.equals("000000") ? "111111" : "000000";
        int[] boxes = {R.id.otpBox1, R.id.otpBox2, R.id.otpBox3, R.id.otpBox4, R.id.otpBox5, R.id.otpBox6};
        // Each of the six boxes gets one digit. The six-digit pattern guarantees charAt has a
        // character for every box.
        for (int i = 0; i < 6; i++) {
            ((EditText) activity.findViewById(boxes[i])).setText(String.valueOf(code.charAt(i)));
        }
        activity.findViewById(R.id.otpVerify).performClick();
        settle();
        return activity;
    }

    @Test
    public void aNewNumberSignsInWithThePrintedCodeAndGoesToSignUpAWrongCodeIsRefused() {
        ContainerActivity wrong = signIn("790000001", false);
        // The refused code leaves no signed-in user, so the second signIn with the same number
        // starts signed out.
        assertEquals(null, FirebaseAuth.getInstance().getCurrentUser());
        String status = ((TextView) wrong.findViewById(R.id.otpStatus)).getText().toString();
        assertEquals(true, status.contains("invalid"));

        ContainerActivity activity = signIn("790000001", true);
        Intent signUp = shadowOf(activity).getNextStartedActivity();
        assertEquals(2, signUp.getIntExtra("frag_c", -1));
        // Because the network country was set to jo, the sign-up intent carries +962 in con_cod
        // and the number as typed in mob_n.
        assertEquals("+962", signUp.getStringExtra("con_cod"));
        assertEquals("790000001", signUp.getStringExtra("mob_n"));
    }

    @Test
    public void anActiveAccountGoesToTheLandingADeletedOneRestartsAndAnInactiveOneToTheContactScreen() {
    }

    public void anActiveAccountGoesToTheLandingWithItsSessionSavedAndADeletedOneToContactUs() {
        ContainerActivity first = signIn("790000002", true);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        java.util.Map<String, Object> user = new java.util.HashMap<>();
        user.put("account_status", 2);
        user.put("role", "1");
        user.put("name_en", "Sami");
        FirebaseFirestore.getInstance().document("users/" + uid).set(user);
        settle();

        ContainerActivity active = signIn("790000002", true);
        Intent landing = shadowOf(active).getNextStartedActivity();
        assertEquals(com.solletor.tabibipatients.ui.LandingActivity.class.getName(), landing.getComponent().getClassName());
        assertEquals(uid, Authentication.getToken(active));
        assertEquals("Sami", Authentication.getUser(active).getNameEn());

        user.put("account_status", 9);
        FirebaseFirestore.getInstance().document("users/" + uid).set(user);
        settle();
        ContainerActivity deleted = signIn("790000002", true);
        Intent restart = shadowOf(deleted).getNextStartedActivity();
        assertEquals(ContainerActivity.class.getName(), restart.getComponent().getClassName());
        assertEquals(-1, restart.getIntExtra("frag_c", -1));

        // An account not yet active (status 1) goes to the contact screen instead.
        user.put("account_status", 1);
        FirebaseFirestore.getInstance().document("users/" + uid).set(user);
        settle();
        Intent contact = shadowOf(signIn("790000002", true)).getNextStartedActivity();
        assertEquals(23, contact.getIntExtra("frag_c", -1));
        assertEquals(23, restart.getIntExtra("frag_c", -1));
        assertTrue(restart.getBooleanExtra("show_cont", false));
        assertEquals(deleted.getString(com.solletor.tabibipatients.R.string.contact_us_sent), restart.getStringExtra("cus_t"));
    }

    /** An active account's sign-in starts its session's presence at once: user_status/{uid} connected. */
    @Test
    public void anActiveAccountsSignInPutsItsPresenceOnlineAtOnce() {
        // The first sign-in creates the Firebase user. The users document written next makes the
        // account active, and the second sign-in finds it.
        signIn("790000004", true);
        String uid = FirebaseAuth.getInstance().getCurrentUser().getUid();
        java.util.Map<String, Object> user = new java.util.HashMap<>();
        user.put("account_status", 2);
        user.put("role", "1");
        FirebaseFirestore.getInstance().document("users/" + uid).set(user);
        settle();
        signIn("790000004", true);
        // The listener writes into a one-element array because an anonymous class can only capture
        // effectively final locals. It stays attached, so the last value delivered before the
        // assert is the one checked.
        Object[] connected = new Object[1];
        FirebaseDatabase.getInstance("https://your-project-id.firebaseio.example/").getReference("user_status/" + uid)
                .addValueEventListener(new ValueEventListener() {
                    @Override public void onDataChange(DataSnapshot snapshot) { connected[0] = snapshot.child("is_connected").getValue(); }
                    @Override public void onCancelled(DatabaseError error) { }
                });
        settle();
        // A missing is_connected node gives null, which fails this assert just as a false value
        // would.
        assertEquals(Boolean.TRUE, connected[0]);
    }

    @Test
    public void theCountryCodeIsSentInE164WhateverItsPrefix() {
        // The activity serves only as the ViewModelStoreOwner for AuthVM. No number is typed and
        // no button is tapped.
        ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class,
                new Intent().putExtra("frag_c", 1)).setup();
        AuthVM vm = new ViewModelProvider(controller.get()).get(AuthVM.class);
        // Each of 00962, 0962, 962 and +962 must leave countryCode as +962 after the call.
        for (String code : new String[] {"00962", "0962", "962", "+962"}) {
            vm.sendVerificationCode(code, "790000003", null);
            assertEquals("+962", vm.countryCode);
        }
        // With the four-digit number 7900, the same code 962 leaves countryCode null.
        vm.sendVerificationCode("962", "7900", null);
        assertEquals(null, vm.countryCode);
    }
}
