package app.profile;

import app.injection.BaseFragment;

import app.read.options.ViewUtils;

import app.ui.util.CoroutineUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

/**
 * Fragment attached to the generated component; its context and layout inflater are wrapped for
 * the component. No members are injected into it.
 */
public abstract class InjectableBaseFragment extends BaseFragment
        implements D6.b_2 {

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
            // Casts check that this is a HomeFragment and the component a HomeFragmentInjector;
            // getClass() only forces a null check, so no member is set.
            HomeFragmentInjector injector = (HomeFragmentInjector) a();
            HomeFragment fragment = (HomeFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        B6.i contextWrapper = componentManager;
        // The first attach, with no wrapper yet, always passes; re-attaching to a different
        // activity fails here.
        ViewUtils.checkState(
                contextWrapper == null || B6.g_2.c(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentManager();
        if (!injected) {
            injected = true;
            HomeFragmentInjector injector = (HomeFragmentInjector) a();
            HomeFragment fragment = (HomeFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned around a new B6.i built from it and this fragment, so inflated
        // views get that context instead of the plain one.
        return inflater.cloneInContext(new B6.i(inflater, this));
    }

    /**
     * Guards only the creation of componentHolder in a().
     */
    public final Object componentLock = new Object();

    public B6.i componentManager;

    public boolean hasHiltContext;

    /**
     * volatile, so the double-checked creation in a() hands other threads a fully built holder.
     */
    public volatile B6.g_2 componentHolder;

    public final void ensureComponentManager() {
        // Created once per instance; the flag is taken from the first context seen.
        if (componentManager == null) {
            Context context = super.getContext();
            componentManager = new B6.i(context, this);
            hasHiltContext = w7.a_2.d(super.getContext());
        }
    }

    /** Returns the component, creating its holder on first use. */
    @Override
    public final Object a() {
        if (componentHolder == null) {
            synchronized (componentLock) {
                if (componentHolder == null) {
                    componentHolder = new B6.g_2(this);
                }
            }
        }
        return componentHolder.a();
    }

    @Override
    public final Context getContext() {
        // Before attach, with no context and no flag set, this returns null like a plain fragment.
        if (super.getContext() == null && !hasHiltContext) return null;
        this.ensureComponentManager();
        return this.componentManager;
    }

    @Override
    public final q0_2 getDefaultViewModelProviderFactory() {
        return CoroutineUtils.getViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

}
