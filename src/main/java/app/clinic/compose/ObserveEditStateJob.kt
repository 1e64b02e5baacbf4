/*
 * Collects DataRepository.observeClinics for the view model's sessionStore into a LiveDataUpdater
 * bound to successState and errorState. run returns only when that collection ends or throws.
 */
package app.clinic.compose

import app.consultations.diff.LiveDataUpdater
import app.discussion.DataRepository
import com.solletor.tabibipatients.ui.consultation.v2.EditConsultationV2ViewModel

class ObserveEditStateJob(private val viewModel: EditConsultationV2ViewModel) {

    suspend fun run() {
        DataRepository.observeClinics(viewModel.sessionStore)
            .collect(LiveDataUpdater(viewModel.successState, viewModel.errorState, 4))

    }

}
