package com.solletor.tabibipatients.ui.vm

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import app.consultation.model.DoctorUi
import app.consultation.model.ModelWrapper
import app.discussion.ArticleRepository
import app.discussion.DataRepository
import app.injection.LiveDataHelper
import app.injection.TaggedEvent
import com.solletor.tabibipatients.data.model.Clinic

/**
 * The patient's Home tab (ViewModelFactory case 27): the open clinics, the latest articles (as
 * the article cards' ModelWrapper) and the top doctors, each with its load state, which
 * app/tasks HomeObserveJob, HomeLoadJob and HomeLoadTask fill.
 */
class HomeVM(
    @JvmField val postsRepository: ArticleRepository,
    @JvmField val repository: DataRepository,
    application: Application,
    @JvmField val savedStateHandle: SavedStateHandle,
) : LiveDataHelper(application) {

    @JvmField
    val clinics = MutableLiveData<List<Clinic>>()

    @JvmField
    val articles = MutableLiveData<List<ModelWrapper>>()

    @JvmField
    val doctors = MutableLiveData<List<DoctorUi>>()

    @JvmField
    val clinicSt = MutableLiveData<TaggedEvent>()

    @JvmField
    val articleSt = MutableLiveData<TaggedEvent>()

    @JvmField
    val doctorSt = MutableLiveData<TaggedEvent>()

    @JvmField
    val event = MutableLiveData<Any?>()
}
