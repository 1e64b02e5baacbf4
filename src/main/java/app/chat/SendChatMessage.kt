/*
 * Marks a list of messages read in a direct chat through the repository, tagged with the signed-in
 * user's Arabic name.
 */
package app.chat

import chattypes.DirectChatType
import app.consultation.model.UserModel
import app.consultation2.ChatUi
import app.ui.util.UiHelpers.stringOrDefault
import session.Authentication
import com.solletor.tabibipatients.uicomman.vm.ChatVM

internal suspend fun ChatVM.sendChatMessage(
            threadId: String,
            currentUser: DirectChatType,
            chatMessageData: ArrayList<ChatUi>,
        ) {
            val users: UserModel? = Authentication.getUser(getBaseApplication())
            // A missing user or name and a null chatId both become empty strings before the call.
            repository.markMessagesAsRead(threadId, stringOrDefault(users?.nameAr, ""), stringOrDefault(currentUser.chatId, ""), chatMessageData)
        }
