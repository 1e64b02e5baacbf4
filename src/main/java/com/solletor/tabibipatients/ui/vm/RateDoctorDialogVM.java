/*
 * Keeps a DataRepository, the SignInManager and a ratingLiveData that starts with no value. auth
 * must be non-null or the constructor throws, while rateRepo is stored unchecked, and construction
 * does no other work.
 */
package com.solletor.tabibipatients.ui.vm;

import app.auth.SignInManager;
import app.discussion.DataRepository;
import app.injection.LiveDataHelper;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class RateDoctorDialogVM extends LiveDataHelper {
    public final SignInManager auth;
    public final MutableLiveData ratingLiveData;
    public final DataRepository rateRepo;

    public RateDoctorDialogVM(Application application, DataRepository rateRepo, SignInManager auth) {
        super(application);
        Intrinsics.checkNotNullParameter(auth, "auth");
        this.rateRepo = rateRepo;
        this.auth = auth;
        this.ratingLiveData = new MutableLiveData();
    }
}
