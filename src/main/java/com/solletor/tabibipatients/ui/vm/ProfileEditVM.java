package com.solletor.tabibipatients.ui.vm;

import app.auth.SignInManager;
import app.injection.FailureResult;
import app.injection.LiveDataHelper;
import app.injection.Result;
import app.query.ErrorModel;
import app.tasks.AttachmentMapper;
import app.tasks.ProfileEditCollectCoroutine;
import app.ui.util.UiHelpers;

import android.app.Application;

import android.support.v4.media.session.a_2;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.T_2;
import androidx.lifecycle.g0_2;
import androidx.lifecycle.h0_2;
import androidx.lifecycle.j0_2;

import java.util.LinkedHashMap;

import clinic.ClinicListBinding;

import z7.k_2;

public final class ProfileEditVM extends LiveDataHelper {
    public final SignInManager auth;
    public final ClinicListBinding repo;
    public final T_2 profileLiveData;

    public ProfileEditVM(Application application, SignInManager auth, ClinicListBinding clinicListBinding, h0_2 data) {
        super(application);
        k_2.f(auth, "auth");
        k_2.f(data, "data");
        this.auth = auth;
        this.repo = clinicListBinding;

        // Reuse the saved-state live data for "pro_bun", creating it when it does not exist yet.
        LinkedHashMap liveDatas = data.c;
        Object stored = liveDatas.get("pro_bun");
        MutableLiveData bundleLiveData;
        if (stored instanceof MutableLiveData) {
            bundleLiveData = (MutableLiveData) stored;
        } else {
            bundleLiveData = null;
        }
        if (bundleLiveData == null) {
            LinkedHashMap regular = data.a;
            boolean containsKey = regular.containsKey("pro_bun");
            if (containsKey) {
                Object value = regular.get("pro_bun");
                MutableLiveData created = new g0_2(data, value);
                liveDatas.put("pro_bun", created);
                bundleLiveData = created;
            } else {
                regular.put("pro_bun", "");
                MutableLiveData created = new g0_2(data, "");
                liveDatas.put("pro_bun", created);
                bundleLiveData = created;
            }
        }
        T_2 mapped = j0_2.k(bundleLiveData, AttachmentMapper.FOURTH_MAPPER);
        this.profileLiveData = mapped;
        Result value = (Result) mapped.d();
        if (value == null || !value.isSuccess()) {
            String uid = SignInManager.currentUserUid();
            String currentUserUid = UiHelpers.stringOrDefault(uid, "");
            saveProfile(currentUserUid);
        }
    }

    public final void saveProfile(String fetchProfile) {
        if (UiHelpers.isEmptyOrNullString(fetchProfile)) {
            String string = this.getResString(2131886785);
            ErrorModel error = new ErrorModel(-1, string, null);
            Result value = new Result(new FailureResult(error));
            a_2.H(this.profileLiveData, value);
            return;
        }
        a_2.x(this, new ProfileEditCollectCoroutine(this, fetchProfile, null));
    }
}
