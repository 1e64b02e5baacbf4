/*
 * Context wrapping is lazy: initComponentContext runs from getContext and from both onAttach
 * overloads, and whichever runs first builds the wrapper that all later calls share. The component
 * manager is built on the first generatedComponent call under componentLock. The injected flag
 * keeps the attach-time block to a single run. That block casts the component to
 * MedalsFragmentInjector and the fragment to DoctorMedalsListFragment, so a wrong type fails at
 * attach.
 */
package app.doctor;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.injection.BaseFragment;
import app.read.options.ViewUtils;
import app.ui.util.CoroutineUtils;
import app.ui.profile.MedalsFragmentInjector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Hilt base for DoctorMedalsListFragment. It supplies a wrapped context, owns the fragment component and
 * injects once on attach.
 */
public abstract class HomeFragmentInjector extends BaseFragment implements GeneratedComponentManager<Object> {
    public ContextWrapper contextWrapper;
    /**
     * volatile together with componentLock makes the lazy creation in generatedComponent visible
     * across threads without locking on every call.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Flipped to true before the component lookup, so a second onAttach call skips the block.
     */
    public boolean injected = false;
    public boolean parentContextSet;

    /**
     * Builds the wrapper only while it is null, so it stays bound to the first base context seen.
     */
    public final void initComponentContext() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // hilt-android 2.38.1 has no FragmentGetContextFix; the app sets no flag, where it answers false.
            this.parentContextSet = false;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: only the first caller pays for the lock, and the second null
        // test inside it prevents two managers.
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
        // A fragment with no base context yet gets null here rather than a wrapper.
        if (super.getContext() == null && !this.parentContextSet) {
            return null;
        }
        initComponentContext();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Every ViewModel this fragment creates through the default factory goes through
        // getFragmentFactory, which receives the framework's default factory.
        return CoroutineUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // The casts throw if the component or the fragment has the wrong type, and
        // component.getClass() throws on a null component.
        if (!this.injected) {
            this.injected = true;
            MedalsFragmentInjector component = (MedalsFragmentInjector) generatedComponent();
            // Verifies that this is the injection target type.
            DoctorMedalsListFragment fragment = (DoctorMedalsListFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries the Hilt context wrapper, so views inflated for this
        // fragment see the fragment component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.contextWrapper;
        // True when nothing is wrapped yet or the wrapper belongs to the same activity;
        // re-attaching to another activity fails the check with the message below.
        boolean z = contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity;
        ViewUtils.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            MedalsFragmentInjector component = (MedalsFragmentInjector) generatedComponent();
            // Verifies that this is the injection target type.
            DoctorMedalsListFragment fragment = (DoctorMedalsListFragment) this;
            component.getClass();
        }
    }
}
