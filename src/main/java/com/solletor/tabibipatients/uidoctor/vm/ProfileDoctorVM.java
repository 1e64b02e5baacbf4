/*
 * Starts two coroutines from the constructor, ProfileDoctorSync and ProfileDoctorLoader, each
 * given this view model and passed to launch as its block. They run side by side in the scope with
 * no order between them, and neither Job is kept. profile and medals are created before either
 * coroutine starts.
 */
package com.solletor.tabibipatients.uidoctor.vm;

import tasks.ProfileDoctorSync;
import app.consultations.diff.ProfileDoctorLoader;

import app.repository.AppRepository;

import app.injection.LiveDataHelper;

import app.discussion.MedalsRepository;

import android.app.Application;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.lifecycle.MutableLiveData;

public final class ProfileDoctorVM extends LiveDataHelper {
    public final AppRepository doctorRepo;
    /**
     * Holds the MedalsRepository under the name profileRepo.
     */
    public final MedalsRepository profileRepo;
    public final MutableLiveData medals;
    public final MutableLiveData profile;

    public ProfileDoctorVM(Application application, AppRepository appRepository, MedalsRepository medalsRepository) {
        super(application);
        this.doctorRepo = appRepository;
        this.profileRepo = medalsRepository;
        this.profile = new MutableLiveData();
        this.medals = new MutableLiveData();
        BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileDoctorSync(this, null));
        BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ProfileDoctorLoader(this, null));
    }
}
