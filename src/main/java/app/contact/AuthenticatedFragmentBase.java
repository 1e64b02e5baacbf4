/*
 * Supplies ContactFragment with Hilt wiring: a component built on first demand, a context and
 * layout inflater wrapped by FragmentComponentManager, and one injection run that fills the auth
 * field. Both onAttach overloads first wrap the base context and then inject. The injected flag
 * keeps whichever overload runs second from injecting again. getContext hands out the wrapper only
 * once a base context exists, so code that reads the context before attach gets null. Because
 * inject casts this to ContactFragment, any other subclass fails with ClassCastException on
 * attach.
 */
package app.contact;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.auth.SignInManager;
import app.injection.BaseFragment;
import app.injection.MainComponent;
import app.read.options.ViewUtils;
import app.ui.util.CoroutineUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class AuthenticatedFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Created once from the base context and kept for the fragment's life; getContext and the
     * reattach check in onAttach(Activity) both read it.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Only ever set to false here, so getContext returns null whenever the base fragment has no
     * context.
     */
    public boolean contextInjected;

    public final Object componentLock;

    public boolean injected;

    public AuthenticatedFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    /**
     * Does nothing after the first call, so a later attach keeps the first wrapper.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            final Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // hilt-android 2.38.1 has no FragmentGetContextFix; the app sets no flag, where it answers false.
            this.contextInjected = false;
        }
    }

    public final void inject() {
        if (!this.injected) {
            this.injected = true;
            // The component must be a MainComponent; auth is read from its singleton client
            // provider, so it is set only after the first onAttach.
            final MainComponent injector = (MainComponent) this.generatedComponent();
            ((ContactFragment) this).auth = (SignInManager) injector.singletonComponent.clientProvider.get();
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the outer check skips the lock once the manager exists, and the
        // inner one stops two racing threads from both creating one.
        if (this.componentManager == null) {
            final Object componentLock = this.componentLock;
            synchronized (componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final Context getContext() {
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        this.initContextWrapper();
        return this.contextWrapper;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        this.inject();
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone keeps the inflater's settings but uses a context linked to this fragment, so
        // views inflated from it can reach this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        final String s = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        // The condition holds when nothing is wrapped yet or the earlier wrapper belongs to this
        // same activity; a fragment reattached to a different activity makes it false.
        ViewUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, s);
        this.initContextWrapper();
        this.inject();
    }
}
