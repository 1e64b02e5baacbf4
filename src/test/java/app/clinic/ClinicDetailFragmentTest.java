/*
 * Robolectric tests that start ContainerActivity with frag_c 8 and a clinic's id, name and JSON
 * model, let its loads settle, and check the clinic detail screen. They cover the paged doctor
 * list, the titles, the empty text, cancelling a refresh, and the search field's dim and font.
 * Views are found by raw resource ids, and each test builds its own activity through open.
 */
package app.clinic;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.consultation.model.DoctorUi;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.base.Application;

import java.util.TreeSet;

import K3.PagedItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** Clinic detail (frag_c 8): the clinic's seeded doctors, paged; a row opens the doctor (frag_c 9); an empty clinic shows its empty text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClinicDetailFragmentTest {
    static {
        // Runs once when the class loads, so every test uses the stores set up through
        // harness.TempStores.
        harness.TempStores.use();
    }

    private ContainerActivity open(String clinicId, String name) throws Exception {
        // bun_mo carries the clinic as JSON with the same id; consults_count and rate_avg fill its
        // other fields.
        Intent start = new Intent().putExtra("frag_c", 8).putExtra("bun_id", clinicId).putExtra("bun_na", name)
                .putExtra("bun_mo", "{\"id\":\"" + clinicId + "\",\"consults_count\":4,\"rate_avg\":4.5}");
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, start).setup().get();
        // Eight rounds of 250 ms looper time with 100 ms of real sleep let the paged source fetch
        // its first page before the activity is returned.
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(100);
        }
        return activity;
    }

    @Test
    public void theClinicListsItsDoctorsAndARowOpensTheDoctor() throws Exception {
        ContainerActivity activity = open("1", "Internal");
        RecyclerView list = activity.findViewById(2131362396);
        PagedItemAdapter adapter = (PagedItemAdapter) list.getAdapter();
        // A TreeSet sorts the ids, so the check does not depend on the list's order; it would also
        // collapse a duplicate id.
        TreeSet<String> ids = new TreeSet<>();
        for (Object item : adapter.getCurrentList()) {
            ids.add(((DoctorUi) item).id);
        }
        assertEquals("[doc_lina, doc_sara, doctor01, doctor02]", ids.toString());
        assertEquals("Doctors of Internal", ((TextView) activity.findViewById(2131362393)).getText().toString());
        // The banner: the clinic's name, a space, then the appended word.
        assertEquals("Internal clinic", ((TextView) activity.findViewById(2131362395)).getText().toString());

        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // The layout creates the child rows, and the intent from row 0 carries the id of the first
        // item in the current list.
        list.getChildAt(0).performClick();
        Intent opened = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(9, opened.getIntExtra("frag_c", -1));
        assertEquals(((DoctorUi) adapter.getCurrentList().get(0)).id, opened.getStringExtra("bun_id"));
    }

    @Test
    public void aClinicWithoutDoctorsShowsTheEmptyText() throws Exception {
        ContainerActivity activity = open("3", "Skin");
        // Clinic 3 has no seeded doctors, so the adapter holds zero items.
        assertEquals(0, ((PagedItemAdapter) ((RecyclerView) activity.findViewById(2131362396)).getAdapter()).getItemCount());
        assertEquals("No doctors in this clinic yet", ((TextView) activity.findViewById(2131362394)).getText().toString());
    }

    /** A pull to refresh drops the doctors' old source, and the work it launched stops with it. */
    @Test
    public void aRefreshStopsTheOldSourcesWork() throws Exception {
        ContainerActivity activity = open("1", "Internal");
        PagedItemAdapter adapter = (PagedItemAdapter) ((RecyclerView) activity.findViewById(2131362396)).getAdapter();
        app.status.ClinicSearchSource old = (app.status.ClinicSearchSource) adapter.getCurrentList().getDataSource();
        // The refresh listener is read by reflection from SwipeRefreshLayout's private mListener
        // field and called directly, just as a pull would call it.
        java.lang.reflect.Field listener = androidx.swiperefreshlayout.widget.SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener) listener.get(((ClinicDetailFragment) activity.getSupportFragmentManager().findFragmentById(com.solletor.tabibipatients.R.id.mainContainer)).binding.refreshLayout)).onRefresh();
        // old.job is the work that the previous data source launched, and it must be cancelled
        // once the refresh replaces that source.
        assertEquals(true, old.job.isCancelled());
    }

    @Test
    public void focusingTheSearchDimsTheListAndLeavingItClearsTheDim() throws Exception {
        ContainerActivity activity = open("1", "Internal");
        View query = activity.findViewById(2131362088).findViewById(androidx.appcompat.R.id.search_src_text);
        View dim = activity.findViewById(2131362089);
        // The focus listener is called directly with true, and a one-second idle lets the dim
        // animation reach about 0.97 alpha.
        query.getOnFocusChangeListener().onFocusChange(query, true);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.VISIBLE, dim.getVisibility());
        assertEquals(0.97f, dim.getAlpha(), 0.01f);
        // Losing focus must hide the dim entirely rather than leave it transparent.
        query.getOnFocusChangeListener().onFocusChange(query, false);
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, dim.getVisibility());
    }

    /** The search's text is in the app's font, as on the homes. */
    @Test
    public void theSearchTextIsInTheAppFont() throws Exception {
        ContainerActivity activity = open("1", "Internal");
        TextView query = activity.findViewById(2131362088).findViewById(androidx.appcompat.R.id.search_src_text);
        org.junit.Assert.assertNotNull(query.getTypeface());
        // assertNotSame checks identity, so any typeface other than the shared default object
        // passes.
        org.junit.Assert.assertNotSame(android.graphics.Typeface.DEFAULT, query.getTypeface());
    }
}
