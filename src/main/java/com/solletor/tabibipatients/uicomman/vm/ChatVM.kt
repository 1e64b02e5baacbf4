package com.solletor.tabibipatients.uicomman.vm

import android.app.Application
import android.support.v4.media.session.a_2
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.map
import androidx.work.WorkInfo
import app.auth.SignInManager
import chattypes.ChatRequest
import chattypes.DirectChatType
import chattypes.GroupChatType
import com.solletor.tabibipatients.uicomman.model.ChatType
import app.injection.LiveDataHelper
import app.injection.Result
import app.query.ModelChange
import com.google.firebase.firestore.DocumentChange
import app.discussion.ChatRepository
import app.discussion.ConsultationRepository
import enums.ChatSide
import extensions.isEmptyOrNullString
import extensions.isNotEmptyValue
import extensions.orDefault
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.media.RealtimeDbSource as AudioPlayerController
import app.consultation2.ChatUi
import session.Authentication
import app.consultation.model.UserModel
import app.messages.MessageWithReceiver
import app.consultation.Attachment
import app.repository.AppRepository
import strings.StringUtils
import app.read.options.ViewUtils
import app.chat.startNewChat
import app.chat.deliverMessageByType
import app.chat.refreshChatList
import app.ui.util.UiHelpers.isEmptyOrNullString

/**
 * Chat view model. At most one job each is kept for the type post and the chat-request lookup; the
 * audio player is released when the model is cleared.
 */
class ChatVM(
    application: Application,
    repo: ConsultationRepository,
    val repository: ChatRepository,
    chatManager: AppRepository,
    val auth: SignInManager,
    private val audioPlayerController: AudioPlayerController,
    private val dataSource: AppRepository,
    savedBundle: SavedStateHandle
) : LiveDataHelper(application) {

    var pendingId: Int? = null
    var chatType: ChatType? = null
    lateinit var typeKey: String
    private var typeJob: Job? = null
    var chatId: String = ""

    val state = MutableLiveData<Any>()
    val uploadState = MutableLiveData<Any>()
    val attachState = MutableLiveData<File>()
    val audioState = audioPlayerController.stateLiveData.map { it }
    val accessState = MutableLiveData<Boolean>()
    val workChatInfo: LiveData<WorkInfo?>
    val workChatUpload: LiveData<WorkInfo?>

    init {
        // The chat type is read from the saved "bun_ctype" entry, so the work tags can be built
        // before chatType is assigned. If there is no entry, the key is "" and the tag becomes
        // "_chat".
        val type = ChatType.fromValue(savedBundle.get<String>("bun_ctype").orDefault(""))
        val key = when (type) {
            is GroupChatType -> type.id.orDefault("")
            is DirectChatType -> type.chatId.orDefault("")
            is ChatRequest -> type.chatId
            else -> ""
        }
        // This exposes only the first WorkInfo with this tag, and only while it is unfinished. A
        // finished or absent job yields null.
        workChatInfo = dataSource.getWorkInfosByTag("${key}_chat").map { infos ->
            infos.firstOrNull()?.takeUnless { it.state.isFinished }
        }
        val type1 = ChatType.fromValue(savedBundle.get<String>("bun_ctype").orDefault(""))
        val key1 = when (type1) {
            is GroupChatType -> type1.id.orDefault("")
            is DirectChatType -> type1.chatId.orDefault("")
            is ChatRequest -> type1.chatId
            else -> ""
        }
        // This uses the same key as workChatInfo but tracks the separate "_chat_upload" tag.
        workChatUpload = dataSource.getWorkInfosByTag("${key1}_chat_upload").map { infos ->
            infos.firstOrNull()?.takeUnless { it.state.isFinished }
        }
    }

    val downloadState = MutableLiveData<String>()
    val uploadLiveData = MutableLiveData<Boolean>()

    /**
     * This must stay above the init block below. Properties and init blocks run in source order,
     * so a later "= null" initializer would drop the job reference stored there.
     */
    private var loadJob: Job? = null

    init {
        launchTypeJob()
        loadJob?.cancel()
        loadJob = scope.launch {
            resolveChatId()
        }
        scope.launch {
            state.postValue(findExistingChatId(StringUtils.uidOrDefault(auth, ""), chatId))
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The player is owned by this model, so it is released only when the model is cleared.
        audioPlayerController.release()
    }

    /**
     * A successful lookup with no chats gives Result(null). A failure passes the error on.
     */
    private suspend fun findExistingChatId(userId: String, otherId: String): Result<String?> {
        val result = repository.getChats(userId, otherId, null)
        return if (result.isSuccess) {
            Result(result.data?.firstOrNull()?.id)
        } else {
            Result(result.error)
        }
    }


    // For a chat request without a chat id yet, looks the chat up and subscribes once it is found.
    suspend fun resolveChatId() {
        val request = when (val type = chatType) {
            is GroupChatType, is DirectChatType -> return
            is ChatRequest -> type
            else -> return
        }
        // This only acts for a request that has an appId but no chat id yet.
        if (ViewUtils.isBlankValue(request.appId) || !ViewUtils.isBlankValue(request.chatId)) return
        val userId = StringUtils.uidOrDefault(auth, "")
        val result = findChatId(userId, request.appId)
        if (result.isSuccess && ViewUtils.isNotBlankValue(result.data)) {
            // The copy carries the found id. Re-running launchTypeJob then posts the request,
            // because its id is no longer empty.
            chatType = ChatRequest(result.data.orDefault(""), request.appId, request.name)
            a_2.x(this) { _, _ ->
                launchTypeJob()
            }
        }
    }

    // Looks for a chat between both users, first with the user as sender, then as receiver.
    suspend fun findChatId(userId: String, otherId: String): Result<String?> {
        val result = repository.getChatsBySide(userId, otherId, ChatSide.SENDER)
        if (result.isSuccess && result.data?.firstOrNull()?.id.isNotEmptyValue()) {
            return Result(result.data?.firstOrNull()?.id)
        }
        val second = repository.getChatsBySide(userId, otherId, ChatSide.RECEIVER)
        if (second.isSuccess && second.data?.firstOrNull()?.id.isNotEmptyValue()) {
            return Result(second.data?.firstOrNull()?.id)
        }
        return Result("")
    }

    fun launchTypeJob() {
        when (val type = chatType) {
            is GroupChatType -> {
                // An empty id returns before cancelling, so any earlier pending post still runs.
                if (isEmptyOrNullString(type.id)) return
                // Cancelling first leaves only the latest type post pending.
                typeJob?.cancel()
                val appId = type.id
                typeJob = scope.launch {
                    // Group chats post a (type, appId) pair, while the other types post the type
                    // alone. Observers of state must handle both shapes.
                    state.postValue(type to appId)
                }
            }

            is DirectChatType -> {
                if (isEmptyOrNullString(type.chatId)) return
                typeJob?.cancel()
                typeJob = scope.launch {
                    state.postValue(type)
                }
            }

            is ChatRequest -> {
                if (isEmptyOrNullString(type.chatId)) return
                typeJob?.cancel()
                typeJob = scope.launch {
                    state.postValue(type)
                }
            }
        }
    }

    fun sendMessage(message: ChatUi) {
        when (val type = chatType) {
            is GroupChatType -> {
                if (type.chatId.isNotEmptyValue()) {
                    dispatchMessage(message)
                } else {
                    scope.launch {
                        val result = fetchFirstId(StringUtils.uidOrDefault(auth, ""), type.id.orDefault(""))
                        // The message is sent whenever the lookup succeeds; a failed lookup drops
                        // it.
                        if (result.isSuccess) dispatchMessage(message)
                    }
                }
            }

            is DirectChatType -> {
                // A direct chat without a chatId drops the message.
                if (type.chatId.isNotEmptyValue()) {
                    dispatchMessage(message)
                }
            }

            is ChatRequest -> {
                if (type.chatId.isNotEmptyValue()) {
                    dispatchMessage(message)
                } else {
                    scope.launch {
                        resolveChatId()
                        // chatType is read again because resolveChatId may have replaced it.
                        // The local type still holds the old, id-less copy.
                        if ((chatType as? ChatRequest)?.chatId.isNotEmptyValue()) dispatchMessage(message)
                    }
                }
            }
        }
    }

    fun dispatchMessage(message: ChatUi) {
        val user = Authentication.getUser(getBaseApplication())
        scope.launch {
            // This only posts the (message, user) pair; the observer of uploadState does the
            // upload.
            uploadState.postValue(message to user)
        }
    }

    /** The chat's name that the rename dialog (RenameDialogHandler) gives, for sendMessage's upload. */
    @JvmField
    var title: String = ""

    /**
     * The observer of uploadState (ChatFragment): a name given in the rename dialog is written on
     * the user's entry of the group's chat (ChatRepository.updateChatInfo, alike in both languages),
     * then a message with text goes out (uploadMessage).
     */
    fun upload(message: ChatUi, user: UserModel?) {
        val id = chatType?.thisChatId
        if (title.isNotEmpty() && !id.isNullOrEmpty()) {
            val name = title
            title = ""
            scope.launch {
                repository.updateChatInfo(id, StringUtils.uidOrDefault(auth, ""), user?.nameAr.orEmpty(), name, (chatType as? GroupChatType)?.id)
            }
        }
        if (!message.text.isNullOrEmpty()) uploadMessage(message)
    }

    fun startDownloadAttachment(chatId: String, workId: String, attachment: Attachment) {
        ViewUtils.log("------------ startDownloadAttachmentWM", "mud")
        // An attachment url that cannot be resolved returns without starting a download.
        val readUrl = ViewUtils.resolveAttachmentPath(attachment.url) ?: return
        val lazyOperation = lazy {
            File(getBaseApplication().filesDir, readUrl)
        }
        val absolutePath = lazyOperation.value.absolutePath
        // This matches the "_chat" tag that workChatInfo observes. For example, chat "c9" gives
        // "c9_chat", so download progress shows up there.
        val tag = chatId + "_chat"
        val workTag = StringUtils.concat(workId, "_", chatId)
        dataSource.enqueueDownload(attachment.url, absolutePath, tag, workTag, workId)
    }

    /** A message's upload status (its file's url), by the upload's diff and by the message's status. */
    val diffUpdates = MutableLiveData<upload.UploadStatus>()
    val updateMessageStatus = MutableLiveData<upload.UploadStatus>()

    /** Whether the other side is typing (the panel's typing line). */
    val typingState = MutableLiveData<Boolean>()

    /** A message to delete (the panel deletes it through deleteMessage) and a message sent (the panel follows the bottom). */
    val deleteMessageEvent = MutableLiveData<ChatUi>()
    val messageSentEvent = MutableLiveData<Any>()

    /** Redraws the rows. */
    val refreshEvent = MutableLiveData<Any>()

    /** The input's voice-note playback: its position and duration in ms (ChatFragment, from the recorder's progress). */
    val position = MutableLiveData<Int>()
    val forDuration = MutableLiveData<Int>()

    /** A file message to send from the panel (handleInputAction's send), and the rows last cached for the panel. */
    val uploadFile = MutableLiveData<ChatUi>()
    val cachedMessage = MutableLiveData<List<ChatUi>>()

    /** The voice note the recorder last completed (ChatEventObserver). */
    @JvmField
    var completedAudioSource: String? = null

    /**
     * The panel's streams (ChatEventObserver kinds 1 to 5): a message whose dialog to show, the input's
     * loader events (tagged 1 gallery, 2 microphone, 3 camera), the played note's status on its row
     * (the recorder's state tagged with pendingId, BindingStateHandler kind 3), the banner's text, and
     * the rows' statuses.
     */
    val dialogEvent = MutableLiveData<app.ui.base.ConsumableEvent>()
    val inputEvent = MutableLiveData<app.injection.TaggedEvent>()
    val mediaStatus = audioState.map { app.ui.adapter2.BindingStateHandler(this, 3).invoke(it) as app.consultation.model.ChatMediaStatus? }
    val bannerText = MutableLiveData<String>()
    val mediaStatuses = MutableLiveData<List<app.consultation.model.ChatMediaStatus>>()

    /** Deletes the message from the chat (app/chat's deliverMessageByType). */
    fun deleteMessage(message: ChatUi) {
        scope.launch { deliverMessageByType(message) }
    }

    /** The loading, then success or error, of creating a new chat (app/chat's startNewChat). */
    val attachmentsState = MutableLiveData<Any>()

    /** The id of the signed-in user's first chat with otherId, or null when there is none. */
    suspend fun fetchFirstId(userId: String, otherId: String?): Result<String?> {
        val result = repository.getUserChats(userId, otherId, app.query.TextFilters.DEFAULT)
        return if (result.isSuccess) Result(result.getOrNull()?.firstOrNull()?.id) else Result(result.value)
    }

    /**
     * The chat's message changes as they come; ChatFragment merges them into its rows
     * (ChatMessagesHandler kind 1), which marks the other side's new ones read.
     */
    val changeList = MutableLiveData<List<ModelChange>>()

    // Watches chats/{chatId}/messages and hands each change list to the screen (changeList).
    fun fetchMessages() {
        val id = chatType?.thisChatId?.takeIf { it.isNotEmpty() } ?: return
        fetchDescription()
        scope.launch {
            (repository.observeChatMessages(id) as kotlinx.coroutines.flow.Flow<Any?>).collect { value ->
                val result = value as Result<*>
                if (!result.isSuccess) return@collect
                val changes = result.getOrNull() as List<ModelChange>
                for (change in changes) {
                    val message = change.model as ChatUi
                    // A file message of this user written first (saveOfflineMessage) is uploaded to
                    // its server_url by UploadWork, which then moves it online (type 3) and flags
                    // the first copy deleted; a deleted message leaves the list. The online copy keeps
                    // the storage ref as both path and server_url.
                    val file = message.attachment
                    if (change.changeType == DocumentChange.Type.ADDED && message.isMind && !message.isSelected && file != null && !file.url.isNullOrEmpty() && file.url != file.path) {
                        dataSource.enqueueUpload(file.url, file.path, file.mimeType, id + "_chat_upload", message.id + "_" + id, id, StringUtils.uidOrDefault(auth, ""), auth.isDocUser(), message.id, 3)
                    }
                    // A file of the other side online (its path is the storage ref) is fetched to this device.
                    if (change.changeType == DocumentChange.Type.ADDED && !message.isMind && !message.isSelected && file != null && (file.url == null || file.url == file.path)) downloadAttachment(id, message.id, file)
                }
                changeList.value = changes
            }
        }
    }

    /**
     * A direct chat's description (chats/{chatId}.description) as it changes: FlowDispatchLambda's
     * default kind keeps it under "desc_" + the chat's key, where the chat screen looks for it, and
     * publishes it in downloadState.
     */
    fun fetchDescription() {
        val type = chatType as? DirectChatType ?: return
        val id = type.chatId?.takeIf { it.isNotEmpty() } ?: return
        scope.launch {
            repository.observeChatDescription(id).collect(app.consultations.diff.FlowDispatchLambda(10, this@ChatVM, type))
        }
    }

    /** DownloadWork fetches a message's file from its storage ref into the chat folder, once (tagged by the chat), as DetailConsultationVM does. */
    fun downloadAttachment(chatId: String, messageId: String, attachment: Attachment) {
        val local = ViewUtils.getCacheFile(getBaseApplication(), File(attachment.path.orEmpty()).name, "consul/chat")
        if (!local.isFile) dataSource.enqueueDownload(attachment.path.orEmpty(), local.path, chatId + "_chat_download", messageId + "_" + chatId + "_download", messageId)
    }

    /** Clears this chat's unread count in the user's users_chats entry (at creation and on stop). */
    fun uploadReadFlag() {
        val id = chatType?.thisChatId?.takeIf { it.isNotEmpty() } ?: return
        scope.launch { repository.resetPendingCount(StringUtils.uidOrDefault(auth, ""), id) }
    }

    /**
     * Sends a typed message (also sendMessage's, through upload): stamped with the stored user's
     * names, it goes to chats/{id}/messages under the signed-in user, a direct chat's other member
     * (key) as its receiver. A direct chat without a chat id is first created by app/chat's startNewChat.
     */
    /**
     * Sends a picked file: copied into the chat folder, then written to the chat first with its
     * server_url (ChatRepository.saveOfflineMessage); fetchMessages has it uploaded and moved.
     */
    fun updateSnapshotRealm(chat: ChatUi) {
        val picked = chat.attachment ?: return
        val id = chatType?.thisChatId ?: return
        val copy = ViewUtils.getCacheFile(getBaseApplication(), "${System.currentTimeMillis()}.${picked.extension}", "consul/chat")
        File(picked.path).copyTo(copy, true)
        val user = Authentication.getUser(getBaseApplication())
        val message = ChatUi.copy(chat, Attachment(copy.absolutePath, picked.mimeType, picked.extension, null, true), user?.nameAr, user?.nameEn, 0)
        scope.launch {
            repository.saveOfflineMessage(id, StringUtils.uidOrDefault(auth, ""), MessageWithReceiver(message, (chatType as? DirectChatType)?.key))
        }
    }

    /** Messages forwarded into this chat (the screen's "mes_chat") are written to it by app/chat's refreshChatList. */
    fun insertMessage(messages: List<ChatUi>) {
        scope.launch { refreshChatList(messages) }
    }

    fun uploadMessage(message: ChatUi) {
        val type = chatType
        if (type is DirectChatType && isEmptyOrNullString(type.chatId)) {
            scope.launch { startNewChat(type, message) }
            return
        }
        val id = chatType?.thisChatId ?: return
        val user = Authentication.getUser(getBaseApplication())
        message.senderArabicName = user?.nameAr
        message.senderEnglishName = user?.nameEn
        scope.launch {
            val sent = repository.sendMessageOnline(id, StringUtils.uidOrDefault(auth, ""), MessageWithReceiver(message, (chatType as? DirectChatType)?.key), null)
            if (sent.isSuccess) messageSentEvent.value = sent
        }
    }
}
