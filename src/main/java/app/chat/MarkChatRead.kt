/*
 * Writes a message as the description of the current direct chat, and copies it into downloadState
 * once the repository reports success.
 */
package app.chat

import chattypes.ChatRequest
import chattypes.DirectChatType
import chattypes.GroupChatType
import strings.StringUtils
import com.solletor.tabibipatients.uicomman.vm.ChatVM

suspend fun ChatVM.markChatRead(message: String) {
        // Group and request chats return at once and other types do nothing, so only direct chats
        // reach the repository.
        when (val chatItem = chatType) {
            is GroupChatType -> return
            is DirectChatType -> {
                val read = repository.updateChatDescription(
                    chatItem.chatId.orEmpty(),
                    StringUtils.uidOrDefault(auth, ""),
                    message
                )
                if (read.isSuccess) {
                    downloadState.value = message
                }
            }

            is ChatRequest -> return
            else -> {}
        }
    }
