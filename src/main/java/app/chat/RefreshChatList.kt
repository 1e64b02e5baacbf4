package app.chat

import app.consultation2.ChatUi
import app.injection.MessageEvent
import app.read.options.isChatCreated
import app.read.options.isChatNotCreated
import app.read.options.loggedInUser
import app.ui.base.ConsumableEvent
import com.solletor.tabibipatients.R
import com.solletor.tabibipatients.uicomman.vm.ChatVM
import kotlinx.coroutines.launch

private suspend fun ChatVM.refreshChatList(chatId: List<ChatUi>) {
        // resolveChatId runs only when there is no chat id yet; the id is checked again
        // afterwards.
        if (chatType?.thisChatId.isChatNotCreated()) {
            resolveChatId()
        }
        if (chatType?.thisChatId.isChatCreated()) {
            baseApplication.loggedInUser()
            viewModelScope.launch {
                ChatTypeSender(this@refreshChatList, chatId)
            }
        } else {
            // Still no chat id: an internal-error event is posted instead of sending.
            val event = MessageEvent(getResString(R.string.error_app_internal), "")
            progressState.value = ConsumableEvent(event)
        }
    }
