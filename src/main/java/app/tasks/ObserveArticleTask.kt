package app.tasks

import app.data.parser.ActionFlow
import app.discussion.RemoveFavoriteMemberAction
import app.util.FlowUtils
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM

class ObserveArticleTask(
    private val viewModel: DetailConsultationVM,
    private val consultationId: String,
    private val patientId: String
) {
    suspend operator fun invoke() {
        // Counterpart of the add task: RemoveFavoriteMemberAction with the same observer, passing
        // 2 instead of 1.
        FlowUtils.buffer(
            ActionFlow(RemoveFavoriteMemberAction(viewModel.consultationRepository, consultationId, patientId, null)),
            -1
        ).collect(DetailConsultationLoadingObserver(viewModel, 2))
    }
}
