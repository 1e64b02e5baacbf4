/*
 * Starts ContainerActivity with frag_c 7, waits for the clinic list to load, and checks the seeded
 * clinics' order and the intent that a row tap starts.
 */
package app.clinic;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.data.model.Clinic;


import K3.ItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The clinic list (frag_c 7): the seeded open clinics in sort order, and a tap opens the clinic. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClinicListFragmentTest {
    static {
        harness.TempStores.use();
    }

    @Test
    public void theListShowsTheOpenClinicsAndATapOpensTheClinic() throws Exception {
        Intent start = new Intent().putExtra("frag_c", 7);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, start).setup().get();
        // Six rounds of 250 ms looper time and 50 ms of real sleep give the clinic load time to
        // finish.
        for (int i = 0; i < 6; i++) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        RecyclerView list = activity.findViewById(2131362092);
        StringBuilder ids = new StringBuilder();
        // Reads the adapter's items directly, so the ids come out in data order.
        for (Object item : ((ItemAdapter) list.getAdapter()).items) {
            ids.append(((Clinic) item).getId()).append(' ');
        }
        // Clinic 4 is closed (dep_status 0) and left out.
        assertEquals("1 2 3", ids.toString().trim());

        // The measure and layout create the child rows that the click needs.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // Row 1 is clinic 2. Its intent carries frag_c 8, the id, the Arabic name in bun_na and
        // the clinic as JSON in bun_mo, which includes the English name.
        list.getChildAt(1).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(8, opened.getIntExtra("frag_c", -1));
        assertEquals("2", opened.getStringExtra("bun_id"));
        assertEquals("طب الأطفال", opened.getStringExtra("bun_na"));
        assertEquals(true, opened.getStringExtra("bun_mo").contains("Pediatrics"));
    }
}
