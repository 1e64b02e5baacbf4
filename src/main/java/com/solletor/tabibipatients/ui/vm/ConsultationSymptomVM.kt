package com.solletor.tabibipatients.ui.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.consultation.model.AttachmentItem
import app.consultation.model.DurationUi
import app.consultation.model.SnapshotItem
import app.discussion.ConsultationRepository
import app.injection.LiveDataHelper
import app.injection.TaggedEvent
import app.tasks.symptomLoadCoroutine
import app.util.AppUtils
import kotlinx.coroutines.launch

/**
 * The symptom picker's model: the symptom list, the states of the picked symptom, the durations,
 * what is picked of each, and each list's load state. The catalogue is read from the symptoms
 * collection: "main" lists the symptoms, a symptom's id lists its states, "durations" the durations.
 */
class ConsultationSymptomVM(application: Application, @JvmField val repository: ConsultationRepository) : LiveDataHelper(application) {
    @JvmField val symptoms = MutableLiveData<List<AttachmentItem>?>()
    @JvmField val states = MutableLiveData<List<AttachmentItem>?>()
    @JvmField val durations = MutableLiveData<List<DurationUi>?>()
    @JvmField val selectedSymptom = MutableLiveData<AttachmentItem?>()
    @JvmField val selectedState = MutableLiveData<AttachmentItem?>()
    @JvmField val selectedDuration = MutableLiveData<DurationUi?>()
    @JvmField val symptomsLoadState = MutableLiveData<TaggedEvent>()
    @JvmField val statesLoadState = MutableLiveData<TaggedEvent>()
    @JvmField val durationsLoadState = MutableLiveData<TaggedEvent>()

    /** The load state symptomLoadCoroutine reports to: the states of a symptom. */
    val liveData: MutableLiveData<TaggedEvent> get() = statesLoadState

    /** A symptom's states arrived: a new symptom's states replace the old, and the old pick goes. */
    fun updateModel(item: SnapshotItem) {
        @Suppress("UNCHECKED_CAST")
        states.value = item.data as List<AttachmentItem>?
        selectedState.value = null
    }

    fun loadSymptoms() {
        getScope().launch {
            LiveDataHelper.postLoading(this@ConsultationSymptomVM, symptomsLoadState)
            val result = repository.getSymptoms("main")
            result.onSuccess { symptoms.value = it.data as List<AttachmentItem>? }
            symptomsLoadState.value = AppUtils.mapResultToState(result, null)
        }
    }

    fun loadSymptomDetails(symptomId: String) {
        getScope().launch { symptomLoadCoroutine(symptomId) }
    }

    fun loadDurations() {
        getScope().launch {
            LiveDataHelper.postLoading(this@ConsultationSymptomVM, durationsLoadState)
            val result = repository.getSymptoms("durations")
            result.onSuccess { item ->
                @Suppress("UNCHECKED_CAST")
                durations.value = (item.data as List<AttachmentItem>?)?.map { DurationUi(it.id, it.symptom.nameAr, it.symptom.nameEn) }
            }
            durationsLoadState.value = AppUtils.mapResultToState(result, null)
        }
    }
}
