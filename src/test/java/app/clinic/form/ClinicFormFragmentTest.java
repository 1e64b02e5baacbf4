/*
 * Robolectric tests for the doctor registration form, opened in ContainerActivity with frag_c 16.
 * Each test signs in with a custom token and builds the activity. It then picks a department in
 * its sheet and a licence picture through a gallery result, fills fields and submits. Outcomes are
 * read back from docs/{uid} in Firestore, from the next started Intent, or from AuthVM's LiveData
 * values such as inputError and pathEvent. settle() follows each step that waits on Firestore or
 * the looper.
 */
package app.clinic.form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter2.ClinicSelectDialogFragment;
import app.injection.MessageEvent;

import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.data.model.Clinic;
import com.solletor.tabibipatients.ui.vm.AuthVM;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Base64;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** Doctor registration (frag_c 16): the form writes docs/{uid} and opens the contact screen; incomplete forms are refused. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ClinicFormFragmentTest {
    static {
        // Set at class initialization, before any test runs, these properties point firestore.dir
        // and firebase.dir at fresh temp folders. If either folder cannot be made, class
        // initialization fails with the wrapped exception.
        try {
            System.setProperty("firestore.dir", Files.createTempDirectory("clinicform-fs").toString());
            System.setProperty("firebase.dir", Files.createTempDirectory("clinicform-fb").toString());
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Twenty rounds of 100 ms looper time with 20 ms real sleeps give 2 s of virtual time for
     * callbacks from other threads. An interrupt only cuts that one sleep short.
     */
    private static void settle() {
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            try { Thread.sleep(20); } catch (InterruptedException ignored) { }
        }
    }

    /** Opens the form as the code screen does for a new doctor, signed in as uid; the department is picked in its sheet, the licence through its preview's picker. */
    private static ContainerActivity open(String uid) throws Exception {
        // The token's middle part is the URL-safe Base64, without padding, of a JSON object
        // holding the uid. The sign-in is not awaited; the settle() after setup gives it time.
        String claims = Base64.getUrlEncoder().withoutPadding().encodeToString(("{\"uid\":\"" + uid + "\"}").getBytes(StandardCharsets.UTF_8));
        FirebaseAuth.getInstance().signInWithCustomToken("e30." + claims + ".");
        // The network country ISO is set before the activity is built, so it is already in place
        // when the form first reads it.
        shadowOf((android.telephony.TelephonyManager) org.robolectric.RuntimeEnvironment.getApplication()
                .getSystemService(android.content.Context.TELEPHONY_SERVICE)).setNetworkCountryIso("jo");
        // The extras carry the screen code, mobile number, country code and name. The first test
        // expects the mob_n value back as the saved phone.
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, new Intent().putExtra("frag_c", 16)
                .putExtra("mob_n", "790000010").putExtra("con_cod", "+962").putExtra("nam_n", "Sami Odeh")).setup().get();
        settle();
        // The department is picked before the licence. The first test expects clinic_id "1" from
        // the sheet's first row.
        pickFirstClinic(activity);
        pick(activity, R.id.clinicFormAttachmentPreview, "licence.jpg");
        return activity;
    }

    /** Taps the view, which opens the attachment sheet, and picks a new picture from the gallery. */
    private static void pick(ContainerActivity activity, int viewId, String name) throws Exception {
        ClinicFormFragment form = (ClinicFormFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        // The picture is a three-byte file in the cache folder. Its name ends the saved licence
        // path, as the first test checks.
        File picture = new File(activity.getCacheDir(), name);
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        // Read permission is granted up front so the gallery row goes straight to the picker.
        shadowOf(activity.getApplication()).grantPermissions("android.permission.READ_EXTERNAL_STORAGE");
        activity.findViewById(viewId).performClick();
        // Running pending work attaches the attachment sheet, tagged "att", before its gallery row
        // is looked up.
        ShadowLooper.idleMainLooper();
        ((DialogFragment) form.getChildFragmentManager().findFragmentByTag("att")).requireView().findViewById(R.id.attach_gallery).performClick();
        ShadowActivity.IntentForResult gallery = shadowOf(activity).getNextStartedActivityForResult();
        // The shadow returns the pending gallery request with RESULT_OK and the file's Uri as its
        // data.
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();
    }

    /** Opens the department sheet, filled by AuthVM.loadInitialState from the active seeded clinics, and taps its first row. */
    private static void pickFirstClinic(ContainerActivity activity) {
        ClinicFormFragment form = (ClinicFormFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        // otpState must already hold a list of three entries before the sheet is opened.
        assertEquals(3, ((java.util.List) form.getAuthVM().otpState.getValue()).size());
        activity.findViewById(R.id.clinicFormDepartment).performClick();
        settle();
        ClinicSelectDialogFragment sheet = (ClinicSelectDialogFragment) form.getChildFragmentManager().findFragmentByTag("se");
        RecyclerView list = sheet.requireView().findViewById(R.id.clinicListRecycler);
        // The sheet's list is measured and laid out so its first row exists to tap.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1000, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(2000, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 2000);
        list.getChildAt(0).performClick();
        settle();
        // The sheet tagged "se" must be gone once a row is tapped.
        assertNull(form.getChildFragmentManager().findFragmentByTag("se"));
    }

    private static AuthVM vm(ContainerActivity activity) {
        ClinicFormFragment form = (ClinicFormFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        return form.getAuthVM();
    }

    private static DocumentSnapshot doc(String path) {
        // A one-element array lets the success listener store the snapshot. If the read has not
        // succeeded by the end of settle(), null is returned.
        DocumentSnapshot[] found = new DocumentSnapshot[1];
        FirebaseFirestore.getInstance().document(path).get(com.google.firebase.firestore.Source.DEFAULT).addOnSuccessListener(d -> found[0] = d);
        settle();
        return found[0];
    }

    @Test
    public void aDoctorRegistersAndGoesToTheContactScreen() throws Exception {
        ContainerActivity activity = open("doctor77");
        // After the licence, a second pick through the attach image view supplies the avatar that
        // avatar_url later holds.
        pick(activity, R.id.clinicFormAttachImage, "photo.jpg");
        // A picked licence's preview opens the viewer instead of the picker.
        activity.findViewById(R.id.clinicFormAttachmentPreview).performClick();
        assertEquals(com.solletor.tabibipatients.ui.ImageZoomActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        ((EditText) activity.findViewById(R.id.clinicFormWhatsApp)).setText("790000011");
        ((EditText) activity.findViewById(R.id.clinicFormQualification)).setText("MD");
        activity.findViewById(R.id.clinicFormSubmit).performClick();
        settle();

        DocumentSnapshot doc = doc("docs/doctor77");
        assertEquals(1L, doc.getLong("account_status").longValue());
        assertEquals("Sami Odeh", doc.getString("name_en"));
        assertEquals("790000010", doc.getString("phone"));
        assertEquals("+962", doc.getString("whats_app_country_code"));
        assertEquals("1", doc.getString("clinic_id"));
        assertEquals("MD", doc.getString("qulifications"));
        // The licence path is users/{uid}/profile/ followed by the picked file's name.
        assertEquals("users/doctor77/profile/licence.jpg", doc.getString("licence_url"));
        assertTrue(doc.getString("avatar_url").length() > 0);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // After the save, the contact screen is started with frag_c 23.
        assertEquals(23, next.getIntExtra("frag_c", -1));
    }

    @Test
    public void theWhatsAppCodePickedInThePickerIsShownAndSubmitted() throws Exception {
        ContainerActivity activity = open("doctor79");
        android.widget.TextView code = activity.findViewById(R.id.clinicFormWhatsAppCode);
        assertEquals("962", code.getText().toString());
        code.performClick();
        ClinicFormFragment form = (ClinicFormFragment) activity.getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        // The country is set on the fragment's dialog directly and the latest dialog dismissed.
        // The form must then show 966 and save it with a leading plus.
        form.countryDialog.setCountryForNameCode("sa");
        org.robolectric.shadows.ShadowDialog.getLatestDialog().dismiss();
        settle();
        assertEquals("966", code.getText().toString());
        ((EditText) activity.findViewById(R.id.clinicFormWhatsApp)).setText("500000011");
        activity.findViewById(R.id.clinicFormSubmit).performClick();
        settle();
        assertEquals("+966", doc("docs/doctor79").getString("whats_app_country_code"));
    }

    @Test
    public void aFormWithoutLicenceOrWhatsAppIsRefused() throws Exception {
        ContainerActivity activity = open("doctor78");
        AuthVM vm = vm(activity);
        // The first submit has a licence but an empty WhatsApp number and raises tag 19. The
        // second has a number but no licence and raises tag 20. Neither writes docs/doctor78.
        activity.findViewById(R.id.clinicFormSubmit).performClick();
        settle();
        assertEquals(19, ((MessageEvent) vm.inputError.getValue()).tag);

        ((EditText) activity.findViewById(R.id.clinicFormWhatsApp)).setText("790000011");
        activity.findViewById(R.id.clinicFormRemoveAttachment).performClick();
        activity.findViewById(R.id.clinicFormSubmit).performClick();
        settle();
        assertEquals(20, ((MessageEvent) vm.inputError.getValue()).tag);
        assertFalse(doc("docs/doctor78").exists());
    }

    /** Registered by Google, the account's photo (ava_n) is cached on the device and becomes the form's avatar. */
    @Test
    public void theGoogleAccountsPhotoBecomesTheAvatar() throws Exception {
        // An 8 by 8 PNG is written to a temp file. Its absolute path goes in ava_n, and no one is
        // signed in.
        File photo = File.createTempFile("google", ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(8, 8, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, new Intent().putExtra("frag_c", 16)
                .putExtra("nam_n", "Sami Odeh").putExtra("ava_n", photo.getAbsolutePath())).setup().get();
        // Five settle() calls give 10 s of looper time for the photo to be copied before pathEvent
        // is read.
        for (int i = 0; i < 5; i++) settle();
        String avatar = (String) vm(activity).pathEvent.getValue();
        // The avatar must be a non-empty file whose path contains "user_ava". String.valueOf keeps
        // the failure message readable if it is null.
        assertTrue(String.valueOf(avatar), avatar != null && avatar.contains("user_ava") && new File(avatar).length() > 0);
    }

    /** The fee (16) and address (17) errors outline their fields. */
    @Test
    public void feeAndAddressErrorsMarkTheirFields() throws Exception {
        ContainerActivity activity = Robolectric.buildActivity(ContainerActivity.class, new Intent().putExtra("frag_c", 16)).setup().get();
        settle();
        // inputError is set directly, so no submit runs. Tags 16 and 17 must each give their
        // layout a one-space error, which outlines the field without showing text.
        vm(activity).inputError.setValue(new MessageEvent("", 16));
        assertEquals(" ", String.valueOf(((TextInputLayout) activity.findViewById(R.id.clinicFormFeeLayout)).getError()));
        vm(activity).inputError.setValue(new MessageEvent("", 17));
        assertEquals(" ", String.valueOf(((TextInputLayout) activity.findViewById(R.id.clinicFormAddressLayout)).getError()));
    }
}
