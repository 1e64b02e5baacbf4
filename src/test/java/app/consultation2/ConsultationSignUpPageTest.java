/*
 * Walks the cons_for 2 flow of ConsultationActivity. The patient-info page sits at pager position
 * 0, validates its form, then moves to the create page carrying the entered patient, and the age
 * sent with the consultation is taken from that patient. The test opens the page and submits
 * through CreateConsultationAttachmentsTest's openForm and submit helpers, against the temporary
 * stores, and closes the tracked activities afterwards.
 */
package app.consultation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.viewpager2.widget.ViewPager2;

import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.ui.consultation.ConsultationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.injection.PagerAdapter;
import app.ui.binding.ConsultationBinding;

/** cons_for 2: the patient-info page comes first; its valid submit clears the last errors and moves to the create page with the patient. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultationSignUpPageTest {
    static {
        harness.TempStores.use();
    }

    @org.junit.After
    public void closeActivities() {
        harness.Closing.closeAll();
    }

    @Test
    public void patientInfoFirstThenCreatePage() throws Exception {
        // The cli_id, cli_ar and cli_en extras preset the clinic, so only the patient's details
        // are left to fill.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConsultationActivity.class)
                .putExtra("cons_for", 2).putExtra("cli_id", "1").putExtra("cli_ar", "الباطنية").putExtra("cli_en", "Internal medicine");
        ConsultationActivity activity = (ConsultationActivity) CreateConsultationAttachmentsTest.openForm(intent).requireActivity();
        ShadowLooper.idleMainLooper();
        // The pager's pages are read straight from PagerAdapter.fragments, so page 0 and page 1
        // can be checked by their types.
        ViewPager2 pager = (ViewPager2) activity.binding.target;
        List<?> pages = ((PagerAdapter) pager.getAdapter()).fragments;
        assertEquals(0, pager.getCurrentItem());
        assertTrue(pages.get(0) instanceof ConsultationSignUpFragment);
        ConsultationSignUpFragment info = (ConsultationSignUpFragment) pages.get(0);
        ConsultationBinding form = (ConsultationBinding) info.getBinding().content;
        // An empty submit marks the name; the filled form's accepted submit takes the mark away.
        form.registerButton.performClick();
        // Polls at most 100 rounds of 100 ms of looper time and 10 ms of sleep, and stops once the
        // name field shows its error.
        for (int i = 0; i < 100 && form.nameArLayout.getError() == null; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try { Thread.sleep(10); } catch (InterruptedException ignored) { }
        }
        assertEquals("Please fill in this field", String.valueOf(form.nameArLayout.getError()));
        form.nameArInput.setText("Mona");
        form.weightInput.setText("60");
        form.heightInput.setText("165");
        form.jobInput.setText("Teacher");
        // The birth date is set on the view model directly rather than picked through the page's
        // views.
        info.getViewModel().birthdate.setValue("1990-05-17");
        form.registerButton.performClick();
        // Validation first waits for the input blacklist (on the main clock).
        for (int i = 0; i < 100 && pager.getCurrentItem() == 0; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try { Thread.sleep(10); } catch (InterruptedException ignored) { }
        }
        // The pager must have moved to page 1, the name's error must be cleared, and the create
        // page's patient must carry the entered name.
        assertEquals(1, pager.getCurrentItem());
        assertEquals(null, form.nameArLayout.getError());
        assertEquals("Mona", ((CreateConsultationFragment) pages.get(1)).patient.nameAr);
        // Sent, the consultation carries Mona's age, not the account's.
        com.google.firebase.firestore.DocumentSnapshot detail = CreateConsultationAttachmentsTest.submit(activity, "Mona has had a sore throat and a light fever for three days now.");
        // The expected age is Period.between from the entered birth date to today, in whole years.
        // It is one less on days before that year's birthday than on the birthday and after.
        assertEquals(java.time.Period.between(java.time.LocalDate.of(1990, 5, 17), java.time.LocalDate.now()).getYears(), detail.getLong("age").intValue());
    }
}
