/*
 * Makes sure the current chat has an id, then launches ChatTypeSender in viewModelScope with the
 * given list; when no id can be found it posts an internal error event instead.
 */
package app.chat

import app.consultation2.ChatUi
import app.injection.MessageEvent
import app.ui.util.UiHelpers.isEmptyOrNullString
import session.Authentication
import kotlinx.coroutines.CoroutineScope
import app.ui.base.ConsumableEvent
import com.solletor.tabibipatients.R
import com.solletor.tabibipatients.uicomman.vm.ChatVM
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope

suspend fun ChatVM.refreshChatList(chatId: List<ChatUi>) {
        // resolveChatId runs only when the id is null or empty, and the id is read again
        // afterwards, so an id resolved there lets the send go ahead.
        if (isEmptyOrNullString(chatType?.thisChatId)) {
            resolveChatId()
        }
        if (!isEmptyOrNullString(chatType?.thisChatId)) {
            Authentication.getUser(getBaseApplication())
            // ChatTypeSender is the launched block's compiled body.
            @Suppress("UNCHECKED_CAST")
            viewModelScope.launch(block = ChatTypeSender(this@refreshChatList, chatId, null) as suspend CoroutineScope.() -> Unit)
        } else {
            val event = MessageEvent(getResString(R.string.error_app_internal), "")
            messages.value = ConsumableEvent(event)
        }
    }
