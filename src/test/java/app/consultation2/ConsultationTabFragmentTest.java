package app.consultation2;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import K3.ItemAdapter;
import app.consultation.ConsultationUi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The patient's Consultations tab: the seeded patient01's consultations by tab, the empty text, a row's screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ConsultationTabFragmentTest {
    static {
        harness.TempStores.use();
    }

    private static ConsultationTabFragment open(String uid) {
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString(("{\"uid\":\"" + uid + "\"}").getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class).setup().get();
        // Built with no arguments, as the patient landing builds its tabs.
        ConsultationTabFragment tab = new ConsultationTabFragment();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.mainContainer, tab).commitNow();
        settle();
        return tab;
    }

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

    private static ItemAdapter adapter(ConsultationTabFragment tab) {
        return (ItemAdapter) ((RecyclerView) tab.requireView().findViewById(R.id.consTabRecycler)).getAdapter();
    }

    private static String ids(ConsultationTabFragment tab) {
        StringBuilder ids = new StringBuilder();
        for (Object item : adapter(tab).items) {
            ids.append(((ConsultationUi) item).id).append(' ');
        }
        return ids.toString().trim();
    }

    @Test
    public void theTabsFilterThePatientsConsultationsByStateAndARowOpensItsConsultation() {
        ConsultationTabFragment tab = open("patient01");
        assertEquals(2, adapter(tab).items.size());
        assertEquals(true, ids(tab).contains("cons01") && ids(tab).contains("cons02"));

        tab.requireView().findViewById(R.id.consTabSecond).performClick();
        settle();
        assertEquals("cons03", ids(tab));
        tab.requireView().findViewById(R.id.consTabThird).performClick();
        settle();
        assertEquals("cons04", ids(tab));

        RecyclerView list = tab.requireView().findViewById(R.id.consTabRecycler);
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.getChildAt(0).performClick();
        Intent opened = Shadows.shadowOf(tab.requireActivity()).getNextStartedActivity();
        assertEquals(6, opened.getIntExtra("frag_c", -1));
        assertEquals("cons04", opened.getStringExtra("coc_id"));
    }

    @Test
    public void aTabWithNoConsultationsShowsItsEmptyText() {
        ConsultationTabFragment tab = open("patient-without-consultations");
        assertEquals(0, adapter(tab).items.size());
        assertEquals("You have no new consultations", ((TextView) tab.requireView().findViewById(R.id.consTabEmptyText)).getText().toString());
    }
}
