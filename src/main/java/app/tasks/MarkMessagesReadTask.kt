package app.tasks

import app.consultation2.ChatUi
import app.extensions.asId
import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.Request
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM

class MarkMessagesReadTask(
    private val viewModel: DetailConsultationVM,
    private val unreadMessages: ArrayList<ChatUi>
) {
    suspend operator fun invoke() {
        val consultationId = viewModel.consultationId.asId("")
        // One UPDATE per unread message, each setting only is_read on its own chat document; an
        // empty list gives an empty batch.
        val requests = unreadMessages.map { message ->
            Request(
                "consultations/$consultationId/consultations_chat/${message.id}",
                ConstantKind.DOCUMENT,
                mapOf("is_read" to true),
                DefaultOperation.UPDATE
            )
        }
        // All updates go in a single batchUpdate call rather than one write per message.
        viewModel.consultationRepository.remoteSource.batchUpdate(true, *requests.toTypedArray())
    }
}
