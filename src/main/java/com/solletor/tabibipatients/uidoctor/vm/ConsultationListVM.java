package com.solletor.tabibipatients.uidoctor.vm;

import app.consultations.diff.ActiveConsultationsLoaderKt;
import app.consultations.diff.ConsultationPageLoaderKt;
import app.consultations.diff.ConsultationFilterLoaderKt;
import app.consultations.diff.ConsultationSearchLoaderKt;
import app.consultations.diff.ConsultationStatusLoaderKt;
import app.consultations.diff.ConsultationRefreshDelayKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

import app.ui.util.UiHelpers;

import app.injection.LiveDataHelper;

import app.discussion.ConsultationRepository;

import app.read.options.ViewUtils;

import app.auth.SignInManager;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import strings.StringUtils;

import app.consultation.model.UserModel;

/**
 * The consultation list. pageNumber, read once from saved state, decides which loader runs;
 * streamType selects the filter within it.
 */
public final class ConsultationListVM extends LiveDataHelper {
    public final MutableLiveData loadingState;
    public final MutableLiveData streamType;
    public final MutableLiveData consultations;
    public final Integer pageNumber;
    public final MutableLiveData selectedClinic;
    public final ConsultationRepository repo;
    public final ConsultationRepository repoConsult;
    public final SignInManager auth;
    public final ArrayList pending;
    /**
     * The doctor's in-progress consultations (status 2) with new patient messages, counted by the
     * status loader (StateCollector 2) from pending, which holds them; the list's badge shows it.
     */
    public final MutableLiveData patientMessageCount = new MutableLiveData();
    public Job job;
    public boolean isFiltered;

    public ConsultationListVM(Application application, ConsultationRepository repo, ConsultationRepository repoConsult, SignInManager auth, SavedStateHandle savedStateHandle) {
        super(application);
        this.repo = repo;
        this.repoConsult = repoConsult;
        this.auth = auth;
        this.loadingState = new MutableLiveData();
        this.streamType = new MutableLiveData();
        this.consultations = new MutableLiveData();
        // This may be null when the key is absent. Null matches no branch in loadConsultations, so
        // nothing loads.
        this.pageNumber = (Integer) savedStateHandle.get("consul_stream_type");
        this.selectedClinic = new MutableLiveData();
        this.pending = new ArrayList<>();
        String stringOrDefault = UiHelpers.stringOrDefault(SignInManager.currentUserUid(), "");
        Integer num = this.pageNumber;
        // pageNumber 4 starts with stream type 2. Everything else, including null, starts with 1.
        if (num == null || num.intValue() != 4) {
            setStreamType(1);
        } else {
            setStreamType(2);
        }
        // The status loader starts only for a signed-in user with a non-empty uid.
        if (UiHelpers.isNotEmptyValue(stringOrDefault)) {
            BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ConsultationStatusLoaderKt.consultationStatusLoader(this, stringOrDefault, (Continuation) cont));
        }
    }

    /**
     * Replaces the current load. A later call always supersedes an earlier one.
     */
    public final void loadConsultations() {
        MutableLiveData itemsData = this.consultations;
        java.util.List emptyList = CollectionsKt.emptyList();
        // items is reset before any branch, so even branches that return early leave the list
        // reset.
        itemsData.setValue(emptyList);
        Job launchedJob = this.job;
        if (launchedJob != null) {
            // The previous handle gets d(null) whether or not a new one is launched. If a branch
            // returns early, job keeps the old handle.
            launchedJob.cancel(null);
        }
        LiveData streamTypeData = this.streamType;
        SignInManager signInManager = this.auth;
        Integer type = this.pageNumber;
        // Type 1 loads by the signed-in user's id, which falls back to "".
        if (type != null && type.intValue() == 1) {
            this.isFiltered = true;
            String stringOrDefault = StringUtils.uidOrDefault(signInManager, "");
            Integer num = (Integer) streamTypeData.getValue();
            this.job = BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ConsultationSearchLoaderKt.consultationSearchLoader(this, num, stringOrDefault, false, (Continuation) cont));
            return;
        }
        // Type 4 needs a non-empty clinic id for a clinic that is logged in. Otherwise it returns
        // after setting isFiltered but launches nothing.
        if (type != null && type.intValue() == 4) {
            this.isFiltered = true;
            UserModel currentUser = ViewUtils.getCurrentUser(getBaseApplication());
            String stringOrDefault2 = UiHelpers.stringOrDefault(currentUser != null ? currentUser.getClinicId() : null, "");
            String userIdOrDefault = StringUtils.uidOrDefault(signInManager, "");
            Integer num2 = (Integer) streamTypeData.getValue();
            if (UiHelpers.isEmptyOrNullString(stringOrDefault2) || !signInManager.isClinicLoggedIn(stringOrDefault2)) {
                return;
            }
            this.job = BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ConsultationFilterLoaderKt.consultationFilterLoader(this, num2, stringOrDefault2, false, userIdOrDefault, (Continuation) cont));
            return;
        }
        // Type 2 needs only the current user's clinic id.
        if (type != null && type.intValue() == 2) {
            this.isFiltered = true;
            UserModel currentUser2 = ViewUtils.getCurrentUser(getBaseApplication());
            String stringOrDefault3 = UiHelpers.stringOrDefault(currentUser2 != null ? currentUser2.getClinicId() : null, "");
            if (UiHelpers.isEmptyOrNullString(stringOrDefault3)) {
                return;
            }
            this.job = BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ConsultationPageLoaderKt.consultationPageLoader(this, stringOrDefault3, (Continuation) cont));
            return;
        }
        // Only type 3 remains. Any other value, including null, loads nothing.
        if (type == null || type.intValue() != 3) {
            return;
        }
        this.isFiltered = false;
        // Loading is posted before the job starts, so the indicator appears immediately.
        LiveDataHelper.postLoading(this, this.loadingState);
        this.job = BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ActiveConsultationsLoaderKt.activeConsultationsLoader(this, (Continuation) cont));
    }

    /** Pull to refresh and the indicator's message: the current stream is loaded again. */
    public final void reload() {
        loadConsultations();
    }

    /**
     * Equal values, including null against null, are ignored. streamType is not assigned here; the
     * launched task receives num.
     */
    public final void setStreamType(Integer num) {
        if (Intrinsics.areEqual(num, this.streamType.getValue())) {
            return;
        }
        BuildersKt.launch(getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ConsultationRefreshDelayKt.consultationRefreshDelay(this, num, (Continuation) cont));
    }
}
