/*
 * Backs a paged article list: a LivePagedListBuilder turns the ViewModelFactory, which is given
 * this view model, into the articles LiveData using the config from pagingConfigOf(6), and the
 * constructor also starts ArticleListInitJob. applyResult records a new ValueHolder, sets
 * stateHolder from it and reloads; deleteArticle and refresh reload too. Every reload goes through
 * retry, which invalidates the current data source so the builder makes a fresh one from the
 * factory and publishes a new PagedList. Several fields alias one another, so a write through any
 * of those names reaches the same object.
 */
package com.solletor.tabibipatients.uidoctor.vm;

import androidx.paging.DataSource;

import tasks.ArticleListInitJob;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import app.consultations.diff.ValueHolder;
import app.consultations.diff.TokenStore;
import app.consultations.diff.ViewModelFactory;

import kotlinx.coroutines.BuildersKt;

import app.injection.ValueWrapper;
import app.injection.LiveDataHelper;

import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;
import androidx.paging.PagedList.Config;

import app.discussion.ArticleRepository;
import app.discussion.DataRepository;

import app.read.options.ViewUtils;

import app.auth.SignInManager;

import android.app.Application;
import android.support.v4.media.session.a_2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.LiveData;

public final class ArticleListVM extends LiveDataHelper {
    public final MutableLiveData items;
    public final ArticleRepository articleRepo;
    public final MutableLiveData loading;
    public final MutableLiveData error;
    public final LiveData articles;
    public final MutableLiveData refreshing;
    public final DataRepository doctorRepo;
    public final MutableLiveData totalCount;
    public final SignInManager auth;
    public final ValueWrapper stateHolder;
    public final MutableLiveData emptyState;
    /** The names ArticleListFragment observes: the page load state, the tab, the clinic chips. */
    public final MutableLiveData state;
    public final MutableLiveData status;
    public final MutableLiveData progress = new MutableLiveData();
    /** The chosen clinic id; null for the "all" chip. */
    public final MutableLiveData selectedClinic = new MutableLiveData();
    /** The list's query (its clinic) under the name the list screen observes (its chips follow it). */
    public final MutableLiveData clinics = new MutableLiveData(new app.consultations.diff.ArticleQuery());
    /** The names ViewModelFactory case 0 gives DocumentLoader: the load state, the writer's uid, the clinic id. */
    public final ArticleRepository articleRepository;
    public final MutableLiveData listState;
    public final ValueWrapper listEvent;
    public final MutableLiveData listProgress = selectedClinic;

    public ArticleListVM(Application application, ArticleRepository articleRepository, DataRepository dataRepository, SignInManager auth, SavedStateHandle savedStateHandle) {
        super(application);
        this.articleRepo = articleRepository;
        this.doctorRepo = dataRepository;
        this.auth = auth;
        this.items = new MutableLiveData();
        this.loading = new MutableLiveData();
        this.error = new MutableLiveData();
        this.refreshing = new MutableLiveData();
        this.emptyState = new MutableLiveData();
        // state and listState alias loading; status aliases items; listEvent aliases stateHolder;
        // articleRepository is the same repository as articleRepo.
        this.state = this.loading;
        this.status = this.items;
        this.stateHolder = new ValueWrapper(null);
        this.totalCount = new MutableLiveData();
        this.articleRepository = articleRepository;
        this.listState = this.loading;
        this.listEvent = this.stateHolder;
        MutableLiveData mutableLiveData = this.items;
        TokenStore instance = TokenStore.INSTANCE;
        // items starts with TokenStore.INSTANCE, the holder for which applyResult clears
        // stateHolder, so the null that stateHolder starts with matches it.
        mutableLiveData.setValue(instance);
        ViewModelFactory viewModelFactory = new ViewModelFactory(this, application, 0);
        Config pagingConfig = ViewUtils.pagingConfigOf(6);
        LiveData pagingFlow = (LiveData) new LivePagedListBuilder(viewModelFactory, pagingConfig).build();
        this.articles = pagingFlow;
        // Launched after articles is built; its Job is not kept, so the job ends either by
        // finishing or when the scope is cancelled.
        BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ArticleListInitJob.run(this, (Continuation) cont));
    }

    public final void retry() {
        // articles has no value until the builder has produced its first PagedList; before that,
        // retry does nothing.
        PagedList pagingState = (PagedList) this.articles.getValue();
        if (pagingState != null) {
            DataSource adapter = pagingState.getDataSource();
            if (adapter != null) {
                // Invalidation makes LivePagedListBuilder ask the factory for a new DataSource and
                // post a fresh PagedList, so the list loads again.
                adapter.invalidate();
            }
        }
    }

    public final void applyResult(ValueHolder valueHolder) {
        a_2.H(this.items, valueHolder);
        a_2.H(this.totalCount, valueHolder.getValue());
        // Example: passing TokenStore.INSTANCE leaves stateHolder at null; any other holder stores
        // the signed-in user's uid there.
        if (valueHolder instanceof TokenStore) {
            this.stateHolder.value = null;
        } else {
            SignInManager signInManager = this.auth;
            signInManager.getClass();
            this.stateHolder.value = SignInManager.currentUserUid();
        }
        // The reload comes last, so the new pages are requested only after items, totalCount and
        // stateHolder already hold their new values.
        retry();
    }

    /** Deletes articles/<id> from the store, then reloads the list. */
    public final void deleteArticle(app.consultation.model.Article article) {
        // The completion listener runs whether the delete succeeded or failed, so the list reloads
        // in both cases; the document path is built from article.id.
        com.google.firebase.firestore.FirebaseFirestore.getInstance().document("articles/" + article.id).delete().addOnCompleteListener(task -> retry());
    }

    /** Reads the pages again (pull to refresh and the indicator's retry). */
    public final void refresh() {
        retry();
    }
}
