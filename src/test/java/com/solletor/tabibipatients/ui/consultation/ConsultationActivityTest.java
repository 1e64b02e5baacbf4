package com.solletor.tabibipatients.ui.consultation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.google.firebase.auth.FirebaseAuth;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.data.model.Clinic;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The new-consultation screen as the doctor profile opens it: a chosen doctor and clinic preset the form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultationActivityTest {
    static {
        try {
            System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString());
            System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Test
    public void theDoctorProfilesExtrasPresetTheClinicAndLockTheDoctor() {
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"patient01\"}".getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultationActivity.class)
                .putExtra("cons_for", 1).putExtra("cons_type", 6)
                .putExtra("doc_id", "doctor01").putExtra("doc_ar", "د. سامي حداد").putExtra("doc_en", "Dr. Sami Haddad")
                .putExtra("cli_id", "1").putExtra("cli_ar", "الباطنية").putExtra("cli_en", "Internal medicine");
        ConsultationActivity activity = Robolectric.buildActivity(ConsultationActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        TextView clinic = activity.findViewById(R.id.create_con_answer_input);
        TextView doctor = activity.findViewById(R.id.create_con_phone_input);
        assertEquals("Internal medicine", clinic.getText().toString());
        assertEquals("1", ((Clinic) clinic.getTag()).getId());
        assertEquals("Dr. Sami Haddad", doctor.getText().toString());
        assertFalse(doctor.isEnabled());
        assertFalse(clinic.isEnabled());
        assertEquals("Send consultation", ((TextView) activity.findViewById(R.id.create_con_submit_button)).getText().toString());
    }
}
