/*
 * Marks liveData as loading, fetches symptoms for symptomId, updates the model only on success,
 * then hands liveData and the mapped state to a_2.H.
 */
package app.tasks

import android.support.v4.media.session.a_2
import com.solletor.tabibipatients.ui.vm.ConsultationSymptomVM
import app.injection.LiveDataHelper
import app.util.AppUtils

suspend fun ConsultationSymptomVM.symptomLoadCoroutine(symptomId: String) {
    LiveDataHelper.postLoading(this, liveData)
    val result = repository.getSymptoms(symptomId)
    result.onSuccess { updateModel(it) }
    a_2.H(liveData, AppUtils.mapResultToState(result, null))

}
