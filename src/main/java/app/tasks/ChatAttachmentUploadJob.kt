package app.tasks

import app.auth.userIdOrDefault
import app.consultation2.ChatUi
import app.read.options.ViewUtils
import app.util.copyFile
import app.util.isEmptyOrNull
import app.util.stringOrDefault
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM
import java.io.File

class ChatAttachmentUploadJob(
    private val viewModel: DetailConsultationVM,
    private val attachment: ChatUi
) {

    suspend fun run() {
        // Nothing is sent when there is no attachment or its path is empty or null.
        val originalAttachment = attachment.attachment ?: return
        if (isEmptyOrNull(originalAttachment.path)) return

        // One timestamp names the local copy, the remote path and fileName, so all three stay
        // matched.
        val timestamp = System.currentTimeMillis().toString()
        // The picked file is copied into the app's chat folder before it is sent
        val normalized = ViewUtils.createCacheFile(
            viewModel.getBaseApplication(),
            "$timestamp.${originalAttachment.extension}",
            "consul/chat"
        )

        println("absolutePath: " + File(originalAttachment.path).absolutePath)
        println("exists: " + File(originalAttachment.path).exists())
        copyFile(File(originalAttachment.path), normalized)

        val normalizedPath = normalized.absolutePath
        val authHelper = viewModel.auth
        // Remote layout is consul/<uid>/chats/<consultationId>/<timestamp>.<extension>.
        val path = "consul/${authHelper.currentUserUid()}/chats/${viewModel.consultationId}/$timestamp.${originalAttachment.extension}"
        // The sent attachment points at the local copy, not at the picked file.
        val chat = originalAttachment.copy(path = normalizedPath, chatPath = path, fileName = timestamp)

        val patient = ViewUtils.getCurrentUser(viewModel.getBaseApplication())

        // A null consultation id or user id is sent as an empty string.
        viewModel.repo.sendChatMessage(
            consultationId = viewModel.consultationId.stringOrDefault(defaultValue = ""),
            currentUserId = authHelper.userIdOrDefault(defaultValue = ""),
            chatUi = attachment.copy(
                attachment = chat,
                patientName = patient?.displayName(),
                patientImage = patient?.imageUrl()
            )
        )
    }
}
