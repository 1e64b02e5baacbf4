package app.tasks

import android.support.v4.media.session.a_2
import app.result.ResultFactory
import app.util.toUiState
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM

class ConsultationLoadJob(
    private val viewModel: DetailConsultationVM,
    private val consultationId: String,
    private val tag: String
) {

    suspend fun run() {
        val outputLiveData = viewModel.paymentFailedResult
        // The ResultFactory.create(3, null) state is handed over before the request and then replaced
        // by the request's outcome.
        a_2.H(outputLiveData, ResultFactory.create(3, null))

        val result = viewModel.repository.markPaymentFailed(consultationId, tag)
        a_2.H(outputLiveData, result.toUiState(null))
    }
}
