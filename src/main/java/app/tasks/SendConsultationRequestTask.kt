/*
 * Passes the signed-in user id, the consultation id and the content to the repository's
 * markChatMessageDeleted, resolving both ids through asId.
 */
package app.tasks

import app.auth.SignInManager
import app.extensions.asId
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM

class SendConsultationRequestTask(
    private val viewModel: DetailConsultationVM,
    private val content: String
) {
    suspend operator fun invoke() {
        val uId = SignInManager.currentUserId().asId("")
        val appointmentId = viewModel.consultationId.asId("")
        viewModel.repository.markChatMessageDeleted(uId, appointmentId, content)
    }
}
