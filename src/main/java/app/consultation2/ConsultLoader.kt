/*
 * Follows one presence stream, chosen by user type: a doctor user watches consultation.userId into
 * a StateCollector, and anyone else watches docId, but only when it is non-empty. Each call
 * suspends for as long as the stream keeps emitting.
 */
package app.consultation2

import app.consultation.ConsultationUi
import app.ui.util.isNotEmptyValue
import app.ui.adapter.StateCollector
import app.ui.binding.ChatInputBinding
import kotlinx.coroutines.flow.collectLatest

/** Watches the online status of the other side of a consultation. */
class ConsultLoader(private val fragment: ConsultFragment, private val consultation: ConsultationUi, private val binding: ChatInputBinding) {

    suspend fun load() {
        println("status online: ----------------------start launcher(${fragment.auth.isDocUser()})------------------------")
        if (fragment.auth.isDocUser()) {
            fragment.presenceRepository.value.observePresence(consultation.userId, false).collect(StateCollector(binding, 9))
        } else {
            if (consultation.docId.isNotEmptyValue()) {
                // collectLatest drops the handling of an older status once a newer one arrives.
                fragment.presenceRepository.value.observePresence(consultation.docId, true).collectLatest(ConnectStatusCollector(binding, null) as suspend (Any?) -> Unit)
            }
        }
    }
}
