/*
 * Holds two repositories and four live-data holders, and loads a doctor by launching a coroutine
 * on this view model's scope. loadDoctor logs the signed-in user, then passes this view model and
 * the doctor id to profileDoctorLoadCoroutine, which gets the holders through the view model it
 * receives.
 */
package com.solletor.tabibipatients.ui.vm;

import app.auth.SignInManager;
import app.consultation.model.UserModel;
import app.discussion.ConsultationRepository;
import app.injection.LiveDataHelper;
import app.repository.AppRepository;
import app.read.options.ViewUtils;
import app.tasks.ProfileDoctorLoadCoroutineKt;
import app.ui.util.UiHelpers;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileVM extends LiveDataHelper {
    public final AppRepository api;
    public final ConsultationRepository consulRepo;
    public final MutableLiveData doctorsLiveData;
    public final MutableLiveData errorLiveData;
    public final MutableLiveData modelLiveData;
    public final MutableLiveData resultLiveData;

    public ProfileVM(Application application, AppRepository awsService, ConsultationRepository consulRepo, SignInManager auth) {
        super(application);
        // consulRepo and auth must be non-null or the constructor throws; awsService is stored
        // without that check.
        Intrinsics.checkNotNullParameter(consulRepo, "consulRepo");
        Intrinsics.checkNotNullParameter(auth, "auth");
        this.api = awsService;
        this.consulRepo = consulRepo;
        this.doctorsLiveData = new MutableLiveData();
        this.errorLiveData = new MutableLiveData();
        this.modelLiveData = new MutableLiveData();
        this.resultLiveData = new MutableLiveData();
    }

    public final void loadDoctor(String recent_doctor) {
        // A null id returns before anything is logged or launched.
        if (recent_doctor == null) {
            return;
        }
        // Read only for the debug log below; a null user is logged as an empty string.
        UserModel model = ViewUtils.getCurrentUser(getApplication());
        Log.d("ProfileVM", "-----------------------------------model:".concat(UiHelpers.stringOrDefault(model != null ? model.toString() : null, "")));
        // Launched with default start on the view model's scope; the lambda ignores the scope
        // argument it is given.
        BuildersKt.launch(this.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ProfileDoctorLoadCoroutineKt.profileDoctorLoadCoroutine(this, recent_doctor, (Continuation) cont));
    }
}
