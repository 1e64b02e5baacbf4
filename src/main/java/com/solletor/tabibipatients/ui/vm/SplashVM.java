package com.solletor.tabibipatients.ui.vm;

import app.auth.SignInManager;
import app.injection.LiveDataHelper;
import app.repository.AppRepository;
import app.tasks.SplashConfigFetchKt;

import android.app.Application;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataScope;
import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

public final class SplashVM extends LiveDataHelper {
    public final SignInManager auth;
    public final MutableLiveData splashLiveData;
    public final LiveData splashTimer;
    public final AppRepository repo;
    /** The signed-in user's id when the splash started, or null. */
    public final String userId;

    public SplashVM(final AppRepository repo, final SignInManager auth, Application application) {
        super(application);
        Intrinsics.checkNotNullParameter(auth, "auth");
        this.repo = repo;
        this.auth = auth;
        this.userId = SignInManager.Companion.currentUserUid();
        this.splashLiveData = new MutableLiveData();
        // The version check runs while the timer is observed, and is kept for 5 s after the
        // screen stops observing.
        this.splashTimer = CoroutineLiveDataKt.liveData(EmptyCoroutineContext.INSTANCE, 5000L,
                (scope, cont) -> SplashConfigFetchKt.splashConfigFetch((LiveDataScope) scope, this, application, (Continuation) cont));
    }
}
