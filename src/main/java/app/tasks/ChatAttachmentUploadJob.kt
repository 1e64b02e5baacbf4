/*
 * Copies a picked chat attachment into the app's chat cache folder and sends it as a chat message
 * for the current consultation. The copy's local path and a storage path built from the same
 * timestamp go into a new Attachment. The sender's Arabic and English names are attached to the
 * message before it is passed to the repository.
 */
package app.tasks

import app.auth.SignInManager
import app.consultation.Attachment
import app.consultation2.ChatUi
import app.read.options.ViewUtils
import app.ui.util.UiHelpers
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM
import java.io.File

class ChatAttachmentUploadJob(
    private val viewModel: DetailConsultationVM,
    private val attachment: ChatUi
) {

    suspend fun run() {
        // If there is no attachment, or its path is empty or null, the job ends without sending
        // anything.
        val originalAttachment = attachment.attachment ?: return
        if (UiHelpers.isEmptyOrNullString(originalAttachment.path)) return

        // One timestamp names both the local copy and the remote file, so both share a name such
        // as 1234.pdf.
        val timestamp = System.currentTimeMillis().toString()
        // The picked file is copied into the app's chat folder before it is sent
        val normalized = ViewUtils.getCacheFile(
            viewModel.getBaseApplication(),
            "$timestamp.${originalAttachment.extension}",
            "consul/chat"
        )

        println("absolutePath: " + File(originalAttachment.path).absolutePath)
        println("exists: " + File(originalAttachment.path).exists())
        // With overwrite set to true, an existing cache file of the same name is replaced. If the
        // source file is missing, copyTo throws.
        File(originalAttachment.path).copyTo(normalized, true)

        val normalizedPath = normalized.absolutePath
        // This produces a path such as consul/<uid>/chats/<consultationId>/1234.pdf.
        val path = "consul/${SignInManager.currentUserUid()}/chats/${viewModel.consultationId}/$timestamp.${originalAttachment.extension}"
        val chat = Attachment(normalizedPath, originalAttachment.mimeType, originalAttachment.extension, path, true)

        val patient = ViewUtils.getCurrentUser(viewModel.getBaseApplication())

        viewModel.repository.sendChatMessage(
            UiHelpers.stringOrDefault(viewModel.consultationId, ""),
            UiHelpers.stringOrDefault(SignInManager.currentUserUid(), ""),
            ChatUi.copy(attachment, chat, patient?.nameAr, patient?.nameEn, 0)
        )
    }
}
