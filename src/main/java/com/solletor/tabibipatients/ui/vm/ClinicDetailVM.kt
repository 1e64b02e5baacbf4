package com.solletor.tabibipatients.ui.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.consultations.diff.DetailViewModelFactory
import app.discussion.DataRepository
import app.injection.LiveDataHelper
import app.injection.TaggedEvent
import app.injection.ValueWrapper

/**
 * One clinic's doctors (ViewModelFactory case 8): the fragment puts the clinic id in listEvent,
 * DetailViewModelFactory case 2 pages the doctors through ClinicSearchSource, whose load states
 * arrive in listState (read by the screen as state).
 */
class ClinicDetailVM(
    application: Application,
    @JvmField val dataRepository: DataRepository,
    @JvmField val savedStateHandle: SavedStateHandle,
) : LiveDataHelper(application) {

    /** The clinic id the doctor pages are read for. */
    @JvmField
    val listEvent = ValueWrapper(null)

    /** The search text (the page query does not read it). */
    @JvmField
    val extraEvent = ValueWrapper(null)

    @JvmField
    val listState = MutableLiveData<TaggedEvent>()

    @JvmField
    val state: LiveData<TaggedEvent> = listState

    @JvmField
    val doctors: LiveData<PagedList<Any>> = LivePagedListBuilder(DetailViewModelFactory(this, 2), 10).build()
}
