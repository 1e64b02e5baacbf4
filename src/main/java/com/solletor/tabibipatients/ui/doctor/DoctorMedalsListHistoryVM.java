package com.solletor.tabibipatients.ui.doctor;

import flows.FlowUtils;
import flows.DataFlow;

import app.injection.LiveDataHelper;

import app.discussion.MedalsRepository;
import app.discussion.LimitedFlow;

import android.app.Application;

import androidx.lifecycle.U_2;

import app.doctor.MedalsFlowCollector;

public final class DoctorMedalsListHistoryVM extends LiveDataHelper {
    public final MedalsRepository repository;
    public final U_2 medalsHistory;

    public DoctorMedalsListHistoryVM(Application app, MedalsRepository repoLike) {
        super(app);
        this.repository = repoLike;
        this.medalsHistory = new U_2();
    }

    /**
     * Each call starts its own collection of the medals history for this code. It runs in this
     * view model's scope, and the collector receives this view model.
     */
    public final void loadHistory(String code) {
        LimitedFlow flow = MedalsRepository.loadMedalsHistory(this.repository, code, null, null);
        MedalsFlowCollector collector = new MedalsFlowCollector(this, null);
        FlowUtils.launchIn(new DataFlow(flow, collector), getScope());
    }
}
