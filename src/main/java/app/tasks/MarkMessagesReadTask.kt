/*
 * Marks chat messages read: each given message becomes an update that sets is_read to true on its
 * document in the consultation's chat subcollection, and all of them go out in one postBatch call.
 */
package app.tasks

import app.consultation2.ChatUi
import app.query.ConstantKind
import app.query.DefaultOperation
import app.discussion.Request
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM

class MarkMessagesReadTask(
    private val viewModel: DetailConsultationVM,
    private val unreadMessages: ArrayList<ChatUi>
) {
    suspend operator fun invoke() {
        val consultationId = viewModel.consultationId.orEmpty()
        // An empty list still reaches postBatch, with no requests in it.
        val requests = unreadMessages.map { message ->
            Request(
                "consultations/$consultationId/consultations_chat/${message.id}",
                ConstantKind.DOCUMENT,
                mapOf("is_read" to true),
                DefaultOperation.UPDATE
            )
        }
        // All updates go in a single batch rather than one write per message.
        viewModel.repository.network.postBatch(requests.toTypedArray())
    }
}
