package com.solletor.tabibipatients.ui.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.auth.SignInManager
import app.consultation.Attachment
import app.consultation.ConsultationDetail
import app.consultation.model.ConsultationDetailUi
import app.consultation2.ChatUi
import app.discussion.ConsultationRepository
import app.discussion.FetchLatestAssignmentAction
import app.tasks.DetailConsultationLoadingObserver
import app.firestore.toChatUi
import app.firestore.toConsultation
import app.query.EqualQuery
import app.consultation.ConsultationUi
import app.injection.LiveDataHelper
import app.injection.Result
import app.query.OrderByQuery
import app.query.TextFilters
import app.repository.AppRepository
import app.media.RealtimeDbSource
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.map
import app.tasks.ChatAttachmentUploadJob
import app.tasks.ConsultationSyncJob
import app.tasks.MarkMessagesReadTask
import app.ui.util.UiHelpers
import app.read.options.ViewUtils
import java.io.File
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.Query
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The consultation screen (ContainerActivity frag_c 6, ViewModelFactory case 17): the consultation
 * (coc_id), its chat messages listed live from consultations/{id}/consultations_chat, and sending a
 * message. The factory also passes the AudioPlayerController (app/media/RealtimeDbSource) before
 * the AppRepository: the player of the chat's voice notes (app.tasks.cacheFileJob).
 */
class DetailConsultationVM(
    application: Application,
    @JvmField val repository: ConsultationRepository,
    @JvmField val sessionStore: AppRepository,
    @JvmField val auth: SignInManager,
    @JvmField val audioPlayer: RealtimeDbSource,
    @JvmField val appRepository: AppRepository,
    @JvmField val savedStateHandle: SavedStateHandle,
) : LiveDataHelper(application) {

    /** Set once by the screen from coc_id; empty while nothing was loaded. */
    @JvmField
    var consultationId: String? = null

    @JvmField
    val detail = MutableLiveData<ConsultationDetailUi?>()

    /** The same detail under the name DetailConsultationHandler reads (its favourite, doctor profile and patient profile cases). */
    @JvmField
    val detailLiveData: androidx.lifecycle.LiveData<ConsultationDetailUi?> = detail

    @JvmField
    val chats = MutableLiveData<ArrayList<ChatUi>>()

    @JvmField
    val message = MutableLiveData<String>()

    @JvmField
    val messageSent = MutableLiveData<ChatUi>()

    /** A file picked in the chat (AttachmentHandler kind 0), which the screen sends. */
    @JvmField
    val attachmentData = MutableLiveData<Attachment>()

    /** The doctor's take of a new consultation (app.tasks.ConsultationSaveJob, LiveCollector kind 3): in progress, then Unit or the failure. */
    @JvmField
    val consultationLive = MutableLiveData<Result<Any>>()

    /** CloseConsultationTask's result (status 3 written, or 2 on reopen): in progress, then Unit or the failure. */
    @JvmField
    val closeLiveData = MutableLiveData<Result<Any?>>()

    /** ArchiveConsultationTask's state: loading, then the deletion's outcome (ErrorEvent on success, MessageEvent on failure). */
    @JvmField
    val statusLiveData = MutableLiveData<Any?>()

    /** ConsultationLoadJob's state (the consultation returned to normal after a failed payment): loading, then the write's outcome. */
    @JvmField
    val paymentFailedResult = MutableLiveData<Any?>()

    /** The archive dialog's error when the consultation or its clinic id is missing. */
    @JvmField
    val errorEvent = MutableLiveData<Any?>()

    /**
     * The patient's ratings of this consultation's doctor, read by the screen: empty once the
     * consultation is closed (status 3) and not yet rated (is_doctor_rated), which prompts the rating.
     */
    @JvmField
    val reviews = MutableLiveData<List<Any>>()

    /** The consultation was closed (status 3) while the patient had it open, not yet rated: the screen shows the status dialog, then the rating. */
    @JvmField
    val consultationEnded = MutableLiveData<Unit>()

    /** The adapter position of the voice note the player last took (cacheFileJob); null before any. */
    @JvmField
    var cacheKey: Int? = null

    /** The voice-note player's state on the row it plays (cacheKey), for the screen (ConsultObserver 7). */
    val mediaStatus by lazy { audioPlayer.stateLiveData.map { app.consultation.model.ChatMediaStatus(cacheKey ?: -1, it) } }

    /** The chat's uploads (UploadWork, tagged id_chat_upload) for the screen's upload bar: how many there are, and how many ended. */
    @JvmField
    val uploadMax = MediatorLiveData<Int>()

    @JvmField
    val uploadProgress = MutableLiveData<Int>()

    /** The rows picked for copy or forward, kept while the screen is made again. */
    @JvmField
    val selection = MutableLiveData<List<ChatUi>>()

    /** The screen's message kinds, each shown in a snackbar (warnings in quotes): a message that could not be sent goes to errorMessage. */
    @JvmField
    val errorMessage = MutableLiveData<String>()

    @JvmField
    val warningMessage = MutableLiveData<String>()

    @JvmField
    val infoMessage = MutableLiveData<String>()

    @JvmField
    val alertMessage = MutableLiveData<String>()

    @JvmField
    val failureMessage = MutableLiveData<String>()

    /** The chat's work in WorkManager (AppRepository: byTag). */
    val workQueue: AppRepository get() = appRepository

    private var chatsJob: Job? = null

    private var current: ConsultationUi? = null

    private var form: ConsultationDetail? = null

    /** The repository under the name the favourite tasks read (ObserveConsultationTask, ObserveArticleTask). */
    val consultationRepository: ConsultationRepository get() = repository

    /** The favourite add (tag TRUE) or removal (tag FALSE) state (DetailConsultationLoadingObserver 1, 2): loading, then ErrorEvent on success or MessageEvent on failure. */
    @JvmField
    val actionState = MutableLiveData<Any?>()

    /** The latest assignment entry (FetchLatestAssignmentAction through DetailConsultationLoadingObserver 0). */
    @JvmField
    val comment = MutableLiveData<Any?>()

    /** The finished voice note's path (ConsultObserver 1), put back into the recorder when the screen is made again. */
    @JvmField
    var position: String? = null

    /** The scope the screen's opening and leaving work runs in (ConsultFragment.initData, onDestroy). */
    fun scope() = scope

    /** The opener's consultation (coc_mod), if any, stands for it until it is read (loadDetail). */
    fun initConsultation(id: String, cached: ConsultationUi?) {
        if (consultationId == null) consultationId = id
        if (current == null) current = cached
    }

    /** A doctor opened the consultation: its assigned doctor reads the other side's unread messages. */
    @Suppress("UNUSED_PARAMETER")
    suspend fun markSeen(id: String) = markRead()

    /**
     * The other side's new-message count is read, on opening and on leaving (ConsultationSyncJob: the
     * doctor clears new_patient_message, the patient new_doc_message), matched against the opener's
     * ids, or the consultation's own where the opener passed none.
     */
    suspend fun syncConsultation(doctorId: String?, id: String, patientId: String?) {
        val model = if (doctorId != null && patientId != null) null else current ?: repository.getConsultation(id).getOrNull()
        ConsultationSyncJob(this, doctorId ?: model?.docId.orEmpty(), id, patientId ?: model?.userId.orEmpty()).run()
    }

    /**
     * Reads the consultation once (a failed read posts its message), marks the other side's new
     * messages seen, then follows its form
     * (consultations/{id}/consultations_detail/con_detail): each form read is paired with the
     * consultation, as the edit screen's ResultForwarder does; a failed form read is skipped.
     */
    fun loadDetail() {
        val id = consultationId.orEmpty()
        scope.launch {
            val result = repository.getConsultation(id)
            if (!result.isSuccess()) {
                message.value = result.getError()?.message.orEmpty()
                return@launch
            }
            current = result.getOrNull()
            followStatus(id)
            scope.launch { FetchLatestAssignmentAction(repository, id)().collect(DetailConsultationLoadingObserver(this@DetailConsultationVM, 0)) }
            repository.observeConsultation(id).collect { read ->
                form = (read as Result<*>).getOrNull() as ConsultationDetail? ?: return@collect
                showDetail()
            }
        }
    }

    /** The consultation handed to the screen (coc_id, and coc_mod read back, or null), kept until a read replaces it (ConsultationLambda kind 6). */
    fun setConsultation(id: String, consultation: ConsultationUi?) {
        consultationId = id
        current = consultation
    }

    /** Reads the consultation again (after a status change: closed, reopened) and shows it with the form. */
    fun reloadConsultation() {
        scope.launch {
            current = repository.getConsultation(consultationId.orEmpty()).getOrNull() ?: return@launch
            if (form != null) showDetail()
        }
    }

    private fun showDetail(ended: Boolean = false) {
        val current = current
        detail.value = ConsultationDetailUi(form!!, current)
        markRead()
        if (current != null && current.status == 3 && !auth.isDocUser()) {
            if (ended) consultationEnded.value = Unit
            else reviews.value = if (current.isDoctorRated) listOf(true) else emptyList()
        }
    }

    /**
     * Follows the consultation while the screen lives, among the signed-in patient's own (user_id):
     * a status change shows at once; a close seen by the patient ends it.
     */
    private fun followStatus(id: String) {
        scope.launch {
            repository.network.watchCollection("consultations", TextFilters.DEFAULT, EqualQuery("user_id", SignInManager.currentUserId().orEmpty()))
                .collect { result ->
                    val read = result.getOrNull()?.lastOrNull { it.document.id == id }?.document?.toConsultation() ?: return@collect
                    val ended = current?.status != 3 && read.status == 3 && !read.isDoctorRated
                    current = read
                    if (form != null) showDetail(ended)
                }
        }
    }

    /** The user rated the app (ConsultFragment.markRated): kept on their account. */
    suspend fun rateApp() {
        val uid = SignInManager.currentUserId() ?: return
        repository.network.getFirestoreInstance().document("users/$uid").update(mapOf<String, Any>("is_app_rated" to true))
    }

    /**
     * Listens to the chat, oldest first: added and modified messages replace the one with the same
     * id (or are appended), removed ones are dropped.
     */
    fun loadChats() {
        val path = "consultations/" + consultationId.orEmpty() + "/consultations_chat"
        chatsJob?.cancel()
        if (chatsJob == null) uploadMax.addSource(appRepository.getWorkInfosByTag(consultationId.orEmpty() + "_chat_upload")) { infos ->
            uploadMax.value = infos.size
            uploadProgress.value = infos.count { it.state.isFinished }
        }
        chatsJob = scope.launch {
            repository.network.watchCollection(path, TextFilters.DEFAULT, OrderByQuery("created_at", Query.Direction.ASCENDING))
                .collect { result ->
                    val changes = result.getOrNull() ?: return@collect
                    val list = ArrayList(chats.value ?: emptyList())
                    for (change in changes) {
                        val chat = change.document.toChatUi()
                        // A file's copy moved online (offline_doc_id) takes its first copy's row.
                        val index = list.indexOfFirst { it.id == chat.id || (chat.offlineDocId != null && it.id == chat.offlineDocId) }
                        // A new file message not yet moved online (ConsultationChatCollector kind 1)
                        // is uploaded by UploadWork to its server_url, then moved online.
                        if (change.type == DocumentChange.Type.ADDED && !chat.isSelected && UiHelpers.isNotEmptyValue(chat.attachment?.url)) {
                            enqueueUpload(chat)
                        }
                        // A file of the other side (its path is the storage ref, no url) not on this device yet.
                        if (change.type == DocumentChange.Type.ADDED && !chat.isSelected && chat.attachment != null && chat.attachment.url == null) {
                            enqueueDownload(chat)
                        }
                        if (change.type == DocumentChange.Type.REMOVED || chat.isSelected) {
                            if (index >= 0) list.removeAt(index)
                        } else if (index >= 0) {
                            list[index] = chat
                        } else {
                            list.add(chat)
                        }
                    }
                    chats.value = list
                    markRead()
                }
        }
    }

    /** The assigned doctor reads the other side's unread messages (MarkMessagesReadTask, as DetailConsultationHandler case 8 starts it). */
    private fun markRead() {
        val docId = current?.docId ?: return
        if (docId != SignInManager.currentUserId()) return
        val unread = chats.value?.filterTo(ArrayList()) { it.senderId != docId && it.isRead != true } ?: return
        if (unread.isNotEmpty()) scope.launch { MarkMessagesReadTask(this@DetailConsultationVM, unread)() }
    }

    private fun enqueueUpload(chat: ChatUi) {
        val id = consultationId.orEmpty()
        appRepository.enqueueUpload(chat.attachment!!.url, chat.attachment.path, chat.attachment.mimeType,
            id + "_chat_upload", chat.id + "_" + id, id, SignInManager.currentUserUid(), auth.isDocUser(), chat.id, 2)
    }

    /** Where a chat file is kept on this device: the chat folder, under the file's name. */
    fun localCopy(attachment: Attachment): File =
        ViewUtils.getCacheFile(getBaseApplication(), File(attachment.path.orEmpty()).name, "consul/chat")

    /** DownloadWork fetches the file from its storage ref into the chat folder, once (tagged by the consultation). */
    private fun enqueueDownload(chat: ChatUi) {
        val local = localCopy(chat.attachment!!)
        if (local.isFile) return
        val id = consultationId.orEmpty()
        appRepository.enqueueDownload(chat.attachment.path, local.path, id + "_chat_download", chat.id + "_" + id + "_download", chat.id)
    }

    /** A row's download tap (ViewClickHandler 14): DownloadWork fetches the message's file into the chat folder. */
    fun downloadAttachment(consultationId: String, messageId: String, attachment: Attachment) {
        appRepository.enqueueDownload(attachment.path, localCopy(attachment).path, consultationId + "_chat_download", messageId + "_" + consultationId + "_download", messageId)
    }

    /** The chat input's loaders (ConsultObserver 6), tagged by the icon: 1 gallery (images, files), 2 mic (voice notes), 3 camera (videos). */
    @JvmField
    val inputEvent = MutableLiveData<app.injection.TaggedEvent>()

    /** Sends a picked file: copied to the chat folder and written to the chat first (ChatAttachmentUploadJob), its icon's loader turning meanwhile. */
    suspend fun uploadAttachmentForm(chat: ChatUi) {
        val loader = if (chat.attachment?.isAudio == true) 2 else if (chat.attachment?.isVideo == true) 3 else 1
        inputEvent.value = app.injection.LoadingState(loader, 0)
        ChatAttachmentUploadJob(this, chat).run()
        inputEvent.value = app.injection.MessageEvent(loader)
        messageSent.value = chat
    }

    /** Sends a chat message as the signed-in user; a message with no text and no attachment is not sent. */
    suspend fun uploadChatForm(chat: ChatUi) {
        if (chat.attachment == null && chat.text.isNullOrBlank()) return
        val uid = SignInManager.currentUserUid().orEmpty()
        val result = repository.sendChatMessage(consultationId.orEmpty(), uid, chat)
        if (result.isSuccess()) messageSent.value = chat
        else errorMessage.value = result.getError()?.message.orEmpty()
    }

    override fun onCleared() {
        super.onCleared()
        audioPlayer.release()
    }
}
