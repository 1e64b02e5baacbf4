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
 * A doctor's ratings (ViewModelFactory case 25, ContainerActivity frag_c 12): the fragment puts the
 * doctor id in listEvent, DetailViewModelFactory's last case pages docs/{id}/users_ratings through
 * UsersRatingsSource, whose load states arrive in listState (read by the screen as rates).
 */
class DoctorRateVM(
    application: Application,
    @JvmField val dataRepository: DataRepository,
    @JvmField val savedStateHandle: SavedStateHandle,
) : LiveDataHelper(application) {

    /** The doctor id the rating pages are read for. */
    @JvmField
    val listEvent = ValueWrapper(null)

    @JvmField
    val listState = MutableLiveData<TaggedEvent>()

    @JvmField
    val rates: LiveData<TaggedEvent> = listState

    @JvmField
    val ratings: LiveData<PagedList<Any>> = LivePagedListBuilder(DetailViewModelFactory(this, 3), 10).build()
}
