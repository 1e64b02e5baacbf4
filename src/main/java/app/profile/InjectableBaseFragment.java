package app.profile;

import app.injection.BaseFragment;

import app.read.options.ViewUtils;

import app.ui.util.CoroutineUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import android.content.ContextWrapper;

import app.ui.profile.ProfileFragmentInjector;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Fragment attached to the generated component; its context and layout inflater are wrapped for
 * the component. No members are injected into it.
 */
public abstract class InjectableBaseFragment extends BaseFragment
        implements GeneratedComponentManager<Object> {

    /**
     * Guards the attach step so it runs once, although both onAttach overloads reach it.
     */
    public boolean injected = false;

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentManager();
        if (!injected) {
            injected = true;
            // Casts check that this is a ProfileFragment and the component a ProfileFragmentInjector;
            // getClass() only forces a null check, so no member is set.
            ProfileFragmentInjector injector = (ProfileFragmentInjector) generatedComponent();
            ProfileFragment fragment = (ProfileFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentManager;
        // The first attach, with no wrapper yet, always passes; re-attaching to a different
        // activity fails here.
        ViewUtils.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            ProfileFragmentInjector injector = (ProfileFragmentInjector) generatedComponent();
            ProfileFragment fragment = (ProfileFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a Hilt context wrapper built from it and this fragment, so inflated
        // views get that context instead of the plain one.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    /**
     * Guards only the creation of componentHolder in generatedComponent().
     */
    public final Object componentLock = new Object();

    public ContextWrapper componentManager;

    public boolean hasHiltContext;

    /**
     * volatile, so the double-checked creation in generatedComponent() hands other threads a fully built holder.
     */
    public volatile FragmentComponentManager componentHolder;

    public final void ensureComponentManager() {
        // Created once per instance; the flag is taken from the first context seen.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(context, this);
            // hilt-android 2.38.1 has no FragmentGetContextFix; the app sets no flag, where it answers false.
            hasHiltContext = false;
        }
    }

    /** Returns the component, creating its holder on first use. */
    @Override
    public final Object generatedComponent() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return componentHolder.generatedComponent();
    }

    @Override
    public final Context getContext() {
        // Before attach, with no context and no flag set, this returns null like a plain fragment.
        if (super.getContext() == null && !hasHiltContext) return null;
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
