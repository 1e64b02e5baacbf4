package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import app.ui.util.UiHelpers;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.firebase.auth.FirebaseAuth;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.uidoctor.LandingActivity;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import session.Authentication;

/** The doctor landing's More tab: the account row by account status, and the rows' screens. */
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

    private MoreFragment openTab(int accountStatus) throws Exception {
        UiHelpers.getAppPreferencesEditor(RuntimeEnvironment.getApplication())
                .putString(Authentication.TOKEN_KEY, "token")
                .putString(Authentication.USER_KEY, "{\"id\":\"doctor01\",\"name_en\":\"Dr. Sami Haddad\",\"clinicId\":\"1\","
                        + "\"clinicEn\":\"Internal medicine\",\"role\":\"2\",\"account_status\":" + accountStatus + "}")
                .commit();
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"doctor01\"}".getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        activity = Robolectric.buildActivity(LandingActivity.class).setup().get();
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
}
