/*
 * Checks that Back on the create form does not leave at once. It shows a confirmation popup under
 * the tag "logo", and only that popup's buttonVerify finishes the activity.
 */
package app.consultation2;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.DialogFragment;

import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Back on the create form asks first; the popup's confirm button leaves the form. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreateConsultationLeaveTest {
    static {
        harness.TempStores.use();
    }

    @org.junit.After
    public void closeActivities() {
        harness.Closing.closeAll();
    }

    @Test
    public void confirmingTheLeavePopupClosesTheForm() {
        CreateConsultationFragment form = CreateConsultationAttachmentsTest.openForm();
        form.requireActivity().onBackPressed();
        ShadowLooper.idleMainLooper();
        // Back alone must leave the activity running; the popup is shown instead.
        assertFalse(form.requireActivity().isFinishing());
        DialogFragment popup = (DialogFragment) form.getChildFragmentManager().findFragmentByTag("logo");
        // The popup is found in the form's child fragment manager; clicking its confirm button
        // must then finish the activity.
        popup.requireView().findViewById(R.id.buttonVerify).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(form.requireActivity().isFinishing());
    }
}
