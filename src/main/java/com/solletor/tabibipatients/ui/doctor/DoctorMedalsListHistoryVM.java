/*
 * Loads a doctor's medal history into a coroutine collection. loadHistory asks MedalsRepository
 * for a LimitedFlow for the given code. It attaches a MedalsFlowCollector bound to this view model
 * to each emission and launches the collection on the view model's scope. medalsHistory starts as
 * an empty MutableLiveData.
 */
package com.solletor.tabibipatients.ui.doctor;

import kotlinx.coroutines.flow.FlowKt;

import app.injection.LiveDataHelper;

import app.discussion.MedalsRepository;
import app.discussion.LimitedFlow;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.doctor.MedalsFlowCollector;

public final class DoctorMedalsListHistoryVM extends LiveDataHelper {
    public final MedalsRepository repository;
    public final MutableLiveData medalsHistory;

    public DoctorMedalsListHistoryVM(Application app, MedalsRepository repoLike) {
        super(app);
        this.repository = repoLike;
        this.medalsHistory = new MutableLiveData();
    }

    /**
     * Each call starts a new collection on getScope, and nothing here cancels earlier ones, so
     * repeated calls run side by side.
     */
    public final void loadHistory(String code) {
        LimitedFlow flow = MedalsRepository.loadMedalsHistory(this.repository, code, null, null);
        MedalsFlowCollector collector = new MedalsFlowCollector(this, null);
        FlowKt.launchIn(FlowKt.onEach(flow, collector), getScope());
    }
}
