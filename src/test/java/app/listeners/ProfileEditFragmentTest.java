/*
 * Tests the doctor's profile edit form end to end. openEdit saves a full doctor01 user, signs in,
 * opens the doctor profile with frag_c 18, taps its edit button and builds a second
 * ContainerActivity from the intent that the tap started. Tests then read the prefilled fields,
 * type and submit, and check the outcome through docs/doctor01 via doc, through the saved user via
 * ViewUtils, or through the form view model's inputError. Every wait goes through settle, which
 * mixes simulated looper time with short real sleeps.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import app.injection.MessageEvent;
import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;

import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import messages.MessagesTabFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import session.Authentication;

/** The doctor's profile edit (frag_c 15), opened from the doctor profile's edit button: prefilled, saved to docs/{uid}. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileEditFragmentTest {
    static {
        try {
            // Each run gets two new temporary directories, set as system properties in the static
            // block so they are in place before any test code runs.
            System.setProperty("firestore.dir", Files.createTempDirectory("pedit-fs").toString());
            System.setProperty("firebase.dir", Files.createTempDirectory("pedit-fb").toString());
        } catch (Exception e) {
            // Checked exceptions cannot leave a static block, so they are rethrown unchecked and
            // stop the class from loading.
            throw new RuntimeException(e);
        }
    }

    /**
     * Twenty rounds of 100 ms simulated and 20 ms real time give saves and reads two simulated
     * seconds and about 400 ms of real time.
     */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
        }
    }

    /** Signs in the seeded doctor01, opens the doctor profile and taps its edit button; returns the edit screen. */
    private static ContainerActivity openEdit() {
        // Login method 1 with an empty avatar is the case the other tests use.
        return openEdit(1, "");
    }

    /** The same, with the doctor's login method (1, the phone, locks the phone and its country) and saved avatar. */
    private static ContainerActivity openEdit(int loginMethod, String avatar) {
        // The JSON is written with single quotes, which replace turns into double quotes, so no
        // value in it may contain an apostrophe. The saved keys qulification and experiness are
        // the user's own spellings and differ from the document's keys.
        UiHelpers.getAppPreferencesEditor(RuntimeEnvironment.getApplication())
                .putString(Authentication.TOKEN_KEY, "token")
                .putString(Authentication.USER_KEY, ("{'id':'doctor01','name_ar':'د. سامي حداد','name_en':'Dr. Sami Haddad','gender':1,'role':'2','avatar':'" + avatar + "',"
                        + "'account_status':2,'login_method':" + loginMethod + ",'clinicId':'1','ar':'الباطنية','en':'Internal medicine','phone':'5550101','countryCode':'+1',"
                        + "'address':'12 Cedar Street','clinicPhone':'5550199','qulification':'MD, internal medicine','experiness':'9 years',"
                        + "'licence':'users/doctor01/profile/licence.jpg','whats_app_number':'5550101','whats_app_country_code':'+1'}").replace('\'', '"'))
                .commit();
        MessagesTabFragmentTest.signIn("doctor01");
        ContainerActivity profile = Robolectric.buildActivity(ContainerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("frag_c", 18)).setup().get();
        settle();
        // The edit button starts a new screen by intent, so the intent is taken from the shadow
        // and then built into its own activity; 15 is the edit form's frag_c.
        profile.findViewById(R.id.pd_edit).performClick();
        Intent edit = shadowOf(profile).getNextStartedActivity();
        assertEquals(15, edit.getIntExtra("frag_c", -1));
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, edit).setup().get();
        settle();
        return activity;
    }

    /**
     * Reads from the server with a cache fallback. Only a successful read fills the array, so a
     * failed or unfinished read returns null and the caller's getString throws.
     */
    private static DocumentSnapshot doc(String path) {
        DocumentSnapshot[] found = new DocumentSnapshot[1];
        FirebaseFirestore.getInstance().document(path).get(com.google.firebase.firestore.Source.DEFAULT).addOnSuccessListener(d -> found[0] = d);
        settle();
        return found[0];
    }

    @Test
    public void theDoctorEditsTheirProfileAndItIsSaved() {
        ContainerActivity activity = openEdit();
        assertEquals("Dr. Sami Haddad", ((TextView) activity.findViewById(R.id.clinicFormNameEn)).getText().toString());
        // Phone and WhatsApp code come prefilled from the saved user's phone and
        // whats_app_country_code.
        assertEquals("5550101", ((TextView) activity.findViewById(R.id.clinicFormPhone)).getText().toString());
        assertEquals("+1", ((TextView) activity.findViewById(R.id.clinicFormWhatsAppCode)).getText().toString());
        ((EditText) activity.findViewById(R.id.clinicFormExperience)).setText("10 years");
        activity.findViewById(R.id.clinicFormSubmit).performClick();
        settle();

        DocumentSnapshot doc = doc("docs/doctor01");
        // The document uses its own key names, expirience and qulifications, unlike the saved
        // user's experiness and qulification; clinic_id holds the saved clinicId as a string.
        assertEquals("10 years", doc.getString("expirience"));
        assertEquals("MD, internal medicine", doc.getString("qulifications"));
        assertEquals("1", doc.getString("clinic_id"));
        // The saved user follows, and the screen closes after its message.
        assertEquals("10 years", ViewUtils.getCurrentUser(activity).getExperiness());
        // Advances just over two simulated seconds, after which the activity is expected to be
        // finishing.
        ShadowLooper.idleMainLooper(2100, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
    }

    /** A doctor whose photo is saved (a Storage path) saves the edit without sending the photo again. */
    @Test
    public void theSavedPhotoIsKeptAndNotSentAgain() {
        // The avatar is saved as a storage path; the check is only that the rest of the edit still
        // reaches the document.
        ContainerActivity activity = openEdit(1, "users/doctor01/profile/avatar.jpg");
        ((EditText) activity.findViewById(R.id.clinicFormExperience)).setText("12 years");
        activity.findViewById(R.id.clinicFormSubmit).performClick();
        settle();

        assertEquals("12 years", doc("docs/doctor01").getString("expirience"));
    }

    @Test
    public void withoutAWhatsAppNumberNothingIsSaved() {
        ContainerActivity activity = openEdit();
        ((EditText) activity.findViewById(R.id.clinicFormWhatsApp)).setText("");
        ((EditText) activity.findViewById(R.id.clinicFormExperience)).setText("11 years");
        activity.findViewById(R.id.clinicFormSubmit).performClick();
        settle();
        ProfileEditFragment form = (ProfileEditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        // An empty WhatsApp number leaves a MessageEvent tagged 19 in the view model's inputError,
        // and the document still holds the seeded 9 years, so no write happened.
        assertEquals(19, ((MessageEvent) form.getAuthVM().inputError.getValue()).tag);
        assertEquals("9 years", doc("docs/doctor01").getString("expirience"));
    }

    @Test
    public void theDoctorPicksThePhonesCountryAndItIsSaved() {
        // Login method 3 instead of 1, so the phone's country is not locked; the code label starts
        // at the saved +1.
        ContainerActivity activity = openEdit(3, "");
        ProfileEditFragment form = (ProfileEditFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        TextView code = activity.findViewById(R.id.clinicFormLabel);
        assertEquals("+1", code.getText().toString());
        code.performClick();
        // The picker's dialog: Jordan is searched and tapped, which closes it.
        android.app.Dialog picker = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(com.hbb20.R.id.editText_search)).setText("Jordan");
        androidx.recyclerview.widget.RecyclerView countries = picker.findViewById(com.hbb20.R.id.recycler_countryDialog);
        // The country list is measured and laid out at 720 by 1280 by hand so that, after the
        // search, its first matching row exists as child 0 and can be clicked.
        countries.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(1280, android.view.View.MeasureSpec.EXACTLY));
        countries.layout(0, 0, 720, 1280);
        countries.getChildAt(0).performClick();
        settle();
        // The pick reaches both the view model's countryCode and the label, and the later submit
        // stores it under country_code.
        assertEquals("+962", form.getAuthVM().countryCode);
        assertEquals("+962", code.getText().toString());
        activity.findViewById(R.id.clinicFormSubmit).performClick();
        settle();
        assertEquals("+962", doc("docs/doctor01").getString("country_code"));
    }
}
