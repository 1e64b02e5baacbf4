package app.chat

import chattypes.GroupChatType
import app.consultation2.ChatUi
import app.query.ConstantKind
import app.query.DefaultOperation
import app.discussion.Request
import app.ui.util.UiHelpers.stringOrDefault
import app.discussion.postToCache
import com.solletor.tabibipatients.uicomman.vm.ChatVM

/**
 * Marks every message in the list read under one chat; an empty list passes no requests to
 * postToCache.
 */
internal suspend fun ChatVM.markChatMessagesRead(chatType: GroupChatType, messages: ArrayList<ChatUi>) {
    // A null chatId falls back to "", giving paths like "chats//messages/<id>".
    val chatId = stringOrDefault(chatType.chatId, "")
    // One "is_read" update per message, written together as a single batch.
    val requests = messages.map { message ->
        Request(
            "chats/$chatId/messages/${message.id}",
            ConstantKind.DOCUMENT,
            mapOf("is_read" to true),
            DefaultOperation.UPDATE
        )
    }
    repository.network.postToCache(true, *requests.toTypedArray())
}
