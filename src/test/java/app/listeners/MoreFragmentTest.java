/*
 * Drives the doctor landing screen's More tab under Robolectric and checks the account row and the
 * linked screens against the saved user and the Firestore document docs/doctor01. openTab saves a
 * token and a user with a chosen account_status, signs doctor01 in, builds the landing activity,
 * switches tabs and idles until a MoreFragment is attached. opened taps a row and reads which
 * screen it started. confirm taps a row, then the dialog's confirm button, and reads the document
 * back. openTab sets the activity field that the helpers read, so each test calls it first.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.uidoctor.LandingActivity;

import java.nio.charset.StandardCharsets;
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

/** The doctor landing's More tab: the account row by status, the rows' screens, close, reopen and delete account. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoreFragmentTest {

    @org.junit.After
    public void closeActivities() {
        // Closes the activities that openTab registered through track, so no landing screen is
        // left over for the next test.
        harness.Closing.closeAll();
    }
    static {
        // Runs once when the class loads, before any test builds an activity or touches the
        // stores.
        harness.TempStores.use();
    }

    /**
     * Set by openTab and read by opened, confirm and the assertions, so it always refers to the
     * most recently built landing screen.
     */
    private LandingActivity activity;

    /**
     * accountStatus goes straight into the saved user's account_status number: with 2 the header
     * offers closing, and with 5 it offers reopening, as the tests below assert.
     */
    private MoreFragment openTab(int accountStatus) throws Exception {
        UiHelpers.getAppPreferencesEditor(RuntimeEnvironment.getApplication())
                .putString(Authentication.TOKEN_KEY, "token")
                .putString(Authentication.USER_KEY, "{\"id\":\"doctor01\",\"name_ar\":\"د. سامي حداد\",\"name_en\":\"Dr. Sami Haddad\",\"clinicId\":\"1\","
                        + "\"clinicEn\":\"Internal medicine\",\"role\":\"2\",\"avatar\":\"\",\"ar\":\"\",\"en\":\"\",\"birth_day\":\"\","
                        + "\"previous_illnesses\":\"\",\"genetic_diseases\":\"\",\"continuous_medications\":\"\",\"surgical_history\":\"\",\"account_status\":" + accountStatus + "}")
                .commit();
        // Base64url without padding of the uid claims, placed between a fixed first segment and an
        // empty last one, the same token shape PresenceTest builds.
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"doctor01\"}".getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        activity = harness.Closing.track(Robolectric.buildActivity(LandingActivity.class).setup()).get();
        ((BottomNavigationView) activity.findViewById(R.id.bottomBar)).setSelectedItemId(2131362611);
        // Four steps of 250 ms give the tab switch a simulated second to attach its fragment.
        for (int i = 0; i < 4; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
        }
        // The tab is found by type among the attached fragments, so the order in which fragments
        // were added does not matter.
        for (Object f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof MoreFragment) {
                return (MoreFragment) f;
            }
        }
        // Reached when no MoreFragment is attached after the idling, so a tab that fails to appear
        // fails here instead of with a null later.
        throw new AssertionError("no More tab");
    }

    private int opened(MoreFragment fragment, int row) {
        // performClick runs the row's listener synchronously.
        fragment.requireView().findViewById(row).performClick();
        // getNextStartedActivity removes the intent it returns, so each call reads the next
        // started screen; -1 means the frag_c extra was missing, and a row that started nothing
        // gives null and a NullPointerException.
        return shadowOf(activity).getNextStartedActivity().getIntExtra("frag_c", -1);
    }

    @Test
    public void theRowsOpenReservedFormsAboutContactAndTheProfile() throws Exception {
        MoreFragment fragment = openTab(2);
        assertEquals(activity.getString(R.string.more_doctor_close_account),
                ((TextView) fragment.requireView().findViewById(R.id.more_account_text)).getText().toString());
        // 21 is the frag_c that ReservedFormsFragmentTest opens as the reserved forms list, and 18
        // is the doctor profile that ProfileDoctorFragmentTest opens; the rows are checked from
        // one to four.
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

    /**
     * Eight rounds of 250 ms simulated time plus 50 ms real sleep, giving posted work two
     * simulated seconds and work on other threads about 400 ms to finish.
     */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** Taps the row, then the confirm button of the dialog it opens, and returns docs/doctor01's account_status. */
    private Object confirm(MoreFragment fragment, int row, String tag) throws Exception {
        // The dialog is shown through the child fragment manager; settle lets that transaction
        // commit so findFragmentByTag can find it.
        fragment.requireView().findViewById(row).performClick();
        settle();
        // A tag with no fragment gives null and a NullPointerException here; both dialogs used
        // below have a buttonVerify view.
        android.widget.Button yes = ((DialogFragment) fragment.getChildFragmentManager().findFragmentByTag(tag)).getDialog().findViewById(R.id.buttonVerify);
        // The close and reopen dialogs ("logo") label their confirm button.
        if (tag.equals("logo")) assertEquals("Yes", yes.getText().toString());
        yes.performClick();
        settle();
        // Source.DEFAULT asks the server and falls back to the cache; the read finishes during
        // settle, and getResult throws if the task failed or had not completed.
        Task<DocumentSnapshot> read = FirebaseFirestore.getInstance().document("docs/doctor01").get(Source.DEFAULT);
        settle();
        // Firestore returns whole numbers as Long, which is why the tests compare the document
        // against 5L, 2L and 9L but compare the saved user's int status against 5 and 2.
        return read.getResult().get("account_status");
    }

    @Test
    public void closingTheAccountMarksTheDocumentTheSavedUserAndTheHeaderClosed() throws Exception {
        MoreFragment fragment = openTab(2);
        // A user saved with status 2 is closed through the logo dialog, which writes 5 both to the
        // document and to the saved user.
        assertEquals(5L, confirm(fragment, R.id.more_account_lay, "logo"));
        assertEquals(5, ViewUtils.getCurrentUser(activity).getAccountStatus());
        // The view model's state reaches the header, which now offers reopening.
        assertEquals(activity.getString(R.string.more_doctor_reopen_account),
                ((TextView) fragment.requireView().findViewById(R.id.more_account_text)).getText().toString());
    }

    @Test
    public void reopeningAClosedAccountMarksItActiveAgainAndTheHeaderOffersClosing() throws Exception {
        MoreFragment fragment = openTab(2);
        assertEquals(5L, confirm(fragment, R.id.more_account_lay, "logo"));
        // The same row and tag a second time, now on a closed account, writes 2 again, so this row
        // toggles between 2 and 5.
        assertEquals(2L, confirm(fragment, R.id.more_account_lay, "logo"));
        assertEquals(2, ViewUtils.getCurrentUser(activity).getAccountStatus());
        assertEquals(activity.getString(R.string.more_doctor_close_account),
                ((TextView) fragment.requireView().findViewById(R.id.more_account_text)).getText().toString());
    }

    @Test
    public void deletingTheAccountMarksItDeletedSignsOutAndRestartsToTheSplash() throws Exception {
        MoreFragment fragment = openTab(2);
        // Deleting uses its own dialog, tagged lang, and writes 9. The test then expects Firebase
        // to be signed out, the saved token cleared and the splash activity started.
        assertEquals(9L, confirm(fragment, R.id.more_delete_account_lay, "lang"));
        assertNull(FirebaseAuth.getInstance().getCurrentUser());
        assertNull(Authentication.getToken(activity));
        assertEquals("com.solletor.tabibipatients.SplashActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
