/*
 * Keeps an AppRepository, a SignInManager and an empty state LiveData in final fields; the
 * constructor takes the Application last and starts no work.
 */
package com.solletor.tabibipatients.uidoctor.vm;

import app.repository.AppRepository;

import app.injection.LiveDataHelper;

import app.auth.SignInManager;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

public final class MoreVM extends LiveDataHelper {
    public final SignInManager auth;
    /**
     * Holds the AppRepository argument.
     */
    public final AppRepository doctorRepo;
    public final MutableLiveData state;

    public MoreVM(AppRepository appRepository, SignInManager auth, Application application) {
        super(application);
        this.auth = auth;
        this.doctorRepo = appRepository;
        this.state = new MutableLiveData();
    }
}
