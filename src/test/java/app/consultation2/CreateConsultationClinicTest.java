/*
 * Covers how the create form chooses its target clinic. With no clinic extras, the clinic field
 * opens a ClinicSelectDialogFragment, and the row tapped there sets the clinic_id written. With
 * FeatureFlags.proEnabled on, the status line's link turns the form into a pro consultation sent
 * to clinic 61. Both tests reuse openForm and submit from CreateConsultationAttachmentsTest, so
 * the same sign-in and polling apply. proEnabled is static state, so the pro test restores it in a
 * finally block.
 */
package app.consultation2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.ClinicSelectDialogFragment;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.ui.consultation.ConsultationActivity;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import config.FeatureFlags;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/** The create form without a preset clinic: the clinic field loads the clinics and opens the picker. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreateConsultationClinicTest {
    static {
        harness.TempStores.use();
    }

    @org.junit.After
    public void closeActivities() {
        harness.Closing.closeAll();
    }

    /** Clinic field → sheet of clinics → first row; submit → the consultation is sent to that clinic. */
    @Test
    public void aPatientPicksAClinicAndSendsTheConsultation() throws Exception {
        // The bare intent carries no cli_id or clinic names, so no clinic is preset and the clinic
        // field must be used.
        CreateConsultationFragment fragment = CreateConsultationAttachmentsTest.openForm(new Intent(RuntimeEnvironment.getApplication(), ConsultationActivity.class));
        ConsultationActivity activity = (ConsultationActivity) fragment.requireActivity();
        // create_con_answer_input is the clinic field. The sheet appears only after the clinics
        // load, so the loop waits up to 40 rounds for the tag "se".
        activity.findViewById(R.id.create_con_answer_input).performClick();
        ClinicSelectDialogFragment sheet = null;
        for (int i = 0; i < 40 && sheet == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            sheet = (ClinicSelectDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("se");
        }
        RecyclerView rows = sheet.requireView().findViewById(R.id.clinicListRecycler);
        // An exact 1000 by 2000 px layout turns the rows into child views that can be clicked.
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        // SpacingDecoration spaces the rows: 5dp above each
        assertEquals((int) app.ui.util.UiHelpers.dpToPx(5.0f), rows.getChildAt(0).getTop());
        rows.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        String text = "Pain in the lower back for a month, worse when sitting for a long time.";
        CreateConsultationAttachmentsTest.submit(activity, text);
        // clinic_id is stored as the string "1", the first row's clinic.
        assertEquals("1", FirebaseFirestore.getInstance().collection("consultations").whereEqualTo("text", text)
                .get(Source.DEFAULT).getResult().getDocuments().get(0).getString("clinic_id"));
    }

    /** With Tabibi Pro on, the status line's "ask a pro" link turns the form to a pro consultation, which is sent to the pro clinic. */
    @Test
    public void theAskAProLinkSendsAProConsultation() throws Exception {
        // Set before openForm, so the form sees the flag from the moment it is built.
        FeatureFlags.proEnabled = true;
        try {
            CreateConsultationFragment fragment = CreateConsultationAttachmentsTest.openForm();
            ConsultationActivity activity = (ConsultationActivity) fragment.requireActivity();
            TextView status = activity.findViewById(R.id.create_con_status_text);
            Spanned text = (Spanned) status.getText();
            // A ClickableSpan inside text cannot be reached through performClick on the TextView,
            // so the first span's onClick is called directly.
            text.getSpans(0, text.length(), ClickableSpan.class)[0].onClick(status);
            ShadowLooper.idleMainLooper();
            // Once the link is used, the status line is hidden and the submit button shows the
            // create_con_ask_pro text.
            assertEquals(View.GONE, status.getVisibility());
            assertEquals(fragment.getString(R.string.create_con_ask_pro), ((TextView) activity.findViewById(R.id.create_con_submit_button)).getText().toString());
            // The pro clinic (61, "Sample Care") that a pro consultation goes to.
            FirebaseFirestore.getInstance().document("clinics/61").set(java.util.Collections.singletonMap("consults_count", 0));
            String text2 = "A dry cough at night for three weeks, worse after lying down to sleep.";
            CreateConsultationAttachmentsTest.submit(activity, text2);
            // The consultation goes to the pro clinic "61" instead of the preset clinic "1".
            assertEquals("61", FirebaseFirestore.getInstance().collection("consultations").whereEqualTo("text", text2)
                    .get(Source.DEFAULT).getResult().getDocuments().get(0).getString("clinic_id"));
        } finally {
            // Runs even when an assertion fails, so later tests see the flag off.
            FeatureFlags.proEnabled = false;
        }
    }
}
