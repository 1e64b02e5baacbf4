package app.tasks

import app.consultation2.ChatUi
import app.read.options.ViewUtils
import strings.StringUtils
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM

/**
 * Sends [obj] as an offline chat message, filled in with the stored user's names.
 */

internal suspend fun DetailConsultationVM.patientInfoJob(
    obj: ChatUi,
) {
    // With no stored user, both sender names on the copy become null.
    val user = ViewUtils.getCurrentUser(getBaseApplication())
    val id = consultationId.orEmpty()

    // obj is left unchanged; only the copy carries the names.
    repository.sendOfflineChatMessage(
        id, StringUtils.uidOrDefault(auth, ""), auth.isDocUser(),
        obj.copy(
            senderArabicName = user?.nameAr,
            senderEnglishName = user?.nameEn
        ), null
    )
}

/** The data-class copy the lines above call: [ChatUi.copy] with only the two sender names replaced (bit 16 keeps the attachment). */
private fun ChatUi.copy(senderArabicName: String?, senderEnglishName: String?): ChatUi =
    ChatUi.copy(this, null, senderArabicName, senderEnglishName, 16)
