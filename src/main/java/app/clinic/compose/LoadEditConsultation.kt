/*
 * Loads a consultation for editing by collecting the repository's stream for the given id and
 * reflecting each emission in the view model's loading flag, failure counter and message. The call
 * suspends for as long as the stream keeps emitting.
 */
package app.clinic.compose

import app.injection.Result
import com.solletor.tabibipatients.R
import com.solletor.tabibipatients.ui.consultation.v2.EditConsultationV2ViewModel
import navigation.ConsultationId

suspend fun EditConsultationV2ViewModel.loadEditConsultation(id: ConsultationId) {
    repository.observeConsultation(id.value).collect { state ->
        when (state) {
            is Result.Loading -> isLoading.value = true
            is Result.Success -> {
                isLoading.value = false
                failCount.clear()
                applyConsultationData(state.data)
            }
            is Result.Error -> {
                isLoading.value = false
                failCount.increment()
                // A not-found error shows a fixed resource message and navigates away; any other
                // error shows the exception's own message and calls newPage.
                when (repository.isConsultationNotFoundException(state.exception)) {
                    true -> { message.value = getResString(R.string.consultation_not_found); navigateToWalkInOrNotPaid() }
                    false -> { message.value = state.exception.message; newPage() }
                }
            }
        }
    }
}
