/*
 * Keeps two repositories, the sign-in manager and three live-data holders. On construction it
 * gives paymentStatus a Result wrapping an InProgressResult, then hands a.x a PayHistoryLoadJob
 * built on this view model, so the job can reach these holders.
 */
package com.solletor.tabibipatients.ui.vm;

import app.auth.SignInManager;
import app.discussion.ConsultationRepository;
import app.discussion.DataRepository;
import app.injection.InProgressResult;
import app.injection.LiveDataHelper;
import app.injection.Result;
import app.tasks.PayHistoryLoadJob;

import android.app.Application;
import android.support.v4.media.session.a_2;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

public final class TabibiPayVM extends LiveDataHelper {
    public final SignInManager auth;
    public final MutableLiveData payLiveData;
    public final DataRepository payRepo;
    public final MutableLiveData paymentResult;
    public final MutableLiveData paymentStatus;
    public final ConsultationRepository repo;

    public TabibiPayVM(final DataRepository payRepo, final ConsultationRepository repo, final SignInManager auth, Application application) {
        super(application);
        // repo and auth must be non-null or the constructor throws; payRepo is stored unchecked.
        Intrinsics.checkNotNullParameter(repo, "repo");
        Intrinsics.checkNotNullParameter(auth, "auth");
        this.repo = repo;
        this.payRepo = payRepo;
        this.auth = auth;
        payLiveData = new MutableLiveData();
        paymentStatus = new MutableLiveData();
        paymentResult = new MutableLiveData();
        // Set before the job is handed off, so the in-progress value is the first one
        // paymentStatus receives here.
        a_2.H(paymentStatus, new Result(new InProgressResult(null)));
        a_2.x(this, (scope, cont) -> new PayHistoryLoadJob(this).run((kotlin.coroutines.Continuation) cont));
    }
}
