package com.solletor.tabibipatients.ui.vm;

import app.auth.SignInManager;
import app.consultation.model.UserModel;
import app.discussion.ConsultationRepository;
import app.injection.LiveDataHelper;
import app.repository.AppRepository;
import app.tasks.ProfileDoctorLoadCoroutine;
import app.ui.util.UiHelpers;
import utils.AppUtils;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import L7.A_2;

import z7.k_2;

public final class ProfileVM extends LiveDataHelper {
    public final AppRepository api;
    public final ConsultationRepository consulRepo;
    public final MutableLiveData doctorsLiveData;
    public final MutableLiveData errorLiveData;
    public final MutableLiveData modelLiveData;
    public final MutableLiveData resultLiveData;

    public ProfileVM(Application application, AppRepository awsService, ConsultationRepository consulRepo, SignInManager auth) {
        super(application);
        k_2.f(consulRepo, "consulRepo");
        k_2.f(auth, "auth");
        this.api = awsService;
        this.consulRepo = consulRepo;
        this.doctorsLiveData = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
        this.modelLiveData = new MutableLiveData();
        this.resultLiveData = new MutableLiveData();
    }

    public final void loadDoctor(String recent_doctor) {
        if (recent_doctor == null) {
            return;
        }
        UserModel model = AppUtils.loadUserModel(getPrefs());
        AppUtils.log("-----------------------------------model:".concat(UiHelpers.stringOrDefault(model != null ? model.toString() : null, "")));
        A_2.v(this.getScope(), null, null, new ProfileDoctorLoadCoroutine(this, recent_doctor, null), 3);
    }
}
