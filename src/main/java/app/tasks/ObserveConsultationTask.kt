package app.tasks

import app.data.parser.ActionFlow
import app.discussion.AddFavoriteMemberAction
import app.util.FlowUtils
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM

class ObserveConsultationTask(
    private val viewModel: DetailConsultationVM,
    private val consultationId: String,
    private val patientId: String
) {
    suspend operator fun invoke() {
        // Runs AddFavoriteMemberAction for this patient. Results go to
        // DetailConsultationLoadingObserver with 1, where the removal task uses 2.
        FlowUtils.buffer(
            ActionFlow(AddFavoriteMemberAction(viewModel.consultationRepository, consultationId, patientId, null)),
            -1
        ).collect(DetailConsultationLoadingObserver(viewModel, 1))
    }
}
