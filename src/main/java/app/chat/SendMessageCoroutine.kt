package app.chat

import app.consultation.model.DoctorUi
import app.ui.util.UiHelpers.stringOrDefault
import chattypes.DirectChatType
import chattypes.GroupChatType
import com.solletor.tabibipatients.uicomman.vm.ChatVM

/**
 * The options menu's invite: adds the picked doctor to the chat's members under the chat's titles
 * (a group's or a direct chat's; none for a request) and the doctor's name (Arabic, else English).
 */
suspend fun ChatVM.inviteDoctor(chatId: String, doctor: DoctorUi) {
    val type = chatType
    val titleAr = (type as? GroupChatType)?.titleAr ?: (type as? DirectChatType)?.titleAr
    val titleEn = (type as? GroupChatType)?.titleEn ?: (type as? DirectChatType)?.titleEn
    val name = stringOrDefault(stringOrDefault(doctor.nameAr, doctor.nameEn), "")
    repository.addMemberToChat(stringOrDefault(doctor.id, ""), chatId, titleAr, titleEn, name)
}
