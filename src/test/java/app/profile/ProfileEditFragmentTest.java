/*
 * Robolectric tests for the profile edit form in ContainerActivity, fed a ProfileUi serialised to
 * JSON under pro_bun. The submit helper seeds users/{uid} and its users_profile/my_account
 * document, signs in with a custom token for the uid, and opens the form. It asserts a few
 * prefilled fields, types height and job, clicks submit and settles. The tests then check
 * Firestore through doc(), the view state, or the preferences the save writes. The last test
 * drives the country code picker dialog and checks both the label and the fragment's view model.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.consultation.model.Profile;
import app.consultation.model.ProfileUi;
import app.consultation.model.UserModel;
import app.ui.util.UiHelpers;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Profile edit (frag_c 14 with pro_bun): the form opens prefilled (names locked, the rejected banner unless approved); submit updates users/{uid} and its profile, shows the message and finishes; a cleared height is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileEditFragmentTest {
    static {
        // New temporary directories are set under the firestore.dir and firebase.dir properties
        // before any test runs. A failure to create one is rethrown unchecked, because a static
        // initializer cannot throw checked exceptions.
        try {
            System.setProperty("firestore.dir", Files.createTempDirectory("pedit-fs").toString());
            System.setProperty("firebase.dir", Files.createTempDirectory("pedit-fb").toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    // Validation first waits for the input blacklist (6 s on the main clock).
    private static void settle() {
        // 100 rounds of 100 ms give 10 s of main-looper time, which covers the 6 s wait noted
        // above and the writes that follow. The 10 ms real sleeps let other threads hand back
        // results.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try { Thread.sleep(10); } catch (InterruptedException ignored) { }
        }
    }

    /**
     * A success listener stores the snapshot in an array, since the lambda cannot assign a local
     * variable. If the read fails or is still pending after settle(), null is returned.
     */
    private static DocumentSnapshot doc(String path) {
        DocumentSnapshot[] found = new DocumentSnapshot[1];
        FirebaseFirestore.getInstance().document(path).get(com.google.firebase.firestore.Source.DEFAULT).addOnSuccessListener(d -> found[0] = d);
        settle();
        return found[0];
    }

    /** A seeded, signed-in patient (profile status and its note given) opens the edit as ProfileFragment opens it, checks the prefilled form, changes the job and height, and submits. */
    private static ContainerActivity submit(String uid, String height, int profileStatus) {
        Map<String, Object> user = new HashMap<>();
        user.put("name_en", "Omar Saleh");
        // account_status is seeded as 3; the first test expects the save to leave 2 in the user
        // document.
        user.put("account_status", 3L);
        user.put("login_method", 1L);
        // profile_status decides the banner: the tests expect 1 to show it with
        // profile_status_note as its text and 2 to hide it.
        user.put("profile_status", (long) profileStatus);
        user.put("profile_status_note", "Fix your weight");
        FirebaseFirestore.getInstance().document("users/" + uid).set(user);
        Map<String, Object> saved = new HashMap<>();
        saved.put("job", "Teacher");
        saved.put("weight", 80.0);
        saved.put("height", 175.0);
        saved.put("birth_date", "1988-03-02");
        FirebaseFirestore.getInstance().document("users/" + uid + "/users_profile/my_account").set(saved);
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString(("{\"uid\":\"" + uid + "\"}").getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        // The model carries the same name, phone, country code and birth date literals as the
        // seeded documents, plus profileStatus, so the form's prefilled values can be checked
        // against them.
        UserModel model = new UserModel(uid, "", "Omar Saleh", 1, "1", "", 3, 1, null, null, null, "1988-03-02",
                "", "", "", "790000031", "+962", "", "", "", "", "", "", "", profileStatus, 0);
        // The Profile repeats the seeded job, weight 80 and height 175, which the form must show
        // before they are edited.
        Profile profile = new Profile(uid, false, "790000031", "+962", "", "1988-03-02", "Teacher", 80f, 175f,
                -1, -1, -1, 0, false, "", "", "", null, "", "");
        // frag_c 14 selects the edit screen, and pro_bun carries the ProfileUi as a JSON string;
        // ProfileFragmentTest sees the profile's retry button start the same pair.
        Intent intent = new Intent().putExtra("frag_c", 14).putExtra("pro_bun", UiHelpers.toJsonString(new ProfileUi(model, profile)));
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        settle();
        EditText nameEn = activity.findViewById(R.id.clinicFormNameEn);
        assertEquals("Omar Saleh", nameEn.getText().toString());
        assertFalse(nameEn.isEnabled());
        assertEquals("Teacher", ((EditText) activity.findViewById(R.id.signUpJob)).getText().toString());
        ((EditText) activity.findViewById(R.id.signUpHeight)).setText(height);
        ((EditText) activity.findViewById(R.id.signUpJob)).setText("Engineer");
        // Height and job are set before the click, so the save sees the given height ("176", "177"
        // or empty) and the job Engineer.
        activity.findViewById(R.id.clinicFormSubmit).performClick();
        settle();
        return activity;
    }

    @Test
    public void theFormIsPrefilledWithTheRejectedBannerAndSubmitSavesTheUserAndFinishes() {
        ContainerActivity activity = submit("pat91", "176", 1);
        TextView banner = activity.findViewById(R.id.signUpRejectedBanner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("Fix your weight", banner.getText().toString());

        DocumentSnapshot user = doc("users/pat91");
        assertEquals("Omar Saleh", user.getString("name_en"));
        // The save turns the seeded account_status 3 into 2, while profile_status keeps the seeded
        // 1.
        assertEquals(2L, user.getLong("account_status").longValue());
        assertEquals(1L, user.getLong("profile_status").longValue());
        DocumentSnapshot saved = doc("users/pat91/users_profile/my_account");
        assertEquals("Engineer", saved.getString("job"));
        // The text "176" is stored as the double 176.0, and birth date and weight, untouched in
        // the form, keep their seeded values.
        assertEquals(176.0, saved.getDouble("height"), 0.001);
        assertEquals("1988-03-02", saved.getString("birth_date"));
        assertEquals(80.0, saved.getDouble("weight"), 0.001);
        assertTrue(activity.isFinishing());
    }

    // The saved profile is kept on the device too (ProfileSaveAction after the write), so the
    // screens that read it there show the new values at once.
    @Test
    public void aSavedProfileIsKeptOnTheDevice() {
        ContainerActivity activity = submit("pat93", "177", 2);
        // Mode 0 is MODE_PRIVATE; the JSON under cur_profile is parsed with Gson back into a
        // Profile to compare job and height.
        android.content.SharedPreferences prefs = activity.getSharedPreferences("SharedPreferencesApp", 0);
        Profile kept = new com.google.gson.Gson().fromJson(prefs.getString("cur_profile", null), Profile.class);
        assertEquals("Engineer", kept.job);
        assertEquals(177f, kept.height, 0.001f);
        // The current user kept for the app must carry this test's uid.
        UserModel user = app.read.options.ViewUtils.getCurrentUser(activity.getApplicationContext());
        assertEquals("pat93", user.getId());
    }

    @Test
    public void anApprovedProfileHasNoBannerAndAClearedHeightIsRefused() {
        // An empty height with status 2: the form must refuse the submit before any write.
        ContainerActivity activity = submit("pat92", "", 2);

        assertEquals(View.GONE, activity.findViewById(R.id.signUpRejectedBanner).getVisibility());
        // String.valueOf turns a null error into the text "null", so a missing error fails the
        // assertion instead of throwing.
        assertEquals(activity.getString(R.string.signup_field_required),
                String.valueOf(((TextInputLayout) activity.findViewById(R.id.signUpHeightLayout)).getError()));
        // The stored job is still the seeded Teacher, not the typed Engineer, which shows that
        // nothing was saved; the activity also stays open.
        assertEquals("Teacher", doc("users/pat92/users_profile/my_account").getString("job"));
        assertFalse(activity.isFinishing());
    }

    /** Signed in by Google (not by phone), the country code opens the picker; the picked country's code is shown and is the one the save sends. */
    @Test
    public void theCountryCodeOpensThePickerAndTakesThePickedCountry() {
        Map<String, Object> user = new HashMap<>();
        user.put("name_en", "Omar Saleh");
        // login_method 2, which the model below repeats, differs from the 1 used in submit, and
        // that is the case this test covers.
        user.put("login_method", 2L);
        FirebaseFirestore.getInstance().document("users/pat93").set(user);
        Map<String, Object> saved = new HashMap<>();
        saved.put("phone", "790000031");
        saved.put("country_code", "+962");
        FirebaseFirestore.getInstance().document("users/pat93/users_profile/my_account").set(saved);
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"pat93\"}".getBytes(StandardCharsets.UTF_8)) + ".");
        UserModel model = new UserModel("pat93", "", "Omar Saleh", 1, "1", "", 3, 2, null, null, null, "1988-03-02",
                "", "", "", "790000031", "+962", "", "", "", "", "", "", "", 2, 0);
        Profile profile = new Profile("pat93", false, "790000031", "+962", "", "1988-03-02", "Teacher", 80f, 175f,
                -1, -1, -1, 0, false, "", "", "", null, "", "");
        Intent intent = new Intent().putExtra("frag_c", 14).putExtra("pro_bun", UiHelpers.toJsonString(new ProfileUi(model, profile)));
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        settle();
        TextView code = activity.findViewById(R.id.signUpCountryCode);
        assertEquals("+962", code.getText().toString());
        code.performClick();
        // getLatestDialog returns the most recently shown dialog, here the picker that the click
        // opened.
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(com.hbb20.R.id.editText_search)).setText("Saudi");
        // The list is measured and laid out by hand at 720 by 1280 so that its rows exist as
        // children; getChildAt(0) is then the first row left after the search filter.
        androidx.recyclerview.widget.RecyclerView countries = picker.findViewById(com.hbb20.R.id.recycler_countryDialog);
        countries.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        countries.layout(0, 0, 720, 1280);
        countries.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("+966", code.getText().toString());
        // The fragment's view model holds the same picked code as the label, and that is the value
        // the save sends.
        assertEquals("+966", ((ProfileEditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer)).getViewModel().countryCode);
    }
}
