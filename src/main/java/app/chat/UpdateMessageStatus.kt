/*
 * Sends a message to the current chat online, stamped with the sender's Arabic and English names
 * from the given user. The view model's chatType picks the branch, and each of the three known
 * types calls sendMessageOnline with the chat id and the signed-in uid, each defaulting to an
 * empty string.
 */
package app.chat

import app.chattype.ChatRequest
import app.chattype.DirectChatType
import app.chattype.GroupChatType
import app.consultation.model.UserModel
import app.consultation2.ChatUi
import app.messaging.MessageUpdate
import app.session.currentUserUidOr
import app.ui.util.stringOrDefault
import com.solletor.tabibipatients.uicomman.vm.ChatVM

private suspend fun ChatVM.updateMessageStatus(chat: ChatUi, user: UserModel?) {
        // Types other than group, direct and request chats send nothing.
        when (val userType = chatType) {
            is GroupChatType -> {
                // Only group chats pass participantId into MessageUpdate; direct and request chats
                // pass null. The final argument is null in every branch.
                repository.sendMessageOnline(
                    stringOrDefault(userType.chatId, ""),
                    signInManager.currentUserUidOr(""),
                    MessageUpdate(
                        chat.copy(
                            senderArabicName = user?.nameAr,
                            senderEnglishName = user?.nameEn,
                        ), userType.participantId
                    ), null
                )
            }

            is DirectChatType -> {
                // With a null user, both sender names are copied as null rather than kept from the
                // original message.
                repository.sendMessageOnline(
                    stringOrDefault(userType.chatId, ""),
                    signInManager.currentUserUidOr(""),
                    MessageUpdate(
                        chat.copy(
                            senderArabicName = user?.nameAr,
                            senderEnglishName = user?.nameEn,
                        ), null
                    ), null
                )
            }

            is ChatRequest -> {
                repository.sendMessageOnline(
                    stringOrDefault(userType.chatId, ""),
                    signInManager.currentUserUidOr(""),
                    MessageUpdate(
                        chat.copy(senderArabicName = user?.nameAr, senderEnglishName = user?.nameEn),
                        null
                    ), null
                )
            }

            else -> {}
        }
    }
