/*
 * Constructed with an Application, a DiscussionRepository and a SignInManager, which it keeps in
 * final fields next to a new, empty status LiveData.
 */
package com.solletor.tabibipatients.uidoctor.vm;

import app.injection.LiveDataHelper;

import app.discussion.DiscussionRepository;

import app.auth.SignInManager;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

/**
 * Holds only the repository, auth and statusLiveData; creation is started elsewhere.
 */
public final class DiscussCreateVM extends LiveDataHelper {
    public final SignInManager signInManager;
    public final DiscussionRepository discussRepo;
    public final MutableLiveData statusLiveData;

    public DiscussCreateVM(Application application, DiscussionRepository discussionRepository, SignInManager auth) {
        super(application);
        this.discussRepo = discussionRepository;
        // The constructor's auth argument is kept under the name signInManager.
        this.signInManager = auth;
        this.statusLiveData = new MutableLiveData();
    }
}
