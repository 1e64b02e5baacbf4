package app.consultation2

import app.consultation.ConsultationUi
import app.read.options.hasValue
import app.ui.adapter.StateCollector
import app.ui.binding.ChatInputBinding
import kotlinx.coroutines.flow.collectLatest

/** Watches the online status of the other side of a consultation. */
class ConsultLoader(private val fragment: ConsultFragment, private val consultation: ConsultationUi, private val binding: ChatInputBinding) {

    suspend fun load() {
        println("status online: ----------------------start launcher(${fragment.accountPrefs().isDoctor()})------------------------")
        // Doctors watch the patient's userId with false; patients watch docId with true. When
        // docId has no value, load returns without observing anything.
        if (fragment.accountPrefs().isDoctor()) {
            fragment.presenceRepository.value.observePresence(consultation.userId, false).collect(StateCollector(binding, 9))
        } else {
            if (consultation.docId.hasValue()) {
                fragment.presenceRepository.value.observePresence(consultation.docId, true).collectLatest(ConnectStatusCollector(binding))
            }
        }
    }
}
