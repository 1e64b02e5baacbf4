package app.chat

import app.chattype.ChatRequest
import app.chattype.DirectChatType
import app.chattype.GroupChatType
import app.consultation2.ChatUi
import app.ui.util.stringOrDefault
import com.solletor.tabibipatients.uicomman.vm.ChatVM

/**
 * Every known chat type deletes the message by chat id and message id; any other chatType,
 * including null, does nothing.
 */
private suspend fun ChatVM.deliverMessageByType(message: ChatUi) {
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
