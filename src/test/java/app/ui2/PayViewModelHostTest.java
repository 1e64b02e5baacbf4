/*
 * Runs the payment flow of a seeded patient's consultation: the consultation screen's info dialog
 * opens the pay sheet, and the test then drives its accounts, receipt pickers and pay button. The
 * static block switches to temporary stores before any test. doc reads a document and settles, so
 * its task has finished before the result is taken. Each test calls openPaySheet first, because
 * every later step uses the sheet it returns. Each check after a click or an activity result
 * follows settle, which lets the work started by that action reach the screen and the store.
 */
package app.ui2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static app.consultation2.ConsultScreen.settle;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.consultation.Attachment;
import app.consultation2.ConsultFragment;
import app.consultation2.ConsultScreen;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.FirebaseFirestore;
import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;
import com.solletor.tabibipatients.ui.vm.TabibiPayVM;

import java.io.File;
import java.nio.file.Files;

import K3.ItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Paying a consultation: the payment prompt of cons_pay01 opens the pay sheet, which lists the accounts and sends the receipt. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PayViewModelHostTest {
    static {
        harness.TempStores.use();
    }

    private static DocumentSnapshot doc(String path) {
        Task<DocumentSnapshot> task = FirebaseFirestore.getInstance().document(path).get(com.google.firebase.firestore.Source.DEFAULT);
        settle();
        // getResult on an unfinished task throws, so settle above has to complete the read first.
        return task.getResult();
    }

    /** patient_pay01 opens cons_pay01 (pay status 6), which shows its payment prompt (the info sheet); that opens the pay sheet. */
    private static PayViewModelHost openPaySheet() {
        ConsultFragment screen = ConsultScreen.open("patient_pay01", "user", "cons_pay01");
        ContainerActivity activity = (ContainerActivity) screen.requireActivity();
        ConsultInfoDialog info = (ConsultInfoDialog) screen.getChildFragmentManager().findFragmentByTag("ConsultInfoDialog");
        assertTrue(((TextView) info.requireView().findViewById(R.id.infoTimer)).getText().toString().startsWith("Time left:~ "));
        info.requireView().findViewById(R.id.bookingSpecial).performClick();
        settle();
        // The pay sheet is found in the activity's fragment manager, not among the consultation
        // screen's child fragments where the info dialog lives.
        return (PayViewModelHost) activity.getSupportFragmentManager().findFragmentByTag("PayViewModelHost");
    }

    @Test
    public void thePatientCopiesAnAccountAttachesAReceiptAndPays() throws Exception {
        PayViewModelHost sheet = openPaySheet();
        ConsultFragment screen = (ConsultFragment) sheet.requireActivity().getSupportFragmentManager().findFragmentById(R.id.mainContainer);
        RecyclerView accounts = sheet.requireView().findViewById(R.id.payAccounts);
        // Only the active account is listed; its copy button puts the number on the clipboard.
        assertEquals(1, ((ItemAdapter) accounts.getAdapter()).items.size());
        // Width is exact and height at most 1000, so the list lays out its row; without this,
        // getChildAt(0) would be null.
        accounts.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.AT_MOST));
        accounts.layout(0, 0, 1000, 1000);
        View row = accounts.getChildAt(0);
        assertEquals("Cedar Bank (example)", ((TextView) row.findViewById(R.id.payAccountName)).getText().toString());
        row.findViewById(R.id.payAccountCopy).performClick();
        ClipboardManager clipboard = (ClipboardManager) sheet.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("100200300", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // The receipt is picked in the gallery; its result reaches the view model (MultiLambda 12).
        File receipt = File.createTempFile("receipt", ".jpg");
        Files.write(receipt.toPath(), new byte[]{1, 2, 3});
        sheet.requireView().findViewById(R.id.payGallery).performClick();
        ShadowActivity host = Shadows.shadowOf(sheet.requireActivity());
        ShadowActivity.IntentForResult gallery = host.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // The picked image comes back as a file Uri in the result's data. The assertion after
        // settle expects the view model to hold that file's absolute path.
        host.receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(receipt)));
        settle();
        assertEquals(receipt.getAbsolutePath(), ((Attachment) ((TabibiPayVM) sheet.viewModel.getValue()).payLiveData.getValue()).path);
        sheet.requireView().findViewById(R.id.payButton).performClick();
        settle();

        // Sending the receipt moves pay_status from 6, the value the refusal test sees kept, to 9.
        assertEquals(9L, (long) doc("consultations/cons_pay01").getLong("pay_status"));
        // The screen under the sheet reads the sent receipt's status (9) as under review.
        assertEquals("Payment status: Payment under review", screen.binding.paymentStatusText.getText().toString());
        // A sent receipt is removed from the sheet (the request's success, DispatchLambda 28).
        assertNull(((TabibiPayVM) sheet.viewModel.getValue()).payLiveData.getValue());
        assertNotNull(doc("consultations/cons_pay01/consultations_detail/con_detail").getString("payment_img_url"));
        // The return to the consultation is started from the application context, so it is read
        // from the application's shadow rather than the activity's.
        Intent back = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("cons_pay01", back.getStringExtra("coc_id"));
        assertEquals(6, back.getIntExtra("frag_c", 0));
    }

    /** With the camera allowed, the camera button takes the receipt's photo into the cache, which the sheet keeps. */
    @Test
    public void theReceiptIsTakenWithTheCamera() throws Exception {
        // Granted before the sheet opens; the test expects the camera click to start the capture
        // intent at once.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA");
        PayViewModelHost sheet = openPaySheet();
        sheet.requireView().findViewById(R.id.payCamera).performClick();
        ShadowActivity host = Shadows.shadowOf(sheet.requireActivity());
        ShadowActivity.IntentForResult camera = host.getNextStartedActivityForResult();
        assertEquals(android.provider.MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Uri output = camera.intent.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT);
        assertEquals("com.solletor.tabibipatients.fileprovider", output.getAuthority());
        // The photo's file is held in AttachmentDialog's static cameraFile. The test writes bytes
        // there itself because the camera result below carries no data.
        File photo = app.attach.AttachmentDialog.cameraFile;
        assertEquals(sheet.requireActivity().getCacheDir(), photo.getParentFile());
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        host.receiveResult(camera.intent, Activity.RESULT_OK, null);
        settle();
        assertEquals(photo.getAbsolutePath(), ((Attachment) ((TabibiPayVM) sheet.viewModel.getValue()).payLiveData.getValue()).path);
    }

    @Test
    public void payingWithoutAReceiptIsRefused() {
        PayViewModelHost sheet = openPaySheet();
        sheet.requireView().findViewById(R.id.payButton).performClick();
        settle();
        // Without a receipt, the sheet only shows the toast and writes nothing, so pay_status
        // keeps its seeded 6.
        assertEquals(sheet.getString(R.string.pay_receipt_required), ShadowToast.getTextOfLatestToast());
        assertEquals(6L, (long) doc("consultations/cons_pay01").getLong("pay_status"));
    }
}
