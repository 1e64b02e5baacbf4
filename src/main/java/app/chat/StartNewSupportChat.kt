/*
 * Starts a chat request before dispatching its first message: it reuses a key from fetchChatKey or
 * creates a consult chat, stores the updated chatType, calls archiveChatLifeCycle, then dispatches
 * the message. attachmentsState moves from loading to success, or to a mapped failure or posted
 * error.
 */
package app.chat

import app.chattype.ChatRequest
import app.consultation2.ChatUi
import app.injection.FailureResult
import app.injection.Result
import app.query.ErrorModel
import app.read.options.isChatCreated
import app.read.options.isChatNotCreated
import app.read.options.loggedInUser
import app.session.currentUserUidOr
import app.ui.base.ConsumableEvent
import app.ui.util.isEmptyOrNullString
import app.ui.util.stringOrDefault
import app.util.mapResultToState
import com.solletor.tabibipatients.uicomman.vm.ChatVM

private suspend fun ChatVM.startNewSupportChat(chatType: ChatRequest, chat: ChatUi) {
        postLoading(attachmentsState)
        val userKey = signInManager.currentUserUid() ?: return
        val tempUserKey = stringOrDefault(userKey, "")
        val createTopicChat = fetchChatKey(tempUserKey, chatType.text)
        if (!createTopicChat.isSuccess) {
            attachmentsState.value = createTopicChat.mapResultToState(null)
            return
        }
        // The chatType parameter shadows the view model's property; the update is built from the
        // parameter and assigned to this.chatType later.
        val updatedChatType = if (createTopicChat.orNull.isChatCreated()) {
            chatType.copy(chatId = stringOrDefault(createTopicChat.orNull, ""))
        } else {
            // chatId here is the view model's own id; if isChatNotCreated holds for it, the
            // message is handed back through messagesState and an error is posted, and no chat is
            // created.
            if (chatId.isChatNotCreated()) {
                messagesState.value = ConsumableEvent(chat)
                postErrorMessage(attachmentsState)
                return
            }
            val text = stringOrDefault(chatType.text, "")
            val consultId = this.chatId
            val providerId = signInManager.currentUserUidOr("")
            val currentUser = baseApplication.loggedInUser()
            val providerName = stringOrDefault(currentUser?.let { stringOrDefault(it.nameAr, it.nameEn) }, "")
            // An empty text gives a FailureResult with error code 3 without calling
            // createConsultChat.
            val createConsultChatId = if (text.isEmptyOrNullString()) Result(FailureResult(ErrorModel(3, "", null))) else repository.createConsultChat(providerId, providerName, consultId, text)
            if (createConsultChatId.state is FailureResult) {
                attachmentsState.value = createConsultChatId.mapResultToState(null)
                return
            }
            chatType.copy(chatId = stringOrDefault(createConsultChatId.orNull, ""))
        }
        this.chatType = updatedChatType
        archiveChatLifeCycle()
        postSuccess(attachmentsState)
        dispatchMessage(chat)
    }
