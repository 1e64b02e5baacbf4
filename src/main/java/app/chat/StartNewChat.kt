package app.chat

import app.chattype.GroupChatType
import app.consultation2.ChatUi
import app.injection.FailureResult
import app.injection.Result
import app.query.ErrorModel
import app.read.options.isChatCreated
import app.read.options.loggedInUser
import app.session.currentUserUidOr
import app.ui.util.isEmptyOrNullString
import app.ui.util.stringOrDefault
import app.util.mapResultToState
import com.solletor.tabibipatients.uicomman.vm.ChatVM

/**
 * Finds or creates the chat between the current user and chatType.participantId, then sends chat
 * into it.
 */
private suspend fun ChatVM.startNewChat(chatType: GroupChatType, chat: ChatUi) {
        postLoading(attachmentsState)
        // Without a signed-in uid it returns while attachmentsState still shows loading.
        val self = signInManager.currentUserUid() ?: return
        val userId = stringOrDefault(self, "");
        val findGroupChatId = fetchFirstId(userId, chatType.participantId)
        if (!findGroupChatId.isSuccess) {
            attachmentsState.value = findGroupChatId.mapResultToState(null)
            return
        }

        // A found id is reused; otherwise a P2P chat is created.
        val updatedGroupChatType: GroupChatType = if (findGroupChatId.orNull.isChatCreated()) {
            chatType.copy(chatId = findGroupChatId.orNull)
        } else {
            val patientIdSafe = stringOrDefault(chatType.participantId, "")
            val providerId = signInManager.currentUserUidOr("")
            val currentUser = baseApplication.loggedInUser()
            val englishName = stringOrDefault(currentUser?.nameEn, "")
            val arabicName = stringOrDefault(currentUser?.nameAr, "")
            // An empty participant id fails with error code 2 without calling createP2PChat.
            val createdChatId = if (patientIdSafe.isEmptyOrNullString()) Result(FailureResult(ErrorModel(2, "", null))) else repository.createP2PChat(providerId, arabicName, englishName, patientIdSafe, chatType.title, chatType.subtitle)
            if (createdChatId.state is FailureResult) {
                attachmentsState.value = createdChatId.mapResultToState(null)
                return
            }
            chatType.copy(chatId = createdChatId.orNull)
        }

        // chatType is updated before archiveChatLifeCycle and dispatchMessage run.
        this.chatType = updatedGroupChatType
        archiveChatLifeCycle()
        postSuccess(attachmentsState)
        dispatchMessage(chat)
    }
