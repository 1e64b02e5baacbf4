/*
 * Hilt setup beneath ClinicListFragment. It lazily creates one FragmentComponentManager, wraps the
 * context and the layout inflater with Hilt's wrapper, and on the first attach fetches the
 * component as a ClinicListFragmentInjector. The wrapper and the manager are each made once and
 * kept, and onAttach(Activity) checks that a later attach comes from the same activity.
 */
package app.clinic;

import app.injection.BaseFragment;
import app.read.options.ViewUtils;
import app.ui.clinic.ClinicListFragmentInjector;
import app.ui.util.CoroutineUtils;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableFragmentBaseList extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Built once by injectContext and never cleared in this class.
     */
    public ContextWrapper componentContext;
    /**
     * Never set to true here, so getContext answers null while the framework context is null.
     */
    public boolean contextInjected;
    /**
     * Volatile, so the lock-free read in generatedComponent sees a manager only after it is fully
     * constructed.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * One flag for both onAttach overloads, so whichever runs first fetches the component and the
     * other skips it.
     */
    public boolean injected = false;

    /**
     * Only the first call creates the wrapper, and later attaches reuse it.
     */
    public final void injectContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // hilt-android 2.38.1 has no FragmentGetContextFix; the app sets no flag, where it answers false.
            this.contextInjected = false;
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking on every call. The second check, under componentLock,
        // keeps a racing thread from creating a second manager.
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
        // Without an attached context there is nothing to wrap, so null is returned.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        injectContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models for this fragment come from whatever CoroutineUtils.getFragmentFactory
        // builds around the default factory.
        return CoroutineUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        if (!this.injected) {
            this.injected = true;
            // The casts require this instance to be a ClinicListFragment with a
            // ClinicListFragmentInjector component, or ClassCastException is thrown.
            ClinicListFragmentInjector listFragmentComponent = (ClinicListFragmentInjector) generatedComponent();
            ClinicListFragment clinicListFragment = (ClinicListFragment) this;
            listFragmentComponent.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive the Hilt-wrapped context, because the inflater is cloned around
        // the wrapper.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltFragmentContextWrapper = this.componentContext;
        // Passes while no wrapper has been made, or when the wrapper's activity is this activity;
        // an attach to any other activity throws with this message.
        ViewUtils.checkState(hiltFragmentContextWrapper == null || FragmentComponentManager.findActivity(hiltFragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        if (!this.injected) {
            this.injected = true;
            ClinicListFragmentInjector listFragmentComponent = (ClinicListFragmentInjector) generatedComponent();
            ClinicListFragment clinicListFragment = (ClinicListFragment) this;
            listFragmentComponent.getClass();
        }
    }
}
