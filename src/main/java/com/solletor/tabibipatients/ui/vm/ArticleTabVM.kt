package com.solletor.tabibipatients.ui.vm

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import app.consultation.model.DoctorProfileClinicUi
import app.consultations.diff.ViewModelFactory
import app.discussion.ArticleRepository
import app.discussion.DataRepository
import app.injection.LiveDataHelper
import app.injection.TaggedEvent
import app.injection.ValueWrapper

/**
 * The patient's Articles tab (ViewModelFactory case 4): articles paged newest first through
 * ViewModelFactory's default case (app.document.DocumentLoader's article mode), for one writer when the screen
 * has a "docid" argument and for one clinic once a chip is chosen; the clinic chips come from
 * app.tasks.LoadArticleTabsTask. ArticleTabFragment observes the streams under these names:
 * clinics = the page load state, articles = the pages, loading = the chosen clinic id,
 * errors = the clinic chips.
 */
class ArticleTabVM(
    @JvmField val articleRepository: ArticleRepository,
    @JvmField val dataRepository: DataRepository,
    application: Application,
    @JvmField val savedStateHandle: SavedStateHandle,
) : LiveDataHelper(application) {

    /** The writer the pages are read for (null: every writer). */
    class Params {
        @JvmField
        var docId: String? = null
    }

    /** The same writer for DocumentLoader (its docId): the screen's "docid" argument. */
    @JvmField
    val listEvent = ValueWrapper(savedStateHandle.get<Any?>("docid") as String?)

    @JvmField
    val params = Params()

    /** The chosen clinic id; null for the "all" chip. */
    @JvmField
    val clinicId = MutableLiveData<String?>()

    /** The clinic DocumentLoader reads (clinicIdLD). */
    @JvmField
    val listProgress: MutableLiveData<String?> = clinicId

    @JvmField
    val selectedCategory: LiveData<String?> = clinicId

    @JvmField
    val loading: LiveData<String?> = clinicId

    @JvmField
    val listState = MutableLiveData<TaggedEvent>()

    @JvmField
    val clinics: LiveData<TaggedEvent> = listState

    @JvmField
    val clinicItems = MutableLiveData<List<DoctorProfileClinicUi>>()

    @JvmField
    val errors: LiveData<List<DoctorProfileClinicUi>> = clinicItems

    @JvmField
    val articles: LiveData<PagedList<Any>> = LivePagedListBuilder(ViewModelFactory(this, application, 2), 10).build()

    /** Reads the pages again from the first, with the current writer and clinic. */
    fun refresh() {
        articles.value?.dataSource?.invalidate()
    }
}
