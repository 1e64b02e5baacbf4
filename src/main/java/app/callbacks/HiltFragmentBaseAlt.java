package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

import app.auth.SignInManager;
import app.injection.BaseFragment;
import app.injection.MainComponent;
import app.read.options.ViewUtils;
import app.ui.util.CoroutineUtils;

/**
 * Base class for DoctorHomeFragment only: injectIfNeeded casts this to that class, so any other
 * subclass would fail with a ClassCastException.
 */
public abstract class HiltFragmentBaseAlt extends BaseFragment implements D6.b_2 {

    public B6.i contextWrapper;
    public boolean contextReady;
    public volatile B6.g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * The wrapper is built only once, and contextReady is recorded from the host context at that
     * moment.
     */
    public final void initContextWrapper() {
        if (contextWrapper == null) {
            Context baseContext = super.getContext();
            this.contextWrapper = new B6.i(baseContext, this);
            this.contextReady = w7.a_2.d(super.getContext());
        }
    }

    /**
     * The flag is set before the lookup, so a second onAttach call never injects again.
     */
    public final void injectIfNeeded() {
        if (!injected) {
            injected = true;
            DoctorHomeInjector injector = (DoctorHomeInjector) a();
            ((DoctorHomeFragment) this).userPrefs = (SignInManager)
                    ((MainComponent) injector).singletonComponent.signInProvider.get();
        }
    }

    /**
     * Double-checked locking. The volatile field lets other threads see the manager only after it
     * is fully built.
     */
    @Override
    public final Object a() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new B6.g_2(this);
                }
            }
        }
        return componentManager.a();
    }

    /**
     * Returns null only when there is no host context and contextReady is false.
     */
    @Override
    public final Context getContext() {
        if (super.getContext() == null && !contextReady) {
            return null;
        }
        initContextWrapper();
        return contextWrapper;
    }

    @Override
    public final q0_2 getDefaultViewModelProviderFactory() {
        return CoroutineUtils.createHiltFactory(this, super.getDefaultViewModelProviderFactory());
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
        return inflater.cloneInContext(new B6.i(inflater, this));
    }

    /**
     * Attaching again to a different activity fails this check. Attaching again to the same
     * activity is allowed.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        B6.i ctx = contextWrapper;
        ViewUtils.checkState(ctx == null || B6.g_2.c(ctx) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        injectIfNeeded();
    }
}
