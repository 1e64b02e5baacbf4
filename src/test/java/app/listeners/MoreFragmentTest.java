package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.ui.util.UiHelpers;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.uidoctor.LandingActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import session.Authentication;

/** The doctor landing's More tab: the account row by account status, the rows' screens and the language switch. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoreFragmentTest {
    static {
        try {
            System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString());
            System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private LandingActivity activity;
    private ActivityController<LandingActivity> controller;
    private final Locale locale = Locale.getDefault();

    @After
    public void restoreLocale() {
        Locale.setDefault(locale);
    }

    private MoreFragment openTab(int accountStatus) throws Exception {
        UiHelpers.getAppPreferencesEditor(RuntimeEnvironment.getApplication())
                .putString(Authentication.TOKEN_KEY, "token")
                .putString(Authentication.USER_KEY, "{\"id\":\"doctor01\",\"name_en\":\"Dr. Sami Haddad\",\"clinicId\":\"1\","
                        + "\"clinicEn\":\"Internal medicine\",\"role\":\"2\",\"account_status\":" + accountStatus + "}")
                .commit();
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"doctor01\"}".getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        controller = Robolectric.buildActivity(LandingActivity.class).setup();
        activity = controller.get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomBar)).setSelectedItemId(2131362611);
        for (int i = 0; i < 4; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreFragment) {
                return (MoreFragment) f;
            }
        }
        throw new AssertionError("no More tab");
    }

    private int opened(MoreFragment fragment, int row) {
        fragment.requireView().findViewById(row).performClick();
        return shadowOf(activity).getNextStartedActivity().getIntExtra("frag_c", -1);
    }

    @Test
    public void theRowsOpenReservedFormsAboutContactAndTheProfile() throws Exception {
        MoreFragment fragment = openTab(2);
        assertEquals(activity.getString(R.string.more_doctor_close_account),
                ((TextView) fragment.requireView().findViewById(R.id.more_account_text)).getText().toString());
        assertEquals(21, opened(fragment, R.id.more_section_one_lay));
        assertEquals(24, opened(fragment, R.id.more_section_two_lay));
        assertEquals(25, opened(fragment, R.id.more_section_three_lay));
        assertEquals(18, opened(fragment, R.id.more_section_four_lay));
    }

    @Test
    public void aClosedAccountIsOfferedReopening() throws Exception {
        MoreFragment fragment = openTab(5);
        assertEquals(activity.getString(R.string.more_doctor_reopen_account),
                ((TextView) fragment.requireView().findViewById(R.id.more_account_text)).getText().toString());
    }

    @Test
    public void confirmingTheLanguageSwitchSavesArabicAndRecreatesTheLandingRightToLeft() throws Exception {
        Locale.setDefault(Locale.ENGLISH);
        MoreFragment fragment = openTab(2);
        // The row is hidden and gets no listener in onViewReady, so the test hands it to onClick.
        fragment.onClick(fragment.requireView().findViewById(R.id.more_lang_lay));
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) fragment.getChildFragmentManager().findFragmentByTag("lang");
        dialog.getDialog().findViewById(R.id.buttonVerify).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("ar", UiHelpers.getAppPreferences(activity).getString("lang_code", null));
        assertNotSame(activity, controller.get());
        assertEquals(View.LAYOUT_DIRECTION_RTL, controller.get().getWindow().getDecorView().getLayoutDirection());
    }
}
