package com.solletor.tabibipatients.ui.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.auth.SignInManager
import app.consultation.ConsultationUi
import app.discussion.ConsultationRepository
import app.injection.LiveDataHelper
import app.injection.TaggedEvent
import app.tasks.consultationTabLoadCoroutine
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * The patient's Consultations tab (ViewModelFactory case 14): the selected tab (1 to 3, the
 * consultation status the list is filtered by), the tab's consultations as
 * app.consultations.diff.FlowDispatchLambda (case 9) merges them, and the load state, whose
 * ErrorEvent tagged 110 means an empty tab.
 */
class ConsultationTabVM(
    application: Application,
    @JvmField val repository: ConsultationRepository,
    @JvmField val auth: SignInManager,
    @JvmField val savedStateHandle: SavedStateHandle,
) : LiveDataHelper(application) {

    @JvmField
    val items = MutableLiveData<List<ConsultationUi>>()

    @JvmField
    val selectedTab = MutableLiveData<Int?>()

    @JvmField
    val state = MutableLiveData<TaggedEvent>()

    /** The running watch of the selected tab's consultations; a reload replaces it. */
    private var collectJob: Job? = null

    /** Watches the selected tab's consultations again, from an empty list. */
    fun reload() {
        collectJob?.cancel()
        val tab = selectedTab.value
        collectJob = scope.launch { consultationTabLoadCoroutine(tab) }
    }
}
