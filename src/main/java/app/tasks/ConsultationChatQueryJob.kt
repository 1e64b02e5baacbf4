/*
 * Streams the chat messages of the current consultation into the view model. Each collection
 * snapshot goes through CollectorAdapter to ConsultationChatCollector, which writes into
 * chatMessages.
 */
package app.tasks

import app.query.CollectorAdapter
import app.query.OrderByQuery
import app.query.TextFilters
import app.util.stringOrDefault
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM

class ConsultationChatQueryJob(
    private val viewModel: DetailConsultationVM
) {

    suspend fun run() {
        val repository = viewModel.repo
        // If consultationId is null, an empty string is used.
        val consultationId = viewModel.consultationId.stringOrDefault(defaultValue = "")
        // The default OrderByQuery is applied as the collection's ordering.
        val baseQuery = OrderByQuery()

        repository.dataSource.observeCollection(
            "consultations/$consultationId/consultations_chat",
            TextFilters.DEFAULT,
            baseQuery
        ).collect(CollectorAdapter(ConsultationChatCollector(viewModel.chatMessages, viewModel, 0), 5))
    }
}
