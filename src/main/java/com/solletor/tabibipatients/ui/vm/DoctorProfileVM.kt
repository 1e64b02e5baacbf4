package com.solletor.tabibipatients.ui.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth.SignInManager
import app.consultation.DoctorItem
import app.consultation.model.Article
import app.consultation.model.DoctorUi
import app.consultation.model.ModelWrapper
import app.consultation.model.SnapshotItem
import app.discussion.ArticleRepository
import app.discussion.ChatRepository
import app.discussion.DataRepository
import app.injection.LiveDataHelper
import app.injection.Result
import app.query.TextFilters
import app.ui.base.ConsumableEvent
import app.repository.AppRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import session.Authentication

/**
 * The doctor profile (ViewModelFactory case 24, ContainerActivity frag_c 9): the doctor read from
 * docs/{id}, the first two ratings, the doctor's articles, each with its load state, as
 * app/app/doctor DoctorProfileFragment observes them.
 */
class DoctorProfileVM(
    application: Application,
    @JvmField val repository: DataRepository,
    @JvmField val articleRepository: ArticleRepository,
    @JvmField val sessionStore: AppRepository,
    @JvmField val auth: SignInManager,
    @JvmField val chatRepository: ChatRepository,
    @JvmField val savedStateHandle: SavedStateHandle,
) : LiveDataHelper(application) {

    /** The doctor shown, read from docs/{id}. */
    @JvmField
    val doctor = MutableLiveData<DoctorUi?>()

    @JvmField
    val loading = MutableLiveData<Any?>()

    @JvmField
    val errors = MutableLiveData<Any?>()

    /** The doctor's first ratings (RateUi), for the two previews. */
    @JvmField
    val statusEvent = MutableLiveData<List<*>>()

    /** The doctor's articles (ModelWrapper), for the article list. */
    @JvmField
    val resultEvent = MutableLiveData<List<*>>()

    /** The article list's load state (error tag 110: no articles). */
    @JvmField
    val alertEvent = MutableLiveData<Any?>()

    /** The doctor's load state. */
    @JvmField
    val actionEvent = MutableLiveData<Any?>()

    /** The ratings' load state. */
    @JvmField
    val articles = MutableLiveData<Any?>()

    /** The chat opened from the profile (ConsumableEvent of a Result of DoctorItem, findOrCreateChat). */
    @JvmField
    val favorite = MutableLiveData<Any?>()

    /** The report's state. */
    @JvmField
    val clinics = MutableLiveData<Any?>()

    @JvmField
    val senderId: String? = SignInManager.currentUserId()

    fun scope(): CoroutineScope = viewModelScope

    fun getCoroutineScope(): CoroutineScope = viewModelScope

    fun appContext(): Application = getContext()

    /** Reads docs/{docId} into [doctor]. */
    fun loadDoctor(docId: String) = viewModelScope.launch {
        LiveDataHelper.postLoading(this@DoctorProfileVM, actionEvent)
        val result = repository.fetchDocInfo(docId)
        if (!result.isSuccess()) {
            LiveDataHelper.postErrorMessage(this@DoctorProfileVM, actionEvent, result.getErrorMessage() ?: "", null, 2)
            return@launch
        }
        doctor.value = (result.getOrNull() as SnapshotItem?)?.data as DoctorUi?
        LiveDataHelper.postSuccess(this@DoctorProfileVM, actionEvent, null, 2)
    }

    /** Reads the first two shown ratings of docs/{docId}/users_ratings into [statusEvent]. */
    fun loadRatings(docId: String) = viewModelScope.launch {
        LiveDataHelper.postLoading(this@DoctorProfileVM, articles)
        val result = repository.fetchUsersRatings(docId, 2, null)
        if (!result.isSuccess()) {
            LiveDataHelper.postErrorMessage(this@DoctorProfileVM, articles, result.getErrorMessage() ?: "", null, 2)
            return@launch
        }
        statusEvent.value = (result.getOrNull() as SnapshotItem?)?.data as List<*>? ?: emptyList<Any?>()
        LiveDataHelper.postSuccess(this@DoctorProfileVM, articles, null, 2)
    }

    /** Reads the doctor's articles, less the blocked writers' ones, into [resultEvent]. */
    fun loadArticles(docId: String, blockedIds: List<String>) = viewModelScope.launch {
        LiveDataHelper.postLoading(this@DoctorProfileVM, alertEvent)
        val result = articleRepository.queryArticles(10, null, docId, null, blockedIds)
        val list = (result.getOrNull() as SnapshotItem?)?.data as List<*>?
        if (result.isSuccess()) {
            resultEvent.value = list?.map { ModelWrapper(it as Article) } ?: emptyList<Any?>()
        }
        // An empty list tags the state 110, which shows the "no articles" text.
        if (!result.isSuccess()) {
            LiveDataHelper.postErrorMessage(this@DoctorProfileVM, alertEvent, result.getErrorMessage() ?: "", null, 2)
        } else if (list.isNullOrEmpty()) {
            LiveDataHelper.postSuccess(this@DoctorProfileVM, alertEvent, 110, 0)
        } else {
            LiveDataHelper.postSuccess(this@DoctorProfileVM, alertEvent, null, 2)
        }
    }

    /**
     * The profile's chat button for a doctor: the signed-in doctor's chat with receiverId (as
     * app/chat's startNewChat finds it through ChatVM.fetchFirstId), or a new P2P chat titled with
     * the receiver's names, posted to [favorite] as a ConsumableEvent of its Result<DoctorItem>.
     */
    suspend fun findOrCreateChat(senderId: String, receiverId: String, title: String, titleEn: String) {
        val found = chatRepository.getUserChats(senderId, receiverId, TextFilters.DEFAULT)
        val chat = found.getOrNull()?.firstOrNull()
        favorite.value = ConsumableEvent(when {
            !found.isSuccess -> found
            chat != null -> Result(chat)
            else -> {
                val user = Authentication.getUser(getContext())
                val created = chatRepository.createP2PChat(senderId, user?.nameAr, user?.nameEn, receiverId, title, titleEn)
                if (!created.isSuccess) created else Result(DoctorItem(created.getOrNull(), null, null, title, titleEn, null, receiverId, null, null, null))
            }
        })
    }
}
