package com.solletor.tabibipatients.uidoctor.vm;

import app.consultations.diff.ActiveConsultationsLoader;
import app.consultations.diff.ConsultationPageLoader;
import app.consultations.diff.ConsultationFilterLoader;
import app.consultations.diff.ConsultationSearchLoader;
import app.consultations.diff.ConsultationStatusLoader;
import app.consultations.diff.ConsultationRefreshDelay;

import L7.A_2;
import L7.k0_2;
import L7.s0_2;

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

import n7.s_2;

import kotlin.jvm.internal.Intrinsics;

import strings.StringUtils;

import app.consultation.model.UserModel;

/**
 * The consultation list. pageNumber, read once from saved state, decides which loader runs;
 * streamType selects the filter within it.
 */
public final class ConsultationListVM extends LiveDataHelper {
    public final MutableLiveData loading;
    public final MutableLiveData streamType;
    public final MutableLiveData items;
    public final Integer pageNumber;
    public final MutableLiveData selectedClinic;
    public final ConsultationRepository repo;
    public final ConsultationRepository repoConsult;
    public final SignInManager auth;
    public final ArrayList pending;
    public s0_2 job;
    public boolean isFiltered;

    public ConsultationListVM(Application application, ConsultationRepository repo, ConsultationRepository repoConsult, SignInManager auth, SavedStateHandle savedStateHandle) {
        super(application);
        this.repo = repo;
        this.repoConsult = repoConsult;
        this.auth = auth;
        this.loading = new MutableLiveData();
        this.streamType = new MutableLiveData();
        this.items = new MutableLiveData();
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
            A_2.v(getScope(), null, null, new ConsultationStatusLoader(this, stringOrDefault, null), 3);
        }
    }

    /**
     * Replaces the current load. A later call always supersedes an earlier one.
     */
    public final void loadConsultations() {
        MutableLiveData itemsData = this.items;
        s_2 emptyList = s_2.f;
        // items is reset before any branch, so even branches that return early leave the list
        // reset.
        itemsData.setValue(emptyList);
        k0_2 launchedJob = this.job;
        if (launchedJob != null) {
            // The previous handle gets d(null) whether or not a new one is launched. If a branch
            // returns early, job keeps the old handle.
            launchedJob.d(null);
        }
        LiveData streamTypeData = this.streamType;
        SignInManager signInManager = this.auth;
        Integer type = this.pageNumber;
        // Type 1 loads by the signed-in user's id, which falls back to "".
        if (type != null && type.intValue() == 1) {
            this.isFiltered = true;
            String stringOrDefault = StringUtils.getUserIdOrDefault(signInManager, "");
            Integer num = (Integer) streamTypeData.getValue();
            this.job = A_2.v(getScope(), null, null, new ConsultationSearchLoader(this, num, stringOrDefault, false, null), 3);
            return;
        }
        // Type 4 needs a non-empty clinic id for a clinic that is logged in. Otherwise it returns
        // after setting isFiltered but launches nothing.
        if (type != null && type.intValue() == 4) {
            this.isFiltered = true;
            UserModel currentUser = ViewUtils.getCurrentUser(getBaseApplication());
            String stringOrDefault2 = UiHelpers.stringOrDefault(currentUser != null ? currentUser.getClinicId() : null, "");
            String userIdOrDefault = StringUtils.getUserIdOrDefault(signInManager, "");
            Integer num2 = (Integer) streamTypeData.getValue();
            if (UiHelpers.isEmptyOrNullString(stringOrDefault2) || !signInManager.isClinicLoggedIn(stringOrDefault2)) {
                return;
            }
            this.job = A_2.v(getScope(), null, null, new ConsultationFilterLoader(this, num2, stringOrDefault2, false, userIdOrDefault, null), 3);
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
            this.job = A_2.v(getScope(), null, null, new ConsultationPageLoader(this, stringOrDefault3, null), 3);
            return;
        }
        // Only type 3 remains. Any other value, including null, loads nothing.
        if (type == null || type.intValue() != 3) {
            return;
        }
        this.isFiltered = false;
        // Loading is posted before the job starts, so the indicator appears immediately.
        LiveDataHelper.postLoading(this, this.loading);
        this.job = A_2.v(getScope(), null, null, new ActiveConsultationsLoader(this, null), 3);
    }

    /**
     * Equal values, including null against null, are ignored. streamType is not assigned here; the
     * launched task receives num.
     */
    public final void setStreamType(Integer num) {
        if (Intrinsics.areEqual(num, this.streamType.getValue())) {
            return;
        }
        A_2.v(getScope(), null, null, new ConsultationRefreshDelay(this, num, null), 3);
    }
}
