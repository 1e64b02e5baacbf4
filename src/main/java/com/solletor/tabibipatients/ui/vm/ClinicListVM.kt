package com.solletor.tabibipatients.ui.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.discussion.DataRepository
import app.injection.LiveDataHelper
import app.injection.TaggedEvent
import com.solletor.tabibipatients.data.model.Clinic

/**
 * The clinic list (ViewModelFactory case 9): the open clinics as app.tasks.ClinicListLoadTask
 * collects them from the repository, and the load state.
 */
class ClinicListVM(
    application: Application,
    @JvmField val dataRepository: DataRepository,
    @JvmField val savedStateHandle: SavedStateHandle,
) : LiveDataHelper(application) {

    @JvmField
    val clinics = MutableLiveData<List<Clinic>>()

    @JvmField
    val state = MutableLiveData<TaggedEvent>()
}
