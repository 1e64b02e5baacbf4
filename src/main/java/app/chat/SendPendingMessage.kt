/*
 * Marks a list of messages read in a chat request through the repository, passing the thread id,
 * the user's Arabic name and the request's chatId.
 */
package app.chat

import chattypes.ChatRequest
import app.consultation.model.UserModel
import app.consultation2.ChatUi
import app.ui.util.UiHelpers.stringOrDefault
import session.Authentication
import com.solletor.tabibipatients.uicomman.vm.ChatVM

internal suspend fun ChatVM.sendPendingMessage(
            id: String,
            chatRequest: ChatRequest,
            items: ArrayList<ChatUi>,
        ) {
            val users: UserModel? = Authentication.getUser(getBaseApplication())
            // userType holds the user's nameAr, or an empty string when no user or name is found.
            val userType = stringOrDefault(users?.nameAr, "")
            val chatId = stringOrDefault(chatRequest.chatId, "")
            repository.markMessagesAsRead(id, userType, chatId, items)
        }
