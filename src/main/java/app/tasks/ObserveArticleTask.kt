/*
 * Runs RemoveFavoriteMemberAction for the consultation and patient, and passes its results to
 * DetailConsultationLoadingObserver with 2.
 */
package app.tasks

import app.discussion.RemoveFavoriteMemberAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM

class ObserveArticleTask(
    private val viewModel: DetailConsultationVM,
    private val consultationId: String,
    private val patientId: String
) {
    suspend operator fun invoke() {
        // The conflated buffer keeps only the newest result while the observer lags.
        flow<app.injection.Result<Any>> { RemoveFavoriteMemberAction(viewModel.consultationRepository, consultationId, patientId)(this) }
            .buffer(Channel.CONFLATED)
            .collect(DetailConsultationLoadingObserver(viewModel, 2))
    }
}
