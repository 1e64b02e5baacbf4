/*
 * Deletes one message by id from the current chat in the repository.
 */
package app.chat

import chattypes.ChatRequest
import chattypes.DirectChatType
import chattypes.GroupChatType
import app.consultation2.ChatUi
import app.ui.util.UiHelpers.stringOrDefault
import com.solletor.tabibipatients.uicomman.vm.ChatVM

suspend fun ChatVM.deliverMessageByType(message: ChatUi) {
            // Group, direct and request chats all call deleteMessage the same way, with a null
            // chatId sent as an empty string; any other chatType leaves the repository untouched.
            when (val chatItem = chatType) {
                is GroupChatType -> {
                    repository.deleteMessage(stringOrDefault(chatItem.chatId, ""), message.id)
                }

                is DirectChatType -> {
                    repository.deleteMessage(stringOrDefault(chatItem.chatId, ""), message.id)
                }

                is ChatRequest -> {
                    repository.deleteMessage(stringOrDefault(chatItem.chatId, ""), message.id)
                }

                else -> {}
            }
        }
