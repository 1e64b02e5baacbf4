/*
 * Robolectric test that seeds two active news documents, of types 1 and 2, starts the landing
 * activity and checks the Home ticker. News is written before setup so the first read can see it.
 * The looper is then idled in rounds with short real sleeps so Firestore callbacks arrive.
 */
package app.clinic;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.firebase.firestore.FirebaseFirestore;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.ui.LandingActivity;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The patient's Home tab runs the active patient news (types 1 and 3) in its ticker; doctors' news stays out. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HomeNewsTest {
    static {
        harness.TempStores.use();
    }

    @org.junit.After
    public void closeActivities() {
        harness.Closing.closeAll();
    }

    /**
     * Writes one active news document at news/{id}. The type goes in as an int, which Firestore
     * stores as a 64-bit integer, like the long used in the other home test.
     */
    private static void news(String id, String text, int type) {
        Map<String, Object> doc = new HashMap<>();
        doc.put("text", text);
        doc.put("type", type);
        doc.put("active", true);
        FirebaseFirestore.getInstance().document("news/" + id).set(doc);
    }

    @Test
    public void theTickerShowsThePatientNews() throws Exception {
        news("n1", "Free flu shots this week", 1);
        news("n2", "Doctors' meeting on Monday", 2);
        LandingActivity activity = harness.Closing.track(Robolectric.buildActivity(LandingActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), LandingActivity.class)).setup()).get();
        // Eight rounds of 250 ms looper time and 50 ms real sleep give callbacks from Firestore's
        // threads time to reach the main looper.
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        TextView ticker = activity.findViewById(2131362684);
        assertEquals(View.VISIBLE, ticker.getVisibility());
        // With a single patient item there is no separator, so the ticker holds that headline
        // alone.
        assertEquals("Free flu shots this week", ticker.getText().toString());
    }
}
