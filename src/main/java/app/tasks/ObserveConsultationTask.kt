/*
 * Runs AddFavoriteMemberAction for the consultation and patient, and sends its results to
 * DetailConsultationLoadingObserver with 1.
 */
package app.tasks

import app.discussion.AddFavoriteMemberAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM

class ObserveConsultationTask(
    private val viewModel: DetailConsultationVM,
    private val consultationId: String,
    private val patientId: String
) {
    suspend operator fun invoke() {
        // Because of the conflated buffer, a slow observer sees only the newest pending result.
        flow<app.injection.Result<Any>> { AddFavoriteMemberAction(viewModel.consultationRepository, consultationId, patientId)(this) }
            .buffer(Channel.CONFLATED)
            .collect(DetailConsultationLoadingObserver(viewModel, 1))
    }
}
