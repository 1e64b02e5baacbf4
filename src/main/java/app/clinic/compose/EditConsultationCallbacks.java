/*
 * Supplies the no-argument callbacks of the consultation-editing screen as one Function0 whose
 * caseIndex picks the branch that invoke runs. Case 0 closes the activity with a success result,
 * case 1 opens the attachment picker, and case 2 either shows a pending list or starts the edit
 * request. Case 3, case 4 and any other index return the activity's ViewModel provider factory,
 * its ViewModelStore and its default CreationExtras. The creation screen's callbacks work the same
 * way, except that here the picker has no item limit.
 */
package app.clinic.compose;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.attach.AttachmentConfig;
import app.attach.AttachmentDialog;
import app.injection.LiveDataHelper;

import com.solletor.tabibipatients.ui.consultation.v2.EditConsultationV2Activity;
import com.solletor.tabibipatients.ui.consultation.v2.EditConsultationV2ViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EditConsultationCallbacks extends Lambda implements Function0 {
    /**
     * Selects the branch of invoke. Any value outside 0 to 4 falls through to the CreationExtras
     * branch.
     */
    public final int caseIndex;
    public final EditConsultationV2Activity activity;

    public EditConsultationCallbacks(EditConsultationV2Activity editConsultationV2Activity, int i) {
        super(0);
        this.caseIndex = i;
        this.activity = editConsultationV2Activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        EditConsultationV2Activity editConsultationV2Activity = this.activity;
        switch (this.caseIndex) {
            case 0:
                // Skipping when the activity is already finishing keeps the delayed run scheduled
                // after a successful edit from finishing a second time. -1 is Activity.RESULT_OK.
                if (!editConsultationV2Activity.isFinishing()) {
                    editConsultationV2Activity.setResult(-1);
                    editConsultationV2Activity.finish();
                }
                return unit;
            case 1:
                int i = EditConsultationV2Activity.STABLE_VALUE;
                editConsultationV2Activity.getClass();
                // There is no item-count check, so the dialog opens on every call. It offers
                // camera and gallery only, and setFlag sets enabled to true on its prepare
                // builder.
                AttachmentDialog attachmentDialog = new AttachmentDialog(AttachmentConfig.CAMERA, AttachmentConfig.GALLERY);
                ModelValueSelector.setFlag.invoke(attachmentDialog.prepare);
                FragmentManager supportFragmentManager = editConsultationV2Activity.getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                AttachmentDialog.show(attachmentDialog, supportFragmentManager);
                return unit;
            case 2:
                int i2 = EditConsultationV2Activity.STABLE_VALUE;
                // A non-empty successState list is shown through showListSheet and the request is
                // not started. A null or empty list starts it.
                List list = (List) editConsultationV2Activity.getViewModel().successState.getValue();
                if (list != null && !list.isEmpty()) {
                    editConsultationV2Activity.showListSheet(list);
                } else {
                    // These steps run in a fixed order: initialized is set, loading is posted to
                    // errorState, and then a new ObserveEditStateJob for this view model is passed
                    // with its scope to L7.A_2.v.
                    editConsultationV2Activity.initialized.set(true);
                    EditConsultationV2ViewModel viewModel = editConsultationV2Activity.getViewModel();
                    LiveDataHelper.postLoading(viewModel, viewModel.errorState);
                    L7.A_2.v(viewModel.getScope(), null, null, new ObserveEditStateJob(viewModel, null), 3);
                }
                return unit;
            case 3:
                // The activity's own providers are returned here. The store and the extras pass
                // through a non-null check first.
                return editConsultationV2Activity.getDefaultViewModelProviderFactory();
            case 4:
                ViewModelStore viewModelStore = editConsultationV2Activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            default:
                CreationExtras defaultViewModelCreationExtras = editConsultationV2Activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
        }
    }
}
