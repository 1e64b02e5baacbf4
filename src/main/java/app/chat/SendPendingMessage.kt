package app.chat

import app.chattype.ChatRequest
import app.consultation.model.UserModel
import app.consultation2.ChatUi
import app.read.options.loggedInUser
import app.ui.util.stringOrDefault
import com.solletor.tabibipatients.uicomman.vm.ChatVM

private suspend fun ChatVM.sendPendingMessage(
            id: String,
            chatRequest: ChatRequest,
            items: ArrayList<ChatUi>,
        ) {
            val users: UserModel? = baseApplication.loggedInUser()
            // The signed-in user's Arabic name is what goes in as userType; with no user it is "".
            val userType = stringOrDefault(users?.nameAr, "")
            val chatId = stringOrDefault(chatRequest.chatId, "")
            repository.markMessagesAsRead(id, userType, chatId, items)
        }
