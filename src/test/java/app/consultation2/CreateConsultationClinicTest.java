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

    /** Clinic field → sheet of clinics → first row; submit → the consultation is sent to that clinic. */
    @Test
    public void aPatientPicksAClinicAndSendsTheConsultation() throws Exception {
        CreateConsultationFragment fragment = CreateConsultationAttachmentsTest.openForm(new Intent(RuntimeEnvironment.getApplication(), ConsultationActivity.class));
        ConsultationActivity activity = (ConsultationActivity) fragment.requireActivity();
        activity.findViewById(R.id.create_con_answer_input).performClick();
        ClinicSelectDialogFragment sheet = null;
        for (int i = 0; i < 40 && sheet == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            sheet = (ClinicSelectDialogFragment) fragment.getChildFragmentManager().findFragmentByTag("se");
        }
        RecyclerView rows = sheet.requireView().findViewById(R.id.clinicListRecycler);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        // SpacingDecoration spaces the rows: 5dp above each
        assertEquals((int) app.ui.util.UiHelpers.dpToPx(5.0f), rows.getChildAt(0).getTop());
        rows.getChildAt(0).performClick();
        ShadowLooper.idleMainLooper();
        String text = "Pain in the lower back for a month, worse when sitting for a long time.";
        CreateConsultationAttachmentsTest.submit(activity, text);
        assertEquals("1", FirebaseFirestore.getInstance().collection("consultations").whereEqualTo("text", text)
                .get(Source.DEFAULT).getResult().getDocuments().get(0).getString("clinic_id"));
    }
}
