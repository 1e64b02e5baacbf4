/*
 * Exercises the form's symptom section. clickRow taps the add row in create_con_history_list,
 * which opens a SymptomFormFragment (tag "symd"). pick opens each field's SymptomBottomSheet (tag
 * "btm") and taps the row showing the wanted text, and the form's submit adds the symptom to the
 * fragment's list. Other tests send error code 105 straight to the view model's errorLiveData and
 * check which icon in each row carries a click listener.
 */
package app.consultation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.Source;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.ui.consultation.ConsultationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/** The create page's symptoms: the add tile opens the picker, and the picked symptom goes out with the consultation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CreateConsultationSymptomsTest {
    static {
        harness.TempStores.use();
    }

    @org.junit.After
    public void closeActivities() {
        harness.Closing.closeAll();
    }

    /** Symptom, state and since when are picked from the catalogue; the create submit writes the state with its duration. */
    @Test
    public void aPickedSymptomIsWrittenWithTheConsultation() {
        CreateConsultationFragment fragment = CreateConsultationAttachmentsTest.openForm();
        ConsultationActivity activity = (ConsultationActivity) fragment.requireActivity();
        // The empty text matches any row, because every string contains "". With no symptoms yet,
        // the first laid-out row is the add row, and its add icon is clicked.
        clickRow(activity.findViewById(R.id.create_con_history_list), "", R.id.card_description_add_attachment_add);
        SymptomFormFragment form = (SymptomFormFragment) fragment.getChildFragmentManager().findFragmentByTag("symd");
        pick(form, R.id.symptom_form_symptom_input, "Fever");
        pick(form, R.id.symptom_form_state_input, "High fever");
        pick(form, R.id.symptom_form_duration_input, "A few days");
        form.requireView().findViewById(R.id.symptom_form_submit).performClick();
        ShadowLooper.idleMainLooper();
        // The form's submit adds exactly one symptom to the fragment's list.
        assertEquals(1, fragment.getSymptomList().size());

        String text = "A high fever for three days, with shivers at night and a headache.";
        ((TextView) activity.findViewById(R.id.create_con_time_input)).setText(text);
        ((TextView) activity.findViewById(R.id.create_con_email_input)).setText("Three days");
        ((TextView) activity.findViewById(R.id.create_con_search_input)).setText("Evening");
        ((TextView) activity.findViewById(R.id.create_con_date_input)).setText("Rest");
        // Submitted inline rather than through submit(), because symptoms are read from the
        // consultation document itself, not from its detail.
        activity.findViewById(R.id.create_con_submit_button).performClick();
        // The submit first waits for the input blacklist (6 s on the main clock).
        List<DocumentSnapshot> written = null;
        for (int i = 0; i < 300 && (written == null || written.isEmpty()); i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            // The test method declares no checked exceptions, so an interrupted sleep is ignored
            // and the loop goes on.
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
            written = FirebaseFirestore.getInstance().collection("consultations").whereEqualTo("text", text)
                    .get(Source.DEFAULT).getResult().getDocuments();
        }
        // The first entry of symptoms is a map. name_en holds the picked state ("High fever"), not
        // the symptom ("Fever"), and since_en holds the duration.
        Map<?, ?> symptom = (Map<?, ?>) ((List<?>) written.get(0).get("symptoms")).get(0);
        assertEquals("High fever", symptom.get("name_en"));
        assertEquals("A few days", symptom.get("since_en"));
    }

    /** A refusal for the symptoms (105: none picked) asks to complete that section and scrolls to the symptom list (ConsultationObserver2). */
    @Test
    public void aRefusalForTheSymptomsScrollsToTheSymptomList() {
        CreateConsultationFragment fragment = CreateConsultationAttachmentsTest.openForm();
        View decor = fragment.requireActivity().getWindow().getDecorView();
        // Measures and lays out the whole window at 720 by 1280 px, so the content scroll view has
        // a real viewport and can scroll.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
        assertEquals(0, fragment.binding.contentScroll.getScrollY());
        // Posts code 105 straight to the view model's errorLiveData, skipping a real submit;
        // setValue runs here on the main thread.
        fragment.getViewModel().errorLiveData.setValue(new app.injection.MessageEvent("", 105));
        ShadowLooper.idleMainLooper();
        TextView snack = decor.findViewById(com.google.android.material.R.id.snackbar_text);
        assertEquals(fragment.getString(R.string.create_con_check_section), snack.getText().toString());
        // A scroll position above 0 shows the form scrolled down toward the symptom list.
        assertTrue(fragment.binding.contentScroll.getScrollY() > 0);
    }

    /** A picked symptom's row takes taps on its trash only; the add row on its add icon only (RowBinder 2). */
    @Test
    public void eachSymptomRowTakesTapsOnItsOwnIconOnly() {
        CreateConsultationFragment fragment = CreateConsultationAttachmentsTest.openForm();
        RecyclerView list = fragment.requireActivity().findViewById(R.id.create_con_history_list);
        clickRow(list, "", R.id.card_description_add_attachment_add);
        SymptomFormFragment form = (SymptomFormFragment) fragment.getChildFragmentManager().findFragmentByTag("symd");
        pick(form, R.id.symptom_form_symptom_input, "Fever");
        pick(form, R.id.symptom_form_state_input, "High fever");
        pick(form, R.id.symptom_form_duration_input, "A few days");
        form.requireView().findViewById(R.id.symptom_form_submit).performClick();
        ShadowLooper.idleMainLooper();
        // At most 4000 px high, so both the picked row and the add row become children.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        View entry = null;
        View add = null;
        // A row whose attachment-name text is visible is the picked symptom; any other row is
        // taken as the add row.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (row.findViewById(R.id.card_description_textview_attachment_name).getVisibility() == View.VISIBLE) entry = row; else add = row;
        }
        // The picked row's trash has a listener and its add icon has none; for the add row it is
        // the other way round.
        assertTrue(entry.findViewById(R.id.card_description_textview_delete_attachment).hasOnClickListeners());
        assertFalse(entry.findViewById(R.id.card_description_add_attachment_add).hasOnClickListeners());
        assertTrue(add.findViewById(R.id.card_description_add_attachment_add).hasOnClickListeners());
        assertFalse(add.findViewById(R.id.card_description_textview_delete_attachment).hasOnClickListeners());
    }

    /** Opens the field's sheet and taps the row showing the text. */
    private static void pick(SymptomFormFragment form, int field, String text) {
        // Clicking the field opens its sheet; idling lets the sheet attach under the form's child
        // fragment manager.
        form.requireView().findViewById(field).performClick();
        ShadowLooper.idleMainLooper();
        SymptomBottomSheet sheet = (SymptomBottomSheet) form.getChildFragmentManager().findFragmentByTag("btm");
        // The id 0 makes clickRow click the whole row rather than a view inside it.
        clickRow(sheet.requireView().findViewById(R.id.clinicListRecycler), text, 0);
    }

    /** Taps the view (or the whole row when id is 0) of the first row whose texts contain the text. */
    private static void clickRow(RecyclerView list, String text, int id) {
        // Lays the list out before searching it. If no row's texts contain the text, an
        // AssertionError names the text.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row).contains(text)) {
                (id == 0 ? row : row.findViewById(id)).performClick();
                ShadowLooper.idleMainLooper();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /**
     * Gathers texts depth-first. A TextView yields its own text, a group joins its children's
     * results with '|' after each child, and any other view yields "". For example, a row holding
     * a TextView "Fever" and an ImageView gives "Fever||".
     */
    private static String texts(View view) {
        if (view instanceof TextView) return ((TextView) view).getText().toString();
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) all.append(texts(((ViewGroup) view).getChildAt(i))).append('|');
        }
        return all.toString();
    }
}
