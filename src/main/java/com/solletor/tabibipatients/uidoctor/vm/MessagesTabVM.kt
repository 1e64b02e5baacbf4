/*
 * Holds the messages tab's LiveData streams and job handles, and sends a plain text message as the
 * signed-in user. sendMessage picks a display name from the stored user and builds a ChatUi from
 * it and the content. It then passes the ChatUi to repository.sendMessageOnline with no receiver.
 */
package com.solletor.tabibipatients.uidoctor.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.auth.SignInManager
import app.injection.LiveDataHelper
import app.discussion.ChatRepository
import kotlinx.coroutines.Job
import app.repository.AppRepository
import strings.StringUtils
import app.consultation2.ChatUi
import app.messages.MessageWithReceiver
import session.Authentication

class MessagesTabVM(
    application: Application,
    val repository: ChatRepository,
    @JvmField val auth: SignInManager,
    val chatManager: AppRepository
) : LiveDataHelper(application) {

    @JvmField var loadJob: Job? = null
    var searchJob: Job? = null

    @JvmField val conversationsState = MutableLiveData<Any>()
    @JvmField val unreadState = MutableLiveData<Any>()
    @JvmField val filterState = MutableLiveData<Any>()
    @JvmField val errorState = MutableLiveData<Any>()

    private suspend fun sendMessage(chatId: String, content: String, contentType: String) {
        val userId = StringUtils.uidOrDefault(auth, "")
        val user = Authentication.getUser(application)
        // The Arabic name is used first and the English one only when it is null; with no stored
        // user, both sender names become empty strings.
        val userName = if (user != null) user.nameAr ?: user.nameEn else null
        // Nothing is sent when either the uid or the chat id is blank.
        if (userId.isNotBlank() && chatId.isNotBlank()) {
            // The content type is not stored: the message goes as text.
            repository.sendMessageOnline(chatId, userId, MessageWithReceiver(ChatUi("", content, true, false, null, null, 0, userName ?: "", userName ?: "", null, null, userId, null, 0), null), null)
        }
    }
}
