package com.solletor.tabibipatients.uidoctor.vm;

import C0.b_2;

import tasks.ArticleListInitJob;
import app.consultations.diff.ValueHolder;
import app.consultations.diff.TokenStore;
import app.consultations.diff.ViewModelFactory;

import L7.A_2;

import app.injection.ValueWrapper;
import app.injection.LiveDataHelper;

import U1.f_2;
import U1.i;
import U1.j_2;

import app.discussion.ArticleRepository;
import app.discussion.DataRepository;

import app.read.options.ViewUtils;

import app.auth.SignInManager;

import android.app.Application;
import android.support.v4.media.session.a_2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.h_2;

/**
 * The article list is exposed through articles. items, totalCount and stateHolder are updated
 * together by applyResult.
 */
public final class ArticleListVM extends LiveDataHelper {
    public final MutableLiveData items;
    public final ArticleRepository articleRepo;
    public final MutableLiveData loading;
    public final MutableLiveData error;
    public final h_2 articles;
    public final MutableLiveData refreshing;
    public final DataRepository doctorRepo;
    public final MutableLiveData totalCount;
    public final SignInManager auth;
    public final ValueWrapper stateHolder;
    public final MutableLiveData emptyState;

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
        this.stateHolder = new ValueWrapper(null);
        this.totalCount = new MutableLiveData();
        MutableLiveData mutableLiveData = this.items;
        TokenStore instance = TokenStore.INSTANCE;
        // items starts as TokenStore.INSTANCE rather than null, so observers see a value before
        // the first result arrives.
        mutableLiveData.setValue(instance);
        ViewModelFactory viewModelFactory = new ViewModelFactory(this, application, 0);
        // Uses the same config argument, 6, as DiscussListVM and DiscussDetailVM.
        i pagingConfig = ViewUtils.pagingConfigOf(6);
        h_2 pagingFlow = (h_2) new f_2(viewModelFactory, pagingConfig).a;
        this.articles = pagingFlow;
        // Starts at construction, after every field it might read has been assigned.
        A_2.v(getScope(), null, null, new ArticleListInitJob(this, null), 3);
    }

    /**
     * Does nothing if articles has no value yet or its e() returns null.
     */
    public final void retry() {
        j_2 pagingState = (j_2) this.articles.getValue();
        if (pagingState != null) {
            b_2 adapter = pagingState.e();
            if (adapter != null) {
                adapter.j();
            }
        }
    }

    /**
     * valueHolder must not be null, because getValue() is called on it after it is stored.
     */
    public final void applyResult(ValueHolder valueHolder) {
        a_2.H(this.items, valueHolder);
        a_2.H(this.totalCount, valueHolder.getValue());
        // A TokenStore result clears stateHolder. Any other result stores the current user's uid.
        if (valueHolder instanceof TokenStore) {
            this.stateHolder.value = null;
        } else {
            SignInManager signInManager = this.auth;
            // Throws if auth is null, even though the uid comes from a static call.
            signInManager.getClass();
            this.stateHolder.value = SignInManager.currentUserUid();
        }
        // Runs after stateHolder is updated, so the reload sees the new value.
        retry();
    }
}
