/*
 * Shows the consultation-creation screen as Compose content driven by a
 * CreateConsultationV2ViewModel that is built on first use, alongside Hilt's lazily created
 * component manager. observeData links the view model's loading, success and validation LiveData
 * to handlers for this activity's lifetime. Back press opens a dialog instead of leaving, and
 * invokeSuperBackPressed gives other code a way to do the real back navigation. The symptom picker
 * is a dialog fed a JSON list, and activity and permission results go to a shared helper.
 */
package com.solletor.tabibipatients.ui.consultation.v2;

import app.ui.MultiLambda;

import app.callbacks.ObserverFunctionAdapter;

import app.ui.adapter.ContentComposeView;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import app.injection.BaseActivity;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import app.clinic.compose.CreateConsultationEventHandler;
import app.clinic.compose.CreateConsultationCallbacks;
import app.clinic.compose.CreateConsultationContent;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import lazy.ViewModelLazy;

import app.ui.adapter2.ClinicSelectDialogFragment;

import app.callbacks2.ActivityBackCallback;

import app.ui.util.UiHelpers;
import app.ui.util.CoroutineUtils;

import app.dialog.BaseDialogFragment;
import app.dialog.PopupOptions;

import G.DialogTextOptions;

import slots.ContentSlot;

import Z0.ScreenCallbackFunction;

import watchers.ViewModelObserver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

public final class CreateConsultationV2Activity extends BaseActivity implements GeneratedComponentManager {
    public static final int STABILITY;
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * The view model is created on the first getValue, from three CreateConsultationCallbacks
     * bound to this activity.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CreateConsultationV2ViewModel.class), new CreateConsultationCallbacks(this, 4), new CreateConsultationCallbacks(this, 3), new CreateConsultationCallbacks(this, 5));
    public final AtomicBoolean flagRequested = new AtomicBoolean(false);
    public final int maxCount = 5;

    static {
        STABILITY = 0;
    }

    public final CreateConsultationV2ViewModel getViewModel() {
        return (CreateConsultationV2ViewModel) this.viewModel.getValue();
    }

    /**
     * Static bridge to the private super$onBackPressed, which calls the base back handling
     * directly and so skips the dialog shown by the override below.
     */
    public static final void invokeSuperBackPressed(CreateConsultationV2Activity createConsultationV2Activity) {
        createConsultationV2Activity.super$onBackPressed();
    }

    @Override
    public final void onBackPressed() {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "getSupportFragmentManager(...)");
        // Tint for the dialog text, resolved from a colour resource at each back press.
        ColorStateList valueOf = ColorStateList.valueOf(ContextCompat.getColor(this, 2131099762));
        PopupOptions popupOptions = new PopupOptions(false, 27);
        BaseDialogFragment baseDialogFragment = new BaseDialogFragment(2131558448);
        baseDialogFragment.options = popupOptions;
        BaseDialogFragment.configure(baseDialogFragment, new DialogTextOptions(valueOf, 2131886303, 2131886228, 1));
        // Once the dialog is shown, what happens next is up to this click listener; the activity
        // itself does not leave here.
        baseDialogFragment.clickListener = new CreateConsultationContent(this, 0);
        baseDialogFragment.show(supportFragmentManager, "logo");
    }

    @Override
    public final void observeData() {
        // Observers are bound to this activity's lifecycle, so LiveData drops them when it is
        // destroyed.
        getViewModel().isLoading.observe(this, new ViewModelObserver(this, 1));
        LiveData successEvent = getViewModel().successEvent;
        CreateConsultationEventHandler createConsultationEventHandler = new CreateConsultationEventHandler(this, 0);
        // Success and validation events each get their own handler instance, wrapped as an
        // Observer by ObserverFunctionAdapter.
        successEvent.observe(this, new ObserverFunctionAdapter(8, createConsultationEventHandler));
        LiveData validationEvent = getViewModel().validationErrors;
        CreateConsultationEventHandler createConsultationEventHandler2 = new CreateConsultationEventHandler(this, 1);
        validationEvent.observe(this, new ObserverFunctionAdapter(8, createConsultationEventHandler2));
    }

    public final void showSymptomsDialog(List list) {
        ClinicSelectDialogFragment clinicSelectDialogFragment = new ClinicSelectDialogFragment();
        // A fresh Bundle is set first so that getArguments returns it and the list can be stored.
        clinicSelectDialogFragment.setArguments(new Bundle());
        BaseBundle arguments = clinicSelectDialogFragment.getArguments();
        if (arguments != null) {
            // The list travels as a JSON string under the "list" key, which the dialog must read
            // back under the same name.
            arguments.putString("list", UiHelpers.toJsonString(list));
        }
        // The selection callback holds both this activity and the dialog.
        clinicSelectDialogFragment.onItemSelected = new ScreenCallbackFunction(6, this, clinicSelectDialogFragment);
        clinicSelectDialogFragment.show(getSupportFragmentManager(), "se");
    }

    @Override
    public final void onViewReady() {
        ContentComposeView contentComposeView = new ContentComposeView(this);
        // The Compose content hosts the whole screen; no XML layout is inflated.
        contentComposeView.setContent(new ContentSlot(-1965298134, new CreateConsultationContent(this, 2), true));
        setContentView(contentComposeView);
    }

    public CreateConsultationV2Activity() {
        addOnContextAvailableListener(new ActivityBackCallback(this, 6));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.withFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        super.onActivityResult(i, i2, intent);
        // Results are handed to a shared helper along with this activity and a MultiLambda
        // callback. Permission results below take the same path with no callback.
        android.support.v4.media.session.a_2.z(i, i2, intent, this, new MultiLambda(this, 10));
    }

    @Override
    public final void onRequestPermissionsResult(int i, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        Intrinsics.checkNotNullParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(i, permissions, grantResults);
        android.support.v4.media.session.a_2.A(i, permissions, grantResults, this, null);
    }

    private void super$onBackPressed() {
        super.onBackPressed();
    }
}
