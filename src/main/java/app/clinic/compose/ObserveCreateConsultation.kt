/*
 * Keeps the view model's clinic list and loading flag in step with the repository's clinic stream,
 * suspending while it collects. An error only clears the loading flag, so the last list received
 * stays in place.
 */
package app.clinic.compose

import app.injection.Result
import clinics.observeClinics
import com.solletor.tabibipatients.ui.consultation.v2.CreateConsultationV2ViewModel

internal suspend fun CreateConsultationV2ViewModel.observeCreateConsultation() {
    val loading = isLoading
    val clinicList = allClinics
    this.consultationRepository.observeClinics().collect { state ->
        when (state) {
            is Result.Loading -> loading.value = true
            is Result.Error -> loading.value = false
            is Result.Success -> {
                loading.value = false
                clinicList.value = state.data
            }
        }
    }
}
