/*
 * Opens ContainerActivity with frag_c 12 and a doctor id in bun_did, finds the DoctorRateFragment
 * it hosts, and checks that the ratings list shows the doctor's two seeded reviews in order. The
 * patient is signed in through MessagesTabFragmentTest.signIn. The adapter fills asynchronously,
 * so the test polls before forcing a measure and layout. The RecyclerView creates row views only
 * when it is laid out.
 */
package com.solletor.tabibipatients.ui.doctor;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;

import java.util.ArrayList;
import java.util.List;

import messages.MessagesTabFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** A doctor's reviews (frag_c 12): the seeded ratings of docs/doctor01/users_ratings, paged. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DoctorRateFragmentTest {
    static {
        harness.TempStores.use();
    }

    @Test
    public void theReviewsScreenListsTheDoctorsTwoSeededRatings() throws Exception {
        MessagesTabFragmentTest.signIn("patient01");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContainerActivity.class).putExtra("frag_c", 12).putExtra("bun_did", "doctor01");
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        DoctorRateFragment rates = null;
        // If several fragments match, the last DoctorRateFragment in the manager's list is kept,
        // since other fragments may be attached alongside it.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DoctorRateFragment) {
                rates = (DoctorRateFragment) fragment;
            }
        }
        RecyclerView list = rates.requireView().findViewById(R.id.rateRecycler);
        // Stops once the adapter reports two items, or after 8 rounds of 250 ms looper time plus
        // 50 ms real sleep.
        for (int i = 0; i < 8 && (list.getAdapter() == null || list.getAdapter().getItemCount() < 2); i++) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
        list.measure(0, 0);
        // A 1080x1920 layout leaves room for both rows, so the child views cover both reviews, and
        // their texts are read in child order.
        list.layout(0, 0, 1080, 1920);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(R.id.f_tv_review_desc)).getText().toString());
        }
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(List.of("Clear answers and quick follow-up.", "Helpful, but the reply took a day."), texts);
    }
}
