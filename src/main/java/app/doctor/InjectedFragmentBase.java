/*
 * Sets up Hilt for the doctor profile fragment. It wraps the fragment context, builds the fragment
 * component on demand and, on first attach, assigns the fragment's auth field. injectFragment
 * casts the component to MainComponent and reads singletonComponent.clientProvider, so the
 * SignInManager comes from the singleton component and is set at attach time. Both onAttach
 * overloads call initComponentContext and then injectFragment, and the injected flag keeps the
 * assignment to one run.
 */
package app.doctor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.auth.SignInManager;
import app.injection.BaseFragment;
import app.injection.MainComponent;
import app.ui.doctor.DoctorProfileFragmentInjector;
import app.read.options.ViewUtils;
import app.ui.util.CoroutineUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class InjectedFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * volatile, so the manager built inside the lock in generatedComponent is seen fully built by
     * the unlocked null test.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Keeps auth from being reassigned when both onAttach overloads run.
     */
    public boolean injected = false;
    public boolean parentContextSet;

    /**
     * No-op once a wrapper exists; the first call fixes which base context is wrapped.
     */
    public final void initComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // hilt-android 2.38.1 has no FragmentGetContextFix; the app sets no flag, where it answers false.
            this.parentContextSet = false;
        }
    }

    /**
     * The cast of this to DoctorProfileFragment makes any other subclass fail here on attach.
     */
    public final void injectFragment() {
        if (!this.injected) {
            this.injected = true;
            // The component must also be a MainComponent; clientProvider.get() supplies the
            // SignInManager stored in the fragment's auth field.
            DoctorProfileFragmentInjector component = (DoctorProfileFragmentInjector) generatedComponent();
            ((DoctorProfileFragment) this).auth = (SignInManager) ((MainComponent) component).singletonComponent.clientProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the unlocked test skips the lock once the manager exists, and
        // the locked test keeps it to a single instance.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, with parentContextSet false, this returns null rather than wrapping a
        // missing context.
        if (super.getContext() == null && !this.parentContextSet) {
            return null;
        }
        initComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        injectFragment();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned over a Hilt wrapper, so views inflated here can reach the
        // fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // Holds when there is no wrapper yet or its activity is the attaching one; a second attach
        // to another activity fails checkState.
        boolean z = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        ViewUtils.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        injectFragment();
    }
}
