package app.tasks

import app.consultation2.ChatUi
import app.read.options.ViewUtils
import app.text.StringUtils
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM

/**
 * Sends [obj] as an offline chat message, filled in with the stored user's names.
 */

internal suspend fun DetailConsultationVM.patientInfoJob(
    obj: ChatUi,
) {
    // With no stored user, both sender names on the copy become null.
    val user = ViewUtils.loadUserModel(getBaseApplication())
    val id = Q5.a_2.P0(consultationId, "")

    // obj is left unchanged; only the copy carries the names.
    repository.sendOfflineChatMessage(
        id, StringUtils.orEmptyUid(signInManager, ""), signInManager.isDocUser(),
        obj.copy(
            senderArabicName = user?.nameAr,
            senderEnglishName = user?.nameEn
        ), null
    )
}
