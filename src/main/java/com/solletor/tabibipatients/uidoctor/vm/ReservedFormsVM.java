/*
 * Creating the view model starts reservedFormsLoader2 for it in the view model's scope and keeps
 * the Job in loadJob, so the load can be cancelled later through that field. The five LiveData
 * fields start empty, and nothing is posted to them before the loader starts.
 */
package com.solletor.tabibipatients.uidoctor.vm;

import app.consultations.diff.ReservedFormsLoader2Kt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;


import app.injection.LiveDataHelper;

import app.discussion.ReservedFormsRepository;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

public final class ReservedFormsVM extends LiveDataHelper {
    // The names the fragment and its callbacks read: forms list, list load, add, edit/delete, pick.
    public final MutableLiveData formsState;
    public final MutableLiveData loadingState;
    public final MutableLiveData resultState;
    public final MutableLiveData errorState;
    public final MutableLiveData intentState;
    public final ReservedFormsRepository formsRepo;
    /**
     * Public and mutable, so code outside this class can cancel or replace the load.
     */
    public kotlinx.coroutines.Job loadJob;

    public ReservedFormsVM(Application application, ReservedFormsRepository reservedFormsRepository) {
        super(application);
        this.formsRepo = reservedFormsRepository;
        this.formsState = new MutableLiveData();
        this.loadingState = new MutableLiveData();
        this.resultState = new MutableLiveData();
        this.errorState = new MutableLiveData();
        this.intentState = new MutableLiveData();
        kotlinx.coroutines.Job launchedJob = this.loadJob;
        if (launchedJob != null) {
            launchedJob.cancel(null);
        }
        // Launched last, after the repository and every LiveData have been set.
        this.loadJob = BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ReservedFormsLoader2Kt.reservedFormsLoader2(this, (Continuation) cont));
    }
}
