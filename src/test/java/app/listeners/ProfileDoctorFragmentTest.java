/*
 * Opens the doctor profile screen in ContainerActivity with a saved doctor01 user and checks the
 * shown name, clinic and email, and the three consultation counts. The counts come from
 * consultations seeded in the stores that harness.TempStores.use selects, so the test polls until
 * the asynchronous load fills the closed count.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import app.ui.util.UiHelpers;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.ui.widget.TitledLabelView;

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

/** The doctor's own profile (frag_c 18): saved name and clinic, and the counts of the seeded consultations. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProfileDoctorFragmentTest {
    static {
        // Static, so the stores are chosen once, before the test's first Firebase call.
        harness.TempStores.use();
    }

    @Test
    public void theDoctorSeesNameClinicAndConsultationCounts() throws Exception {
        // The saved user carries only the fields the screen shows; the clinic label is expected to
        // show the ar value, and the name to show name_ar.
        UiHelpers.getAppPreferencesEditor(RuntimeEnvironment.getApplication())
                .putString(Authentication.TOKEN_KEY, "token")
                .putString(Authentication.USER_KEY, "{\"id\":\"doctor01\",\"name_ar\":\"د. سامي حداد\",\"ar\":\"الباطنية\",\"email\":\"sami.haddad@clinic.example\",\"role\":\"2\",\"account_status\":2}")
                .commit();
        // Signs the Firebase user in with the same id as the saved user, through the messages
        // test's helper.
        MessagesTabFragmentTest.signIn("doctor01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("frag_c", 18);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        TextView closed = activity.findViewById(R.id.pd_closed_count);
        // Polls up to 12 times, each with 250 ms simulated and 50 ms real time, and stops as soon
        // as the closed count has text; the other two counts are read after that without waiting
        // further.
        for (int i = 0; i < 12 && closed.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        assertEquals("د. سامي حداد", ((TextView) activity.findViewById(R.id.pd_name)).getText().toString());
        assertEquals("الباطنية", ((TitledLabelView) activity.findViewById(R.id.pd_clinic)).getText());
        assertEquals("sami.haddad@clinic.example", ((TitledLabelView) activity.findViewById(R.id.pd_email)).getText());
        // docs' consultations: cons03 assigned (2) and cons04 closed (3), none pending.
        assertEquals("0", ((TextView) activity.findViewById(R.id.pd_pending_count)).getText().toString());
        // With one assigned and one closed consultation, the expected counts are 0 pending, 1
        // assigned and 1 closed.
        assertEquals("1", ((TextView) activity.findViewById(R.id.pd_assigned_count)).getText().toString());
        assertEquals("1", closed.getText().toString());
    }
}
