package com.solletor.tabibipatients.ui.vm;

import lambdas.OwnerLambda;

import M7.d_2;

import Q7.l_2;

import S7.e_2;

import app.auth.SignInManager;
import app.injection.LiveDataHelper;
import app.repository.AppRepository;
import app.tasks.SplashConfigFetch;
import app.ui.base.EventLiveData;
import app.ui.util.UiHelpers;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.c_2;

import L7.A_2;
import L7.I_2;
import L7.t0_2;

import q7.j_2;

import z7.k_2;

public final class SplashVM extends LiveDataHelper {
    public final SignInManager auth;
    public final MutableLiveData splashLiveData;
    public final EventLiveData splashTimer;
    public final AppRepository repo;

    public SplashVM(final AppRepository repo, final SignInManager auth, Application application) {
        super(application);
        k_2.f(auth, "auth");
        this.repo = repo;
        this.auth = auth;
        this.splashLiveData = new MutableLiveData();
        final SplashConfigFetch configFetch = new SplashConfigFetch(this, application, null);
        j_2 emptyContext = j_2.f;
        EventLiveData timer = new EventLiveData(1);
        t0_2 job = new t0_2(null);
        e_2 defaultScheduler = I_2.a;
        d_2 dispatcher = ((d_2) l_2.a).k;
        final Q7.d_2 scope = A_2.a(UiHelpers.plusContext(dispatcher, emptyContext).t(job));
        c_2 runner = new c_2(timer, configFetch, 5000L, scope, new OwnerLambda(timer, 21));
        timer.runner = runner;
        this.splashTimer = timer;
    }
}
