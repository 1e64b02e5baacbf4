package com.solletor.tabibipatients.uidoctor.vm;

import lambdas.ValueMapper;

import C0.b_2;

import app.consultations.diff.ViewModelFactory;

import app.injection.ValueWrapper;
import app.injection.LiveDataHelper;

import U1.f_2;
import U1.i;
import U1.j_2;

import app.discussion.DiscussionRepository;

import app.read.options.ViewUtils;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.T_2;
import androidx.lifecycle.h_2;
import androidx.lifecycle.j0_2;

/**
 * The discussion list. Items come from the paging flow after passing through ValueMapper.
 */
public final class DiscussListVM extends LiveDataHelper {
    public final DiscussionRepository discussRepo;
    public final MutableLiveData errorState;
    public final T_2 pagedItems;
    public final MutableLiveData page;
    public final ValueWrapper refreshHolder;
    public final MutableLiveData refreshState;

    public DiscussListVM(Application application, DiscussionRepository discussionRepository) {
        super(application);
        this.discussRepo = discussionRepository;
        this.errorState = new MutableLiveData();
        Integer currentPage = 1;
        MutableLiveData mutableLiveData = new MutableLiveData();
        // page starts at 1, not null.
        mutableLiveData.setValue(currentPage);
        this.page = mutableLiveData;
        this.refreshHolder = new ValueWrapper(null);
        this.refreshState = new MutableLiveData();
        ViewModelFactory viewModelFactory = new ViewModelFactory(this, application, 1);
        i pagingConfig = ViewUtils.pagingConfigOf(6);
        h_2 pagingFlow = (h_2) new f_2(viewModelFactory, pagingConfig).a;
        // The mapper's output must be a j_2, because retry casts pagedItems' value to it.
        this.pagedItems = j0_2.k(pagingFlow, new ValueMapper(application, 16));
    }

    public final void retry() {
        b_2 adapter;
        j_2 delegate = (j_2) this.pagedItems.getValue();
        // Does nothing until pagedItems has a value and e() returns non-null.
        if (delegate != null && (adapter = delegate.e()) != null) {
            adapter.j();
        }
    }
}
