package app.tasks

import android.support.v4.media.session.a_2
import com.solletor.tabibipatients.ui.vm.ConsultationSymptomVM
import mapping.toUiState
import state.indicateLoading

suspend fun ConsultationSymptomVM.symptomLoadCoroutine(symptomId: String) {
    indicateLoading(liveData)
    val result = repository.getSymptoms(symptomId)
    // Model updates only on success; the UI state follows either outcome.
    result.onSuccess { updateModel(it) }
    a_2.H(liveData, result.toUiState(null))

}
