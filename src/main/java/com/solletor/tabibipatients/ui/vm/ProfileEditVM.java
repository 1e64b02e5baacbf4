package com.solletor.tabibipatients.ui.vm;

import app.auth.SignInManager;
import app.injection.FailureResult;
import app.injection.LiveDataHelper;
import app.injection.Result;
import app.query.ErrorModel;
import app.tasks.AttachmentMapper;
/* Left out: imports that only the wrapped lines below use
import app.tasks.ProfileEditCollectCoroutine;
*/
import app.ui.util.UiHelpers;

import android.app.Application;

import android.support.v4.media.session.a_2;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.Transformations;

import app.clinic.ClinicListBinding;
import app.tasks.ProfileEditCollectCoroutineKt;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ProfileEditVM extends LiveDataHelper {
    public final SignInManager auth;
    public final ClinicListBinding repo;
    public final MediatorLiveData profileLiveData;

    public ProfileEditVM(Application application, SignInManager auth, ClinicListBinding clinicListBinding, SavedStateHandle data) {
        super(application);
        Intrinsics.checkNotNullParameter(auth, "auth");
        Intrinsics.checkNotNullParameter(data, "data");
        this.auth = auth;
        this.repo = clinicListBinding;

        // Reuse the saved-state live data for "pro_bun", creating it when it does not exist yet.
/* Left out: SavedStateHandle.getLiveData internals; the served call above does this work
        LinkedHashMap liveDatas = data.c;
        Object stored = liveDatas.get("pro_bun");
*/
        MutableLiveData bundleLiveData = data.getLiveData("pro_bun", "");
/* Left out: SavedStateHandle.getLiveData internals; the served call above does this work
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
*/
        MediatorLiveData mapped = (MediatorLiveData) Transformations.map(bundleLiveData, AttachmentMapper.FOURTH_MAPPER::invoke);
        this.profileLiveData = mapped;
        Result value = (Result) mapped.getValue();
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
        BuildersKt.launch(this.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> ProfileEditCollectCoroutineKt.profileEditCollectCoroutine(this, fetchProfile, (Continuation) cont));
    }
}
