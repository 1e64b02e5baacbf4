package com.solletor.tabibipatients.ui.vm;

/* Left out: imports that only the wrapped lines below use
import lambdas.OwnerLambda;

import M7.d_2;

import Q7.l_2;

import S7.e_2;

*/
import app.auth.SignInManager;
import app.injection.LiveDataHelper;
import app.repository.AppRepository;
import app.tasks.SplashConfigFetchKt;

import android.app.Application;

import androidx.lifecycle.CoroutineLiveDataKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LiveDataScope;
import androidx.lifecycle.MutableLiveData;
/* Left out: imports that only the wrapped lines below use
import androidx.lifecycle.c_2;

import L7.A_2;
import L7.I_2;
import L7.t0_2;

import q7.j_2;
*/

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
/* Left out: lifecycle's liveData builder internals; the served CoroutineLiveDataKt.liveData above does this work
        j_2 emptyContext = j_2.f;
        EventLiveData timer = new EventLiveData(1);
        t0_2 job = new t0_2(null);
        e_2 defaultScheduler = I_2.a;
        d_2 dispatcher = ((d_2) l_2.a).k;
        final Q7.d_2 scope = A_2.a(UiHelpers.plusContext(dispatcher, emptyContext).t(job));
        c_2 runner = new c_2(timer, configFetch, 5000L, scope, new OwnerLambda(timer, 21));
        timer.runner = runner;
        this.splashTimer = timer;
*/
    }
}
