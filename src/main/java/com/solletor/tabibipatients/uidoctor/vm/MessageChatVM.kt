/*
 * Keeps the chat type of a message screen and turns a chat request that has no chat id yet into
 * one that has it. resolveDoctorChat reads chatType and asks findChatId for the id using the
 * signed-in uid. On a non-blank result it replaces chatType with a new ChatRequest, then posts it
 * through state. fetchChat hands the chat id and this view model to chatLoadJob.
 */
package com.solletor.tabibipatients.uidoctor.vm

import android.app.Application
import android.support.v4.media.session.a_2
import androidx.lifecycle.MutableLiveData
import app.auth.SignInManager
import chattypes.ChatRequest
import chattypes.DirectChatType
import chattypes.GroupChatType
import com.solletor.tabibipatients.uicomman.model.ChatType
import app.injection.LiveDataHelper
import app.injection.Result
import app.discussion.ChatRepository
import app.consultations.diff.chatLoadJob
import enums.ChatSide
import extensions.isNotEmptyValue
import extensions.orDefault
import strings.StringUtils
import app.read.options.ViewUtils

class MessageChatVM(
    application: Application,
    val repository: ChatRepository,
    private val auth: SignInManager,
) : LiveDataHelper(application) {

    /**
     * Must be set before resolveDoctorChat runs; while it is null, that method returns without
     * doing anything.
     */
    @JvmField var chatType: ChatType? = null

    val state = MutableLiveData<Any?>()

    // The members sheet's load and its retry (app.ui.adapter2.MessageChatFragment, DispatchLambda 22).
    suspend fun fetchChat(chatId: String) = chatLoadJob(this, chatId)

    // For a chat request without a chat id yet, looks the chat up and publishes the updated type.
    suspend fun resolveDoctorChat() {
        val request = when (val type = chatType) {
            is GroupChatType, is DirectChatType -> return
            is ChatRequest -> type
            else -> return
        }
        // Stops when appId is blank, since there is nothing to search with, or when a chat id is
        // already present, since there is nothing to resolve.
        if (ViewUtils.isBlankValue(request.appId) || !ViewUtils.isBlankValue(request.chatId)) return
        val userId = StringUtils.uidOrDefault(auth, "")
        val result = findChatId(userId, request.appId)
        // The blank check drops findChatId's fallback Result(""), so chatType stays unchanged when
        // neither side finds a chat.
        if (result.isSuccess && ViewUtils.isNotBlankValue(result.data)) {
            // For example, request (chatId "", appId "a1", name "N") with result "c9" becomes
            // ChatRequest("c9", "a1", "N").
            chatType = ChatRequest(result.data.orDefault(""), request.appId, request.name)
            a_2.x(this) { _, _ ->
                state.postValue(chatType)
            }
        }
    }

    // Looks for a chat between both users, first with the user as sender, then as receiver.
    suspend fun findChatId(userId: String, otherId: String): Result<String?> {
        val result = repository.getChatsBySide(userId, otherId, ChatSide.SENDER)
        if (result.isSuccess && result.data?.firstOrNull()?.id.isNotEmptyValue()) {
            return Result(result.data?.firstOrNull()?.id)
        }
        // Reached when the sender-side query fails or its first chat has no id.
        val second = repository.getChatsBySide(userId, otherId, ChatSide.RECEIVER)
        if (second.isSuccess && second.data?.firstOrNull()?.id.isNotEmptyValue()) {
            return Result(second.data?.firstOrNull()?.id)
        }
        // An empty id, not an error, is returned when neither query yields one; callers must test
        // for blank.
        return Result("")
    }
}
