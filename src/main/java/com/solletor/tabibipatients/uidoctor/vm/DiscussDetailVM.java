package com.solletor.tabibipatients.uidoctor.vm;

import app.consultations.diff.DetailViewModelFactory;
// not in the build yet: import tasks.DiscussDetailCollector;

import app.repository.AppRepository;

import app.injection.ValueWrapper;
import app.injection.LiveDataHelper;

/* not in the build yet: these lines wait for code that is not built
import U1.f_2;
import U1.i;
*/ // not in the build yet (end)

import app.discussion.DiscussionRepository;
import app.discussion.DataRepository;

import app.read.options.ViewUtils;

import app.auth.SignInManager;

import android.app.Application;
import android.support.v4.media.session.a_2;

import androidx.lifecycle.MutableLiveData;
// not in the build yet: import androidx.lifecycle.h_2;

/**
 * The discussion detail screen. Detail, comments and likes live in LiveData; comments page through
 * pagingFlow.
 */
public final class DiscussDetailVM extends LiveDataHelper {
    public final MutableLiveData comments;
    public final MutableLiveData deleted;
    public final MutableLiveData detail;
    public final MutableLiveData error;
    public final MutableLiveData likes;
    public final MutableLiveData loading;
    // not in the build yet: public final h_2 pagingFlow;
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
        // selectedDiscuss starts null until a discussion is chosen.
        this.selectedDiscuss = new ValueWrapper(null);
        this.deleted = new MutableLiveData();
        // The second argument is 1 here and 0 in ConsultationAssignToDoctorVM; it is the only
        // difference between the two factory calls.
        /* not in the build yet: the paged replies (DiscussionLoader) and DiscussDetailCollector
        DetailViewModelFactory detailViewModelFactory = new DetailViewModelFactory(this, 1);
        i pagingConfig = ViewUtils.pagingConfigOf(6);
        h_2 pagingFlow = (h_2) new f_2(detailViewModelFactory, pagingConfig).a;
        this.pagingFlow = pagingFlow;
        // Starts after all LiveData and pagingFlow exist, so the collector can use any of them.
        a_2.x(this, new DiscussDetailCollector(this, null));
        */ // not in the build yet (end)
    }
}
