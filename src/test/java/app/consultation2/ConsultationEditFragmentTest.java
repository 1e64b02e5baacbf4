package app.consultation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.ui.consultation.ConsultationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

/** The edit page (ConsultationActivity cons_for 3) as a consultation's detail opens it with det_str. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultationEditFragmentTest {
    static {
        try {
            System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString());
            System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    private static final String DETAIL = "{\"model\":{\"id\":\"edit01\",\"userId\":\"patient01\",\"desc\":\"Headache every morning\","
            + "\"clinicId\":\"1\",\"clinic\":\"الباطنية\",\"clinicEn\":\"Internal medicine\",\"docId\":\"doctor01\",\"docNameEn\":\"Dr. Sami Haddad\"},"
            + "\"detail\":{\"since\":\"Two weeks\",\"thingsIncreasingIssue\":\"Reading\",\"thingsDecreasingIssue\":\"Sleep\",\"complaintType\":2}}";

    /** The form is filled from the consultation handed over in det_str. */
    @Test
    public void theFormIsFilledFromTheConsultation() {
        ConsultationActivity activity = openForEdit();
        assertEquals("Headache every morning", text(activity, R.id.create_con_time_input));
        assertEquals("Two weeks", text(activity, R.id.create_con_email_input));
        assertEquals("Reading", text(activity, R.id.create_con_search_input));
        assertEquals("Sleep", text(activity, R.id.create_con_date_input));
        assertEquals("Internal medicine", text(activity, R.id.create_con_answer_input));
    }

    /** Saving with the complaint cleared is refused on its field, and the consultation stays as it was. */
    @Test
    public void anEmptyComplaintIsRefused() {
        ConsultationActivity activity = openForEdit();
        ((TextView) activity.findViewById(R.id.create_con_time_input)).setText("");
        activity.findViewById(R.id.create_con_submit_button).performClick();
        ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS);
        assertEquals("This field is required.", ((TextInputLayout) activity.findViewById(R.id.create_con_time_layout)).getError().toString());
        assertEquals("Headache every morning", FirebaseFirestore.getInstance().document("consultations/edit01").get(Source.DEFAULT).getResult().getString("text"));
        assertFalse(activity.isFinishing());
    }

    private static ConsultationActivity openForEdit() {
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"patient01\"}".getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        java.util.Map<String, Object> doc = new java.util.HashMap<>();
        doc.put("user_id", "patient01");
        doc.put("text", "Headache every morning");
        FirebaseFirestore.getInstance().document("consultations/edit01").set(doc);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultationActivity.class)
                .putExtra("cons_for", 3).putExtra("det_str", DETAIL);
        ConsultationActivity activity = Robolectric.buildActivity(ConsultationActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static String text(ConsultationActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
