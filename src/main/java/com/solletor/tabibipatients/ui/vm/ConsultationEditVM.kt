package com.solletor.tabibipatients.ui.vm

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.auth.SignInManager
import app.consultation.model.ConsultationDetailUi
import app.discussion.ConsultationRepository
import app.injection.LiveDataHelper
import app.injection.TaggedEvent
import java.io.File

/**
 * View model of the edit-consultation page (ConsultationEditFragment). Its members are the ones
 * the fragment, its observers, ClickDispatcher kind 4 and ConsultationSaveTask use.
 */
class ConsultationEditVM(
    application: Application,
    private val repository: ConsultationRepository,
    val auth: SignInManager,
) : LiveDataHelper(application) {

    /** The consultation being edited; fills the form (ConsultationObserver kind 0). */
    @JvmField val consultationDetail = MutableLiveData<ConsultationDetailUi?>()

    /** Load state of the consultation, shown on the page indicator (kind 1). */
    @JvmField val message = MutableLiveData<TaggedEvent>()

    /** Download state of the saved sound (kind 2). */
    @JvmField val loading = MutableLiveData<Any?>()

    /** Download state of the saved video (kind 3). */
    @JvmField val audioState = MutableLiveData<Any?>()

    /** The form checks' refusals and the save's result; forwarded to the form's error stream (kind 4). */
    @JvmField val messageEvent = MutableLiveData<TaggedEvent>()

    /** The signed-in patient, who writes the update. */
    @JvmField val readConsultId: String? = SignInManager.currentUserUid()

    fun getRepository(): ConsultationRepository = repository

    /** ConsultationLoadTask hands this to ResultForwarder as its first LiveData, which takes the loaded detail. */
    fun getLoadState(): MutableLiveData<ConsultationDetailUi?> = consultationDetail

    /** ConsultationLoadTask's second LiveData for ResultForwarder: the load state shown on the indicator. */
    fun getDetailState(): MutableLiveData<TaggedEvent> = message

    /** The save's result goes to the same stream as the form checks' refusals. */
    fun getSaveState(): MutableLiveData<TaggedEvent> = messageEvent

    fun getAppContext(): Context = getBaseApplication()

    /** Folder the save copies new local files into before uploading them. */
    fun getConsultationKey(): String = File(getAppContext().filesDir, "consul").apply { mkdirs() }.absolutePath
}
