/*
 * Robolectric tests for the profile screen, opened in ContainerActivity with frag_c 13 and either
 * a use_id or a patient_consul_i extra. Each test seeds Firestore (users/{uid} with
 * users_profile/my_account, or a consultation's other-patient document), builds the activity,
 * settles, then reads the shown texts. The retry button yields an edit intent, which the tests
 * inspect or start as a second activity, and the avatar yields an image viewer intent. One test
 * stops and restarts the activity around a Firestore change to check that the screen loads again.
 */
package app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.google.firebase.firestore.FirebaseFirestore;
import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.ui.widget.RadioButtonsGroup;
import com.solletor.tabibipatients.ui.widget.TitledLabelView;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The patient profile (frag_c 13 with use_id): the saved user's fields; edit opens frag_c 14. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileFragmentTest {
    static {
        harness.TempStores.use();
    }

    /**
     * Six rounds of 250 ms on the main-looper clock (1.5 s) with 50 ms real sleeps, then a final
     * idle for whatever is due. An interrupt is rethrown unchecked, since the tests declare no
     * checked exceptions.
     */
    private static void settle() {
        for (int i = 0; i < 6; i++) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theProfileShowsTheSavedUsersFieldsRetryOpensTheEditAndTheAvatarTheViewer() {
        Map<String, Object> user = new HashMap<>();
        user.put("name_ar", "Sara Ali");
        // Gender 1 is expected to show as Male.
        user.put("gender", 1L);
        user.put("avatar_url", "https://img.test/sara.png");
        FirebaseFirestore.getInstance().document("users/pat77").set(user);
        Map<String, Object> profile = new HashMap<>();
        // A true married flag shows as Yes; no height is seeded, so that field shows No data.
        profile.put("is_marred", true);
        profile.put("number_of_kids", 2L);
        profile.put("weight", 61.5);
        profile.put("job", "Teacher");
        profile.put("phone", "501234567");
        profile.put("country_code", "+966");
        profile.put("bad_habit", Arrays.asList(4L));
        profile.put("other_bad_habit", "Late nights");
        FirebaseFirestore.getInstance().document("users/pat77/users_profile/my_account").set(profile);

        Intent intent = new Intent().putExtra("frag_c", 13).putExtra("use_id", "pat77");
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        settle();
        View root = activity.findViewById(R.id.owner_tv).getRootView();
        assertEquals("Sara Ali", ((AppTextView) root.findViewById(R.id.owner_tv)).getText().toString());
        assertEquals("Male", ((AppTextView) root.findViewById(R.id.gender_tv)).getText().toString());
        assertEquals("Yes", ((AppTextView) root.findViewById(R.id.married_tv)).getText().toString());
        assertEquals("2", ((TitledLabelView) root.findViewById(R.id.kids_count_tlv)).getText());
        assertEquals("61.5", ((AppTextView) root.findViewById(R.id.weight_tv)).getText().toString());
        assertEquals("No data", ((AppTextView) root.findViewById(R.id.height_tv)).getText().toString());
        assertEquals("Teacher", ((TitledLabelView) root.findViewById(R.id.job_tlv)).getText());
        // The mobile number is the country code followed directly by the number, with no
        // separator.
        assertEquals("+966501234567", ((TitledLabelView) root.findViewById(R.id.mobile_tlv)).getText());
        // Habit code 4 is "other": the profile's own text.
        assertEquals("Late nights", ((TitledLabelView) root.findViewById(R.id.bad_habit_tlv)).getText());

        // Loaded, so retry opens the edit screen with the profile.
        root.findViewById(R.id.retry_btn).performClick();
        Intent next = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(14, next.getIntExtra("frag_c", -1));
        assertTrue(next.getStringExtra("pro_bun").contains("Late nights"));

        // The avatar opens the image viewer on it.
        root.findViewById(R.id.profile_iv).performClick();
        Intent zoom = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(com.solletor.tabibipatients.ui.ImageZoomActivity.class.getName(), zoom.getComponent().getClassName());
        // bun_att is a string extra; the test checks only that it contains the avatar URL.
        assertTrue(zoom.getStringExtra("bun_att").contains("https://img.test/sara.png"));
    }

    /** Habit codes are stored as numbers: the profile names each (2 is Hookah), and the edit opens with them ticked. */
    @Test
    public void theStoredHabitsShowByNameAndOpenTickedInTheEdit() {
        Map<String, Object> profile = new HashMap<>();
        // Codes 2 and 4 give a named habit followed by the other text, joined by a comma and a
        // space.
        profile.put("bad_habit", Arrays.asList(2L, 4L));
        profile.put("other_bad_habit", "Late nights");
        FirebaseFirestore.getInstance().document("users/pat79").set(Collections.singletonMap("name_ar", "Huda"));
        FirebaseFirestore.getInstance().document("users/pat79/users_profile/my_account").set(profile);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class,
                new Intent().putExtra("frag_c", 13).putExtra("use_id", "pat79")).setup().get();
        settle();
        assertEquals("Hookah, Late nights", ((TitledLabelView) activity.findViewById(R.id.bad_habit_tlv)).getText());
        activity.findViewById(R.id.retry_btn).performClick();
        // The recorded edit intent builds a second ContainerActivity, so the edit screen gets
        // exactly the extras the profile produced.
        ContainerActivity edit = Robolectric.buildActivity(ContainerActivity.class,
                Shadows.shadowOf(activity).getNextStartedActivity()).setup().get();
        settle();
        // The selected ids equal the stored codes as Integers, in stored order.
        assertEquals(Arrays.asList(2, 4), ((RadioButtonsGroup) edit.findViewById(R.id.signUpBadHabitsGroup)).getSelectedIds());
    }

    /** Back from the edit, the profile shows what the edit saved. */
    @Test
    public void afterTheEditSavesTheProfileShowsTheNewValues() {
        Map<String, Object> profile = new HashMap<>();
        profile.put("job", "Teacher");
        FirebaseFirestore.getInstance().document("users/pat78").set(Collections.singletonMap("name_ar", "Omar"));
        FirebaseFirestore.getInstance().document("users/pat78/users_profile/my_account").set(profile);
        ActivityController<ContainerActivity> controller = Robolectric.buildActivity(ContainerActivity.class,
                new Intent().putExtra("frag_c", 13).putExtra("use_id", "pat78")).setup();
        settle();
        controller.get().findViewById(R.id.retry_btn).performClick();
        // The activity is paused and stopped, the document changes, then it restarts and resumes,
        // as on return from the edit. The edit intent is never started here, so only a fresh load
        // on the way back can show Engineer.
        controller.pause().stop();
        profile.put("job", "Engineer");
        FirebaseFirestore.getInstance().document("users/pat78/users_profile/my_account").set(profile);
        controller.restart().resume();
        settle();
        assertEquals("Engineer", ((TitledLabelView) controller.get().findViewById(R.id.job_tlv)).getText());
    }

    /** A consultation made for someone else (patient_consul_i): the profile shows that patient's stored info. */
    @Test
    public void aConsultationsOtherPatientShowsTheirStoredInfo() {
        Map<String, Object> patient = new HashMap<>();
        patient.put("name_ar", "Lina Omar");
        patient.put("height", 120.5);
        patient.put("job", "Student");
        // Only the consultation's other-patient document is seeded and no users document exists,
        // so the shown values can come only from it.
        FirebaseFirestore.getInstance().document("consultations/cons01/consultations_other_patient/patient").set(patient);

        // patient_consul_i takes the consultation id in place of use_id.
        Intent intent = new Intent().putExtra("frag_c", 13).putExtra("patient_consul_i", "cons01");
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        settle();
        View root = activity.findViewById(R.id.owner_tv).getRootView();
        assertEquals("Lina Omar", ((AppTextView) root.findViewById(R.id.owner_tv)).getText().toString());
        assertEquals("120.5", ((AppTextView) root.findViewById(R.id.height_tv)).getText().toString());
        assertEquals("Student", ((TitledLabelView) root.findViewById(R.id.job_tlv)).getText());
    }
}
