package app.discussion;

import app.consultation.ConsultationUi;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Descending orderings of the models a merge of live changes gives back; the kind selects the
 * compared value. Kind 10: the patient's consultations by their last interaction, newest first,
 * the order the store's query gives them in (ConsultationRepository, interactive_last_update
 * descending), so a merged change stands where a fresh load would put it (FlowDispatchLambda 9).
 */
public final class ModelComparator implements Comparator {
    public final int kind;

    public ModelComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object left, Object right) {
        return ComparisonsKt.compareValues(((ConsultationUi) right).interactiveLastUpdate, ((ConsultationUi) left).interactiveLastUpdate);
    }
}
