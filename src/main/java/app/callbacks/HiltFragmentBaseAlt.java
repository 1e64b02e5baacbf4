/*
 * Performs the same Hilt setup as HiltFragmentBase, but for DoctorHomeFragment. On attach it wraps
 * the context, builds a FragmentComponentManager when first needed, and stores the singleton
 * component's SignInManager in the fragment's userPrefs field. getContext and onGetLayoutInflater
 * return Hilt-wrapped contexts tied to this fragment's component.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.auth.SignInManager;
import app.injection.BaseFragment;
import app.ui.home.DoctorHomeFragmentInjector;
import app.injection.MainComponent;
import app.read.options.ViewUtils;
import app.ui.util.CoroutineUtils;

public abstract class HiltFragmentBaseAlt extends BaseFragment implements GeneratedComponentManager {

    public ContextWrapper contextWrapper;
    public boolean contextReady;
    /**
     * Double-checked creation under componentLock; volatile ensures that a non-null manager read
     * outside the lock is fully built.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(baseContext, this);
            // hilt-android 2.38.1 has no FragmentGetContextFix; the app sets no flag, where it answers false.
            this.contextReady = false;
        }
    }

    /**
     * The injected flag limits this to one run per instance across both onAttach overloads. Any
     * subclass other than DoctorHomeFragment fails the cast.
     */
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            DoctorHomeFragmentInjector injector = (DoctorHomeFragmentInjector) generatedComponent();
            ((DoctorHomeFragment) this).userPrefs = (SignInManager)
                    ((MainComponent) injector).singletonComponent.clientProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Returns null while detached, because contextReady is only ever set to false. Once
        // attached, it returns the wrapper built on the first call and reuses it afterwards.
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context ctx) {
        super.onAttach(ctx);
        initContextWrapper();
        injectIfNeeded();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a Hilt wrapper, so views it inflates resolve through this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper ctx = contextWrapper;
        // Re-attaching to a different activity than the existing wrapper's fails checkState with
        // the message shown.
        ViewUtils.checkState(ctx == null || FragmentComponentManager.findActivity(ctx) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
