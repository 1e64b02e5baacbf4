package com.solletor.tabibipatients.uidoctor.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.auth.SignInManager
import app.injection.LiveDataHelper
import app.discussion.ChatRepository
import extensions.orDefault
import kotlinx.coroutines.Job
import app.repository.AppRepository
import strings.StringUtils
import app.read.options.ViewUtils

class MessagesTabVM(
    application: Application,
    private val repository: ChatRepository,
    private val auth: SignInManager,
    val chatManager: AppRepository
) : LiveDataHelper(application) {

    var pollJob: Job? = null
    var searchJob: Job? = null

    val state = MutableLiveData<Any>()
    val unreadState = MutableLiveData<Any>()
    val filterState = MutableLiveData<Any>()
    val errorState = MutableLiveData<Any>()

    private suspend fun sendMessage(chatId: String, content: String, contentType: String) {
        val userId = StringUtils.uidOrDefault(auth, "")
        val user = ViewUtils.toUserModel(getApplication())
        // The name falls back to username. Without a stored user, the sender name becomes "".
        val userName = if (user != null) user.name.orDefault(user.username) else null
        // A blank user id or chat id skips sending without any error being posted.
        if (!ViewUtils.isBlankValue(userId) && !ViewUtils.isBlankValue(chatId)) {
            repository.sendMessage(userId, chatId, content, contentType, userName.orDefault(""))
        }
    }
}
