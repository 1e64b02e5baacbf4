/*
 * Supplies the no-argument callbacks of the consultation-creation screen as one Function0 whose
 * caseIndex picks the branch that invoke runs. Cases 0 to 2 act on the activity and return Unit:
 * they close it with a result, open the attachment picker, or submit. Cases 3, 4 and any other
 * index return the activity's ViewModel provider factory, its ViewModelStore and its default
 * CreationExtras. Each instance holds only the activity and an index, so one class serves every
 * callback and instances share no state.
 */
package app.clinic.compose;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import app.attach.AttachmentConfig;
import app.attach.AttachmentDialog;
import app.injection.LiveDataHelper;
import app.read.options.ViewUtils;

import com.solletor.tabibipatients.ui.consultation.v2.CreateConsultationV2Activity;
import com.solletor.tabibipatients.ui.consultation.v2.CreateConsultationV2ViewModel;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CreateConsultationCallbacks extends Lambda implements Function0 {
    /**
     * Selects the branch of invoke. Any value outside 0 to 4 falls through to the CreationExtras
     * branch.
     */
    public final int caseIndex;
    public final CreateConsultationV2Activity activity;

    public CreateConsultationCallbacks(CreateConsultationV2Activity createConsultationV2Activity, int i) {
        super(0);
        this.caseIndex = i;
        this.activity = createConsultationV2Activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        CreateConsultationV2Activity createConsultationV2Activity = this.activity;
        switch (this.caseIndex) {
            case 0:
                // Skipping when the activity is already finishing keeps a late run of this case,
                // such as the delayed one scheduled after a successful submit, from setting the
                // result and finishing a second time.
                if (!createConsultationV2Activity.isFinishing()) {
                    // -1 is Activity.RESULT_OK, so the caller receives a success result.
                    createConsultationV2Activity.setResult(-1);
                    createConsultationV2Activity.finish();
                }
                return unit;
            case 1:
                int i = CreateConsultationV2Activity.DEFAULT_VALUE;
                // A null list value counts as zero items, so the picker still opens while the
                // LiveData is empty. Example: with maxItems 5, a list of 4 items opens the dialog,
                // and a list of 5 shows the toast for 2500.
                I7.b_2 consultationItemList = (I7.b_2) createConsultationV2Activity.getViewModel().selectedSymptoms.getValue();
                // Refuse new attachments once the limit is reached
                if ((consultationItemList != null ? ((n7.a_2) consultationItemList).a() : 0) >= createConsultationV2Activity.maxItems) {
                    String string = createConsultationV2Activity.getString(2131886867);
                    Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ViewUtils.showToast(createConsultationV2Activity, string, 2500);
                } else {
                    // The dialog offers camera, gallery and document sources. clearFlag then sets
                    // enabled to false on the dialog's prepare builder before the dialog is shown.
                    AttachmentDialog attachmentDialog = new AttachmentDialog(AttachmentConfig.CAMERA, AttachmentConfig.GALLERY, AttachmentConfig.DOCUMENT);
                    ModelValueSelector.clearFlag.invoke(attachmentDialog.prepare);
                    FragmentManager supportFragmentManager = createConsultationV2Activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
                    AttachmentDialog.show(attachmentDialog, supportFragmentManager);
                }
                return unit;
            case 2:
                int i2 = CreateConsultationV2Activity.DEFAULT_VALUE;
                // A non-empty errorMessage list is shown in the symptoms dialog instead of
                // submitting. A null or empty list lets the request go out.
                List list = (List) createConsultationV2Activity.getViewModel().errorMessage.getValue();
                if (list != null && !list.isEmpty()) {
                    createConsultationV2Activity.showSymptomsDialog(list);
                } else {
                    // These steps run in a fixed order: flagRequested is set, loading is posted to
                    // isLoading, and then a new ObserveCreateConsultation for this view model is
                    // passed with the view model's scope to L7.A_2.v.
                    createConsultationV2Activity.flagRequested.set(true);
                    CreateConsultationV2ViewModel viewModel = createConsultationV2Activity.getViewModel();
                    LiveDataHelper.postLoading(viewModel, viewModel.isLoading);
                    L7.A_2.v(viewModel.getScope(), null, null, new ObserveCreateConsultation(viewModel, null), 3);
                }
                return unit;
            case 3:
                // The activity's own providers are returned here. The store and the extras pass
                // through a non-null check before they are returned.
                return createConsultationV2Activity.getDefaultViewModelProviderFactory();
            case 4:
                ViewModelStore viewModelStore = createConsultationV2Activity.getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "viewModelStore");
                return viewModelStore;
            default:
                CreationExtras defaultViewModelCreationExtras = createConsultationV2Activity.getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "this.defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
        }
    }
}
