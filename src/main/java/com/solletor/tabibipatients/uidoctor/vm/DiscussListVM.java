/*
 * Builds a paged discussion list from ViewModelFactory with argument 1, in pages of 6, and exposes
 * it through pagedItems after mapping each PagedList with a ValueMapper. retry reloads by
 * invalidating the source behind the mapped list.
 */
package com.solletor.tabibipatients.uidoctor.vm;

import lambdas.ValueMapper;

import androidx.paging.DataSource;

import app.consultations.diff.ViewModelFactory;

import app.injection.ValueWrapper;
import app.injection.LiveDataHelper;

import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.discussion.DiscussionRepository;

import app.read.options.ViewUtils;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

public final class DiscussListVM extends LiveDataHelper {
    public final DiscussionRepository discussRepo;
    public final MutableLiveData errorState;
    public final LiveData pagedItems;
    /**
     * Starts at 1.
     */
    public final MutableLiveData page;
    public final ValueWrapper refreshHolder;
    public final MutableLiveData refreshState;

    public DiscussListVM(Application application, DiscussionRepository discussionRepository) {
        super(application);
        this.discussRepo = discussionRepository;
        this.errorState = new MutableLiveData();
        Integer currentPage = 1;
        MutableLiveData mutableLiveData = new MutableLiveData();
        mutableLiveData.setValue(currentPage);
        this.page = mutableLiveData;
        // Starts holding null.
        this.refreshHolder = new ValueWrapper(null);
        this.refreshState = new MutableLiveData();
        ViewModelFactory viewModelFactory = new ViewModelFactory(this, application, 1);
        // Only the page size is set; the prefetch distance and placeholders keep
        // PagedList.Config.Builder's defaults.
        PagedList.Config pagingConfig = new PagedList.Config.Builder().setPageSize(6).build();
        LiveData pagingFlow = new LivePagedListBuilder(viewModelFactory, pagingConfig).build();
        // The mapper's output must be a PagedList, because retry casts pagedItems' value to it.
        this.pagedItems = Transformations.map(pagingFlow, new ValueMapper(application, 16));
    }

    public final void retry() {
        DataSource adapter;
        // Transformations.map updates its result only while it has an active observer, so retry
        // reads a PagedList here only once pagedItems has been observed.
        PagedList delegate = (PagedList) this.pagedItems.getValue();
        // Does nothing until pagedItems has a value and getDataSource() returns non-null.
        if (delegate != null && (adapter = delegate.getDataSource()) != null) {
            adapter.invalidate();
        }
    }
}
