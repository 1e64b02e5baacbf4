/*
 * Exercises the reserved forms list, which a ContainerActivity opens with frag_c 21. addForm signs
 * a doctor in, opens the screen, taps the add button, types into the fragment's actionSheet, sends
 * it and returns the fragment. Tests read the list through its ItemAdapter's items, and they lay
 * out the RecyclerView by hand so that rows exist as children to click. Picking a row returns the
 * form as the activity result. The edit button opens the fragment's dialog with the form's text,
 * and a saved edit replaces the row in place.
 */
package app.listeners;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.auth.FirebaseAuth;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import K3.ItemAdapter;
import app.dialog.BaseDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/** The doctor's reserved forms (frag_c 21): add one through the sheet, pick it; a short text is refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReservedFormsFragmentTest {
    static {
        // Static, so the shared stores are chosen once, before any test signs in.
        harness.TempStores.use();
    }

    /**
     * Eight rounds of 250 ms simulated and 50 ms real time; an interrupted sleep fails the test
     * instead of being swallowed.
     */
    private static void settle() {
        for (int i = 0; i < 8; i++) {
            ShadowLooper.idleMainLooper(250, java.util.concurrent.TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }

    /** Opens the screen in pick mode as doctor01, types text into the add sheet and sends it. */
    private static ReservedFormsFragment addForm(String text) {
        return addForm(text, "doctor01");
    }

    /** The same as another doctor, whose forms are kept apart from doctor01's in the shared store. */
    private static ReservedFormsFragment addForm(String text, String uid) {
        // The same token shape the other tests build: Base64url uid claims without padding,
        // between a fixed first segment and an empty last one.
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString(("{\"uid\":\"" + uid + "\"}").getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        Intent intent = new Intent().putExtra("frag_c", 21).putExtra("bun_pic", true);
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, intent).setup().get();
        settle();
        ReservedFormsFragment forms = (ReservedFormsFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        forms.requireView().findViewById(R.id.add_form_btn).performClick();
        settle();
        // The fragment holds the add sheet in its actionSheet field after the add tap, so the test
        // reads it from there.
        BaseDialogFragment sheet = forms.actionSheet;
        ((EditText) sheet.requireView().findViewById(R.id.comment_et)).setText(text);
        // act_btn sends the typed text; settle then waits for the write and for the list to
        // update.
        sheet.requireView().findViewById(R.id.act_btn).performClick();
        settle();
        return forms;
    }

    @Test
    public void anAddedFormIsListedAndPickingItReturnsItAsData() {
        ReservedFormsFragment forms = addForm("Take one tablet after each meal");
        RecyclerView list = forms.requireView().findViewById(R.id.forms_rv);
        assertEquals(1, ((ItemAdapter) list.getAdapter()).items.size());
        // measure(0, 0) passes UNSPECIFIED specs, and layout gives a 1000 by 1000 box, which lets
        // the RecyclerView bind its first item as child 0.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(R.id.reserved_form_row).performClick();
        Activity activity = forms.requireActivity();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The picked form comes back in the result intent's data extra as a string containing its
        // text, and the activity finishes.
        assertTrue(shadowOf(activity).getResultIntent().getStringExtra("data").contains("Take one tablet after each meal"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aTextUnderTenCharactersIsRefused() {
        // Too short is nine characters, one under the ten the error asks for, so the sheet shows
        // the error and the list stays empty.
        ReservedFormsFragment forms = addForm("Too short");
        EditText field = forms.actionSheet.requireView().findViewById(R.id.comment_et);
        assertEquals("At least 10 characters", String.valueOf(field.getError()));
        RecyclerView list = forms.requireView().findViewById(R.id.forms_rv);
        assertEquals(0, ((ItemAdapter) list.getAdapter()).items.size());
    }

    @Test
    public void aFormsEditOpensTheFeedbackSheetWithItsText() {
        ReservedFormsFragment forms = addForm("Take one tablet after each meal");
        RecyclerView list = forms.requireView().findViewById(R.id.forms_rv);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(R.id.reserved_form_edit).performClick();
        settle();
        // The edit sheet sits in the fragment's dialog field, apart from actionSheet; its title
        // reads Feedback, and cancel removes it, so isAdded turns false.
        BaseDialogFragment sheet = (BaseDialogFragment) forms.dialog;
        assertEquals("Feedback", ((android.widget.TextView) sheet.requireView().findViewById(R.id.titleTv)).getText().toString());
        EditText field = sheet.requireView().findViewById(R.id.comment_et);
        assertEquals("Take one tablet after each meal", field.getText().toString());
        sheet.requireView().findViewById(R.id.cnl_btn).performClick();
        settle();
        assertEquals(false, sheet.isAdded());
    }

    /** A saved edit comes back from the stream as a modified change and replaces the listed form in place. */
    @Test
    public void anEditedFormReplacesTheListedOne() {
        // doctor02 keeps this test's list to its single form, so the size check below holds
        // whatever doctor01's forms other tests left in the shared store.
        ReservedFormsFragment forms = addForm("Take one tablet after each meal", "doctor02");
        RecyclerView list = forms.requireView().findViewById(R.id.forms_rv);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        list.getChildAt(0).findViewById(R.id.reserved_form_edit).performClick();
        settle();
        BaseDialogFragment sheet = (BaseDialogFragment) forms.dialog;
        ((EditText) sheet.requireView().findViewById(R.id.comment_et)).setText("Take two tablets before sleep");
        sheet.requireView().findViewById(R.id.act_btn).performClick();
        settle();
        // After the edit the list still has one item, the same ConsultationDraft slot now holding
        // the new text.
        java.util.List items = ((ItemAdapter) list.getAdapter()).items;
        assertEquals(1, items.size());
        assertEquals("Take two tablets before sleep", ((app.messages.ConsultationDraft) items.get(0)).text);
    }
}
