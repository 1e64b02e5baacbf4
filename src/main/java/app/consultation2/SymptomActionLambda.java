package app.consultation2;

import app.consultation.model.AttachmentItem;
import app.ui.util.UiHelpers;
import com.solletor.tabibipatients.ui.vm.ConsultationSymptomVM;

/**
 * 0 loads symptoms, 1 loads details of the selected symptom, and 2 loads durations. Any other
 * index returns the fragment itself and runs nothing.
 */
public final class SymptomActionLambda extends z7.l_2 implements y7.a_2 {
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
                return m7.n_2.a;
            case 1:
                ConsultationSymptomVM consultationSymptomVM = symptomFormFragment.getViewModel();
                AttachmentItem attachmentItem = (AttachmentItem) symptomFormFragment.getViewModel().selectedSymptom.d();
                // With no selected symptom, or a null id, an empty id is passed rather than
                // skipping the load.
                consultationSymptomVM.loadSymptomDetails(UiHelpers.stringOrDefault(attachmentItem != null ? attachmentItem.id : null, ""));
                return m7.n_2.a;
            case 2:
                symptomFormFragment.getViewModel().loadDurations();
                return m7.n_2.a;
            default:
                return this.fragment;
        }
    }
}
