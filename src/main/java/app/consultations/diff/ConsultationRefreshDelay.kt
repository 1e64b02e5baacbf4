/*
 * Clears the consultation list and reloads it after a 400 ms pause, once the streamType value has
 * gone to a_2.H.
 */
package app.consultations.diff

import android.support.v4.media.session.a_2
import com.solletor.tabibipatients.uidoctor.vm.ConsultationListVM
import kotlinx.coroutines.delay

suspend fun consultationRefreshDelay(viewModel: ConsultationListVM, isInteractiveUpdate: Int?) {
    a_2.H(viewModel.streamType, isInteractiveUpdate)
    viewModel.consultations.setValue(emptyList<Any>())
    delay(400L)
    viewModel.loadConsultations()
}
