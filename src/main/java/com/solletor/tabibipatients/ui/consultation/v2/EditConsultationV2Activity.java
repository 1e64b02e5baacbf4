/*
 * Hosts the consultation edit screen and feeds it from a JSON payload. The view model is resolved
 * lazily through a LazyBinding built in the constructor, and beforeContentSet subscribes to its
 * error, saving and submitted live data. onViewReady installs the compose content and then parses
 * the lazily read "det_str" string into a ConsultationDetailUi. If the payload carries both a
 * saved request and a model, the view model is filled straight from them. If it carries only a
 * model, a LoadEditConsultation coroutine runs on the view model's scope instead. The component
 * manager is created once under componentLock and is reused by later injection calls.
 */
package com.solletor.tabibipatients.ui.consultation.v2;

import app.ui.MultiLambda;

import app.lambdas.SwitchLambda;

import app.callbacks.ObserverFunctionAdapter;

import app.ui.adapter.ContentComposeView;

import holders.LazyBinding;

import components.ComponentHolder;

import managers.ActivityComponents;

import coroutines.CoroutineLauncher;

import json.StringUtils;

import app.injection.BaseActivity;

import app.consultation.ConsultationDetail;
import app.consultation.ConsultationUi;
import app.consultation.WomenSectionDeserializer;

import mapping.JsonBuilder;
import mapping.JsonMapper;

import Z0.ScreenCallbackFunction;

import observers.ObserverAdapter;

import content.ContentSlot;

import listeners.ContextReadyListener;

import app.ui.util.UiHelpers;
import helpers.ViewModelFactories;

import app.util.AppUtils;

import app.ui.adapter2.ClinicSelectDialogFragment;

import android.app.Activity;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.solletor.tabibipatients.ui.model.WomenSection;

import app.clinic.compose.EditConsultationEventHandler;
import app.clinic.compose.EditConsultationCallbacks;
import app.clinic.compose.EditConsultationContent;
import app.clinic.compose.LoadEditConsultation;

import app.consultation.model.ConsultationDetailRequest;
import app.consultation.model.ConsultationDetailUi;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import lazy.LazyValue;

import runtime.Checks;
import runtime.ClassRefs;

public final class EditConsultationV2Activity extends BaseActivity implements ComponentHolder {
    public static final int $stable = 0;
    /**
     * Written only inside the lock in generatedComponent. Being volatile, a thread that reads it
     * as non-null outside the lock also sees the fully constructed object.
     */
    public volatile ActivityComponents componentManager;
    /**
     * The monitor that guards creation of componentManager. It is final so every thread locks the
     * same object.
     */
    public final Object componentLock = new Object();
    public boolean injected = false;
    /**
     * Resolves to the EditConsultationV2ViewModel on the first getValue and returns the same
     * instance after that. It is built from the class reference and three callbacks bound to this
     * activity.
     */
    public final LazyBinding viewModel;
    public final AtomicBoolean initialized = new AtomicBoolean(false);
    public final int requestCode = 5;
    /**
     * Computed lazily for the "det_str" key and read once in onViewReady, where it is parsed as a
     * ConsultationDetailUi JSON payload.
     */
    public final LazyValue detailsJson = UiHelpers.lazyValue(new SwitchLambda(24, this, "det_str"));

    /**
     * Only registers a listener and builds the lazy binding. No view model exists until
     * getViewModel is first called.
     */
    public EditConsultationV2Activity() {
        addOnContextAvailableListener(new ContextReadyListener(this, 7));
        EditConsultationCallbacks factory = new EditConsultationCallbacks(this, 3);
        viewModel = new LazyBinding(ClassRefs.classOf(EditConsultationV2ViewModel.class),
        new EditConsultationCallbacks(this, 4),
        factory, new EditConsultationCallbacks(this, 5));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation of the component manager.
        if (componentManager == null) {
            Object lock;
            lock = componentLock;
            synchronized (lock) {
                // Checked again under the lock, so two threads that both saw null outside it still
                // create only one manager.
                if (componentManager == null) {
                    componentManager = new ActivityComponents((Activity) this);
                }
            }
        }
        // Every call after the first delegates to the same manager instance.
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory, so view models for this activity are resolved
        // through ViewModelFactories.activityFactory.
        return ViewModelFactories.activityFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void beforeContentSet() {
        // Each observer uses this activity as its lifecycle owner. If the lazy binding has not
        // been resolved yet, calling getViewModel here resolves it.
        getViewModel().errorState.observe(this, new ObserverAdapter(this, 2));
        LiveData savingState = getViewModel().savingState;
        EditConsultationEventHandler savingHandler = new EditConsultationEventHandler(this, 0);
        // Saving updates go to handler 0 and submitted updates to handler 1, each wrapped in an
        // ObserverFunctionAdapter.
        savingState.observe(this, new ObserverFunctionAdapter(9, savingHandler));
        LiveData submittedState = getViewModel().submittedState;
        EditConsultationEventHandler submittedHandler = new EditConsultationEventHandler(this, 1);
        submittedState.observe(this, new ObserverFunctionAdapter(9, submittedHandler));
    }

    @Override
    public final void onViewReady() {
        // The content is set before any parsing, so the screen is shown even when the payload is
        // null or empty.
        ContentComposeView composeView = new ContentComposeView(this);
        EditConsultationContent content = new EditConsultationContent(this, 1);
        composeView.setContent(new ContentSlot(1851665230, content, true));
        setContentView(composeView);

        // A null string leaves detailUi null, and then neither seeding branch below runs.
        String value = (String) this.detailsJson.getValue();
        ConsultationDetailUi detailUi = null;
        if (value != null) {
            WomenSectionDeserializer womenDeserializer = new WomenSectionDeserializer();
            Object parsed = null;
            // Empty or null text skips parsing and leaves parsed null, so a payload of "" also
            // ends with detailUi null.
            if (!UiHelpers.isEmptyOrNullString(value)) {
                JsonBuilder builder = new JsonBuilder();
                // WomenSection values are read with WomenSectionDeserializer instead of the
                // mapper's default handling.
                builder.registerAdapter(WomenSection.class, womenDeserializer);
                JsonMapper mapper = builder.build();
                // The TypeToken subclass supplies the generic type only on the list branch.
                // Otherwise the class literal goes to StringUtils.fromJson.
                parsed = ConsultationDetailUi.class.isAssignableFrom(List.class)
                    ? mapper.fromJson(value,
                        new EditConsultationV2Activity$onCreate$$inlined$deserialize$1().b)
                    : StringUtils.fromJson(ConsultationDetailUi.class, mapper, value);
            }
            detailUi = (ConsultationDetailUi) parsed;
        }
        ConsultationDetailRequest request = null;
        // Walks detailUi.detail.detailsV2 with null checks, so a payload missing either level
        // leaves request null.
        if (detailUi != null) {
            ConsultationDetail detail = detailUi.detail;
            if (detail != null) {
                request = detail.detailsV2;
            }
        }

        // This is the case where both a saved request and a model are present, and
        // LoadEditConsultation is not launched. For example, a model with id "c1" plus a detailsV2
        // sets consultationId to "c1" and applies that detailsV2 to the view model.
        if (request != null && detailUi.model != null) {
            EditConsultationV2ViewModel vm = getViewModel();
            // Re-read from detailUi instead of reusing request; at this point both hold the same
            // reference.
            ConsultationDetailRequest savedRequest = detailUi.detail.detailsV2;
            ConsultationUi consultation = detailUi.model;
            Checks.checkParameter(consultation, "model");
            vm.consultationId = consultation.id;
            AppUtils.applyDetails(vm, consultation, savedRequest);
            // Returns early so the load branch below does not run as well.
            return;
        }

        // This is the case with a model but no saved request, so the consultation is loaded on the
        // view model's scope. With neither present, the view model keeps its constructor defaults.
        ConsultationUi consultation = detailUi != null ? detailUi.model : null;
        if (consultation != null) {
            EditConsultationV2ViewModel vm = getViewModel();
            ConsultationUi model = detailUi.model;
            Checks.checkParameter(model, "model");
            vm.consultationId = model.id;
            CoroutineLauncher.launch(vm.getScope(), null, null,
                new LoadEditConsultation(vm, model, null), 3);
        }
    }

    /**
     * Returns the instance cached by the lazy binding, so the activity and all its observers share
     * one view model.
     */
    public final EditConsultationV2ViewModel getViewModel() {
        return (EditConsultationV2ViewModel) this.viewModel.getValue();
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        // super handles the result first, then the same arguments are passed on together with a
        // MultiLambda bound to this activity.
        super.onActivityResult(requestCode, resultCode, data);
        android.support.v4.media.session.a_2.z(requestCode, resultCode, data,
            this, new MultiLambda(this, 11));
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions,
                                           int[] grantResults) {
        // Both arrays must be non-null before the call reaches super.
        Checks.checkParameter(permissions, "permissions");
        Checks.checkParameter(grantResults, "grantResults");
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        android.support.v4.media.session.a_2.A(requestCode, permissions,
            grantResults, this, null);
    }

    /**
     * Shows a clinic selection dialog whose "list" argument holds the list serialized by
     * UiHelpers.toJsonString. onItemSelected is assigned before show, so the callback is already
     * in place when the dialog appears.
     */
    public final void showListSheet(List list) {
        ClinicSelectDialogFragment dialog = new ClinicSelectDialogFragment();
        // An empty Bundle is set first so that getArguments below returns it; the null check is
        // kept as a guard.
        dialog.setArguments(new Bundle());
        BaseBundle arguments = dialog.getArguments();
        if (arguments != null) {
            arguments.putString("list", UiHelpers.toJsonString(list));
        }
        dialog.onItemSelected = new ScreenCallbackFunction(10, this, dialog);
        // The tag "se" identifies the dialog inside the support fragment manager.
        dialog.show(getSupportFragmentManager(), "se");
    }
}
