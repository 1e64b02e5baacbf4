package app.chat

import app.chattype.GroupChatType
import app.consultation2.ChatUi
import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.Request
import app.ui.util.stringOrDefault
import com.solletor.tabibipatients.uicomman.vm.ChatVM

/**
 * Marks every message in the list read under one chat; an empty list passes no requests to
 * batchWrite.
 */
private suspend fun ChatVM.markChatMessagesRead(chatType: GroupChatType, messages: ArrayList<ChatUi>) {
    // A null chatId falls back to "", giving paths like "chats//messages/<id>".
    val chatId = stringOrDefault(chatType.chatId, "")
    // One "is_read" update per message, written together as a single batch.
    val requests = messages.map { message ->
        Request(
            "chats/$chatId/messages/${message.id}",
            DefaultOperation.UPDATE,
            mapOf("is_read" to true),
            ConstantKind.DOCUMENT
        )
    }
    repository.dataSource.batchWrite(true, *requests.toTypedArray())
}
