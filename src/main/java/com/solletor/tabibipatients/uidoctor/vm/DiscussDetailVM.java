/*
 * Holds a discussion's detail, comments, likes and the states of replying, deleting, blocking and
 * reporting, with the replies as a paged list. The paged list comes from DetailViewModelFactory
 * with argument 1 and the config from pagingConfigOf(6). The constructor then hands a
 * DiscussDetailCollector for this view model to a_2.x. retry reloads the replies by invalidating
 * the current source.
 */
package com.solletor.tabibipatients.uidoctor.vm;

import app.consultations.diff.DetailViewModelFactory;
import tasks.DiscussDetailCollector;

import app.repository.AppRepository;

import app.injection.ValueWrapper;
import app.injection.LiveDataHelper;

import androidx.paging.LivePagedListBuilder;
import androidx.paging.PagedList;

import app.discussion.DiscussionRepository;
import app.discussion.DataRepository;

import app.read.options.ViewUtils;

import app.auth.SignInManager;

import android.app.Application;
import android.support.v4.media.session.a_2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.LiveData;

public final class DiscussDetailVM extends LiveDataHelper {
    public final MutableLiveData comments;
    public final MutableLiveData deleted;
    public final MutableLiveData detail;
    public final MutableLiveData error;
    public final MutableLiveData likes;
    public final MutableLiveData loading;
    public final LiveData pagingFlow;
    /** The attachments picked for the next reply (the screen's comment box). */
    public final MutableLiveData attachments = new MutableLiveData();
    /** The states of blocking the writer and of reporting the discussion. */
    public final MutableLiveData blockResult = new MutableLiveData();
    public final MutableLiveData reportResult = new MutableLiveData();
    public final MutableLiveData replyState;
    public final AppRepository appRepo;
    public final DataRepository doctorRepo;
    public final DiscussionRepository discussRepo;
    public final SignInManager auth;
    /**
     * Starts as null, before any discussion has been set.
     */
    public final ValueWrapper selectedDiscuss;

    public DiscussDetailVM(Application application, DiscussionRepository discussionRepository, AppRepository appRepository, DataRepository dataRepository, SignInManager auth) {
        super(application);
        this.discussRepo = discussionRepository;
        this.appRepo = appRepository;
        this.doctorRepo = dataRepository;
        this.auth = auth;
        this.detail = new MutableLiveData();
        this.comments = new MutableLiveData();
        this.likes = new MutableLiveData();
        this.replyState = new MutableLiveData();
        this.loading = new MutableLiveData();
        this.error = new MutableLiveData();
        this.selectedDiscuss = new ValueWrapper(null);
        this.deleted = new MutableLiveData();
        // The same factory class that ConsultationAssignToDoctorVM uses, but with argument 1
        // instead of 0.
        DetailViewModelFactory detailViewModelFactory = new DetailViewModelFactory(this, 1);
        PagedList.Config pagingConfig = ViewUtils.pagingConfigOf(6);
        LiveData pagingFlow = new LivePagedListBuilder(detailViewModelFactory, pagingConfig).build();
        this.pagingFlow = pagingFlow;
        // The last step of the constructor, run after every field has been given its value.
        a_2.x(this, new DiscussDetailCollector(this, null));
    }

    /** Drops the current paged source, so the replies load again from their first page. */
    public final void retry() {
        // pagingFlow has no value until a PagedList has been built; until then, retry does
        // nothing.
        PagedList pagedList = (PagedList) this.pagingFlow.getValue();
        if (pagedList != null) {
            // Invalidating makes LivePagedListBuilder build a new source from the factory and post
            // a fresh PagedList.
            pagedList.getDataSource().invalidate();
        }
    }
}
