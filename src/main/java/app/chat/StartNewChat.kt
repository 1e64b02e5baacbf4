/*
 * Opens a direct chat before sending its first message: it reuses an id from fetchFirstId or
 * creates a peer-to-peer chat, stores the new chatType, loads messages, then uploads the message.
 * attachmentsState is set to loading first, then to success or to a mapped failure.
 */
package app.chat

import chattypes.DirectChatType
import app.consultation2.ChatUi
import app.injection.FailureResult
import app.injection.LiveDataHelper
import app.injection.Result
import app.query.ErrorModel
import app.ui.util.UiHelpers.isEmptyOrNullString
import app.ui.util.UiHelpers.stringOrDefault
import app.util.AppUtils.Companion.mapResultToState
import session.Authentication
import com.solletor.tabibipatients.uicomman.vm.ChatVM

suspend fun ChatVM.startNewChat(chatType: DirectChatType, chat: ChatUi) {
        LiveDataHelper.postLoading(this, attachmentsState)
        // With no signed-in uid the function returns here, before any lookup.
        val self = app.auth.SignInManager.currentUserUid() ?: return
        val userId = stringOrDefault(self, "");
        val findGroupChatId = fetchFirstId(userId, chatType.key)
        if (!findGroupChatId.isSuccess) {
            attachmentsState.value = mapResultToState(findGroupChatId, null)
            return
        }

        // A non-empty id from fetchFirstId means the chat already exists, so that id goes into a
        // new DirectChatType and nothing is created.
        val updatedGroupChatType: DirectChatType = if (!isEmptyOrNullString(findGroupChatId.getOrNull())) {
            DirectChatType(chatType.key, findGroupChatId.getOrNull(), chatType.titleAr, chatType.titleEn)
        } else {
            val patientIdSafe = stringOrDefault(chatType.key, "")
            val providerId = strings.StringUtils.uidOrDefault(auth, "")
            val currentUser = Authentication.getUser(getBaseApplication())
            val englishName = stringOrDefault(currentUser?.nameEn, "")
            val arabicName = stringOrDefault(currentUser?.nameAr, "")
            // An empty key gives a FailureResult with error code 2 instead of calling
            // createP2PChat; for example, a null key makes patientIdSafe "", so the failure is
            // mapped into attachmentsState and the function returns.
            val createdChatId = if (isEmptyOrNullString(patientIdSafe)) Result(FailureResult(ErrorModel(2, "", null))) else repository.createP2PChat(providerId, arabicName, englishName, patientIdSafe, stringOrDefault(chatType.titleAr, ""), chatType.titleEn)
            if (createdChatId.value is FailureResult) {
                attachmentsState.value = mapResultToState(createdChatId, null)
                return
            }
            DirectChatType(chatType.key, createdChatId.getOrNull(), chatType.titleAr, chatType.titleEn)
        }

        // chatType is updated before fetchMessages and uploadMessage run.
        this.chatType = updatedGroupChatType
        fetchMessages()
        LiveDataHelper.postSuccess(this, attachmentsState, null, 2)
        uploadMessage(chat)
    }
