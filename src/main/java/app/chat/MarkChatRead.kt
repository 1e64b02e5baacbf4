package app.chat

import app.chattype.ChatRequest
import app.chattype.DirectChatType
import app.chattype.GroupChatType
import app.session.currentUserUidOr
import com.solletor.tabibipatients.uicomman.vm.ChatVM

/**
 * Only direct chats update the description; group chats and chat requests return at once.
 */
private suspend fun ChatVM.markChatRead(message: String) {
        when (val chatItem = chatType) {
            is GroupChatType -> return
            is DirectChatType -> {
                val read = repository.updateChatDescription(
                    chatItem.chatId,
                    signInManager.currentUserUidOr(""),
                    message
                )
                // downloadState takes the message only after a successful update.
                if (read.isSuccess) {
                    downloadState.value = message
                }
            }

            is ChatRequest -> return
            else -> {}
        }
    }
