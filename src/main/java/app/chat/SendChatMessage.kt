package app.chat

import app.chattype.DirectChatType
import app.consultation.model.UserModel
import app.consultation2.ChatUi
import app.read.options.loggedInUser
import app.ui.util.stringOrDefault
import com.solletor.tabibipatients.uicomman.vm.ChatVM

/**
 * Forwards the thread's messages to markMessagesAsRead; a missing logged-in user or chatId is
 * passed as an empty string.
 */
private suspend fun ChatVM.sendChatMessage(
            threadId: String,
            currentUser: DirectChatType,
            chatMessageData: ArrayList<ChatUi>,
        ) {
            val users: UserModel? = baseApplication.loggedInUser()
            repository.markMessagesAsRead(threadId, stringOrDefault(users?.nameAr, ""), stringOrDefault(currentUser.chatId, ""), chatMessageData)
        }
