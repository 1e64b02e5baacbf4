package com.solletor.tabibipatients.ui.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.auth.SignInManager
import app.discussion.ChatRepository
import app.discussion.ConsultationRepository
import app.discussion.DiscussionRepository
import app.injection.LiveDataHelper
import app.read.options.ViewUtils
import app.tasks.fetchLandingData
import app.tasks.loadScheduledDiscussions
import app.tasks.runDoctorLandingLoad
import kotlinx.coroutines.launch

/**
 * The doctor landing's badges (ViewModelFactory case 22), filled by app.tasks.DoctorLandingCollector:
 * mode 0 counts the doctor's chats with new messages (newDiscussionCount), mode 1 marks that
 * discussions exist (hasDoctors, zeroed when the discussions tab is chosen), and mode 2 counts
 * the doctor's open consultations with new patient messages (newConsultationCount).
 */
class DoctorLandingVM(
    application: Application,
    val chatRepository: ChatRepository,
    val repository: ConsultationRepository,
    val discussionRepository: DiscussionRepository,
    val auth: SignInManager
) : LiveDataHelper(application) {
    /** The chat rows merged so far (mode 0); null until the first result. */
    @JvmField
    var discussions: List<*>? = null

    /** The doctor's open consultations merged so far (mode 2). */
    @JvmField
    val consultations = ArrayList<Any?>()

    @JvmField
    val newDiscussionCount = MutableLiveData<Int>()

    @JvmField
    val hasDoctors = MutableLiveData<Int>()

    @JvmField
    val newConsultationCount = MutableLiveData<Int>()

    init {
        val uid = SignInManager.currentUserUid() ?: ""
        viewModelScope.launch { runDoctorLandingLoad() }
        val blocked = ViewUtils.getCurrentUser(application)?.blockedUsersDiscuss ?: emptyList<String>()
        viewModelScope.launch { loadScheduledDiscussions(null, blocked) }
        viewModelScope.launch { fetchLandingData(uid) }
    }
}
