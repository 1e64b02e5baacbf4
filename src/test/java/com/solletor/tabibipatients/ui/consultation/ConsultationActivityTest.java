/*
 * Opens ConsultationActivity as the doctor profile does, passing doctor and clinic ids and Arabic
 * and English names as extras. It checks the preset form, a full submit and a refused empty
 * complaint. openFromDoctorProfile signs a patient in with a custom token, writes the matching
 * cur_user into the SharedPreferencesApp preferences, builds the intent and tracks the activity
 * for the @After close. fill writes the complaint and three answers into fixed input ids. The
 * complaint goes into create_con_time_input, as the required-field error on create_con_time_layout
 * confirms. The submit test polls Firestore while advancing the looper because the write follows
 * an asynchronous blacklist check.
 */
package com.solletor.tabibipatients.ui.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.data.model.Clinic;

import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

/** The new-consultation screen as the doctor profile opens it: a chosen doctor and clinic preset the form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultationActivityTest {
    static {
        harness.TempStores.use();
    }

    @org.junit.After
    public void closeActivities() {
        harness.Closing.closeAll();
    }

    @Test
    public void theDoctorProfilesExtrasPresetTheClinicAndLockTheDoctor() {
        ConsultationActivity activity = openFromDoctorProfile();

        TextView clinic = activity.findViewById(R.id.create_con_answer_input);
        TextView doctor = activity.findViewById(R.id.create_con_phone_input);
        assertEquals("Internal medicine", clinic.getText().toString());
        // The clinic field shows the English name and carries a Clinic tag holding cli_id, which
        // is where the submitted clinic_id of "1" comes from.
        assertEquals("1", ((Clinic) clinic.getTag()).getId());
        assertEquals("Dr. Sami Haddad", doctor.getText().toString());
        // Both preset fields are disabled, so the chosen doctor and clinic cannot be changed on
        // this path.
        assertFalse(doctor.isEnabled());
        assertFalse(clinic.isEnabled());
        assertEquals("Send consultation", ((TextView) activity.findViewById(R.id.create_con_submit_button)).getText().toString());
    }

    /** Filling the complaint and its three questions and sending writes the consultation, then the screen closes with a result. */
    @Test
    public void sendingTheFormWritesTheConsultationAndFinishes() throws Exception {
        ConsultationActivity activity = openFromDoctorProfile();
        String text = "A dull headache every morning for two weeks, worse after reading on screens.";
        fill(activity, text);
        activity.findViewById(R.id.create_con_submit_button).performClick();
        List<DocumentSnapshot> docs = null;
        // The submit first waits for the input blacklist (its second try comes after 6 s).
        for (int i = 0; i < 60 && (docs == null || docs.isEmpty()); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            // Queries by the exact complaint text, so only this test's consultation matches.
            docs = FirebaseFirestore.getInstance().collection("consultations").whereEqualTo("text", text).get(Source.DEFAULT).getResult().getDocuments();
        }
        assertEquals(1, docs.size());
        DocumentSnapshot doc = docs.get(0);
        // The token's uid and the saved user's id are both patient01, and patient_name_en comes
        // from the saved cur_user's name_en.
        assertEquals("patient01", doc.getString("user_id"));
        assertEquals("Sam", doc.getString("patient_name_en"));
        assertEquals("doctor01", doc.getString("doc_id"));
        assertEquals("1", doc.getString("clinic_id"));
        assertEquals("Internal medicine", doc.getString("clinic_en"));
        // A further 4 s of looper time lets the delayed close run, after which the screen has
        // finished with RESULT_OK.
        ShadowLooper.idleMainLooper(4000, TimeUnit.MILLISECONDS);
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(activity).getResultCode());
    }

    /** An empty complaint is refused on its field, and nothing is written. */
    @Test
    public void anEmptyComplaintIsRefused() throws Exception {
        ConsultationActivity activity = openFromDoctorProfile();
        fill(activity, "");
        activity.findViewById(R.id.create_con_submit_button).performClick();
        // Seven seconds covers the blacklist wait including its 6 s second try, so a pending
        // submit cannot pass for a refusal.
        ShadowLooper.idleMainLooper(7000, TimeUnit.MILLISECONDS);
        // The required-field error is set on the layout that wraps the complaint input.
        assertEquals("This field is required.", ((TextInputLayout) activity.findViewById(R.id.create_con_time_layout)).getError().toString());
        assertTrue(FirebaseFirestore.getInstance().collection("consultations").whereEqualTo("text", "").get(Source.DEFAULT).getResult().getDocuments().isEmpty());
        assertFalse(activity.isFinishing());
    }

    private static ConsultationActivity openFromDoctorProfile() {
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"patient01\"}".getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        // Mode 0 is MODE_PRIVATE. commit() is synchronous, so the activity can read this user
        // during setup.
        RuntimeEnvironment.getApplication().getSharedPreferences("SharedPreferencesApp", 0).edit()
                .putString("cur_user", "{\"id\":\"patient01\",\"name_ar\":\"سام\",\"name_en\":\"Sam\"}").commit();
        // cons_for 1 and cons_type 6 come with paired doc_* and cli_* extras, one Arabic and one
        // English name each, plus the ids the form submits.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultationActivity.class)
                .putExtra("cons_for", 1).putExtra("cons_type", 6)
                .putExtra("doc_id", "doctor01").putExtra("doc_ar", "د. سامي حداد").putExtra("doc_en", "Dr. Sami Haddad")
                .putExtra("cli_id", "1").putExtra("cli_ar", "الباطنية").putExtra("cli_en", "Internal medicine");
        ConsultationActivity activity = harness.Closing.track(Robolectric.buildActivity(ConsultationActivity.class, intent).setup()).get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * The complaint goes into create_con_time_input and the three answers into the email, search
     * and date inputs. Passing an empty complaint exercises the required check.
     */
    private static void fill(Activity activity, String complaint) {
        ((TextView) activity.findViewById(R.id.create_con_time_input)).setText(complaint);
        ((TextView) activity.findViewById(R.id.create_con_email_input)).setText("Two weeks");
        ((TextView) activity.findViewById(R.id.create_con_search_input)).setText("Reading");
        ((TextView) activity.findViewById(R.id.create_con_date_input)).setText("Sleep");
    }
}
