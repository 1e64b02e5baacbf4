/*
 * Function0 that runs one action on the fragment's ConsultationSymptomVM, chosen by case index: 0
 * loads symptoms, 1 loads the details of the selected symptom, and 2 loads durations.
 */
package app.consultation2;

import app.consultation.model.AttachmentItem;
import app.ui.util.UiHelpers;
import com.solletor.tabibipatients.ui.vm.ConsultationSymptomVM;

public final class SymptomActionLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int caseIndex;
    public final SymptomFormFragment fragment;

    public SymptomActionLambda(SymptomFormFragment symptomFormFragment, int index) {
        super(0);
        this.caseIndex = index;
        this.fragment = symptomFormFragment;
    }

    @Override
    public final Object invoke() {
        int index = this.caseIndex;
        SymptomFormFragment symptomFormFragment = this.fragment;
        switch (index) {
            case 0:
                symptomFormFragment.getViewModel().loadSymptoms();
                return kotlin.Unit.INSTANCE;
            case 1:
                ConsultationSymptomVM consultationSymptomVM = symptomFormFragment.getViewModel();
                AttachmentItem attachmentItem = (AttachmentItem) symptomFormFragment.getViewModel().selectedSymptom.getValue();
                // With no selected symptom or a null id, an empty string is passed as the id.
                consultationSymptomVM.loadSymptomDetails(UiHelpers.stringOrDefault(attachmentItem != null ? attachmentItem.id : null, ""));
                return kotlin.Unit.INSTANCE;
            case 2:
                symptomFormFragment.getViewModel().loadDurations();
                return kotlin.Unit.INSTANCE;
            default:
                // Any index other than 0, 1 or 2 returns the fragment itself instead of Unit.
                return this.fragment;
        }
    }
}
