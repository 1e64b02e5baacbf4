/*
 * Streams the consultation's chat messages live: the chat subcollection is observed in listen mode
 * and every snapshot goes through a parser collector that updates chatLiveData.
 */
package app.tasks

import app.data.parser.SnapshotParserCollector
import app.extensions.asId
import app.query.OrderByQuery
import app.query.QueryMode
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM

class ConsultationChatLoader(
    private val viewModel: DetailConsultationVM
) {

    suspend operator fun invoke() {
        val consultationId = viewModel.consultationId.asId("")
        // The path names the chat subcollection itself, not a single document.
        val docId = "consultations/$consultationId/consultations_chat"
        viewModel.consultationRepository.remoteSource.observeList(
            docId,
            QueryMode.LISTEN,
            OrderByQuery()
        ).collect(
            SnapshotParserCollector(ConsultationLiveDataCollector(viewModel.chatLiveData, viewModel, 1), 6)
        )
    }
}
