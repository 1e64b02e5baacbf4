package app.tasks

import app.extensions.asId
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM

class SendConsultationRequestTask(
    private val viewModel: DetailConsultationVM,
    private val content: String
) {
    suspend operator fun invoke() {
        val uId = viewModel.signInManager.currentUserId().asId("")
        val appointmentId = viewModel.consultationId.asId("")
        // Passes the current user id, this consultation's id and content unchanged to
        // markChatMessageDeleted.
        viewModel.consultationRepository.markChatMessageDeleted(uId, appointmentId, content)
    }
}
