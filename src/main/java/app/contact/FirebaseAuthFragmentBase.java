/*
 * Hilt wiring for SignUpFragment: it creates the fragment component lazily, wraps the base context
 * and layout inflater through FragmentComponentManager, and runs an injection step once per
 * instance. Both onAttach overloads wrap the context first. Then, guarded by the injected flag,
 * they fetch the component, cast it to SignUpFragmentInjector and MainComponent, and call
 * FirebaseAuth.getInstance(). The casts mean the component must implement both interfaces, and any
 * subclass other than SignUpFragment fails with ClassCastException on attach. getContext yields
 * null until the base fragment has a context.
 */
package app.contact;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.injection.BaseFragment;
import app.injection.MainComponent;
import app.ui.account.SignUpFragmentInjector;
import app.read.options.ViewUtils;
import app.ui.util.CoroutineUtils;

import com.google.firebase.auth.FirebaseAuth;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class FirebaseAuthFragmentBase extends BaseFragment implements GeneratedComponentManager<Object> {
    /**
     * Made once on first need and kept; the reattach check in onAttach(Activity) compares its
     * activity with the new one.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile so the unlocked null check in generatedComponent cannot see a partly built manager.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock;

    /**
     * Never set to true in this class, so getContext returns null whenever the base context is
     * null.
     */
    public boolean contextInjected;

    public boolean injected;

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // hilt-android 2.38.1 has no FragmentGetContextFix; the app sets no flag, where it answers false.
            this.contextInjected = false;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on componentLock builds the manager at most once, even with
        // concurrent callers.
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
        // The flag is set before the component work, so a second attach, or the other onAttach
        // overload, skips this block.
        if (!this.injected) {
            this.injected = true;
            // FirebaseAuth.getInstance() below needs the default FirebaseApp to be initialized;
            // otherwise it throws IllegalStateException.
            final SignUpFragmentInjector injector = (SignUpFragmentInjector) this.generatedComponent();
            final SignUpFragment fragment = (SignUpFragment) this;
            ((MainComponent) injector).getClass();
            // the FirebaseAuth instance is looked up but not stored
            FirebaseAuth.getInstance();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this cloned inflater get a context tied to this fragment.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        // True when no wrapper exists yet or the existing one belongs to this activity, so a
        // fragment moved to a different activity makes the check fail.
        ViewUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            final SignUpFragmentInjector injector = (SignUpFragmentInjector) this.generatedComponent();
            final SignUpFragment fragment = (SignUpFragment) this;
            ((MainComponent) injector).getClass();
            // the FirebaseAuth instance is looked up but not stored
            FirebaseAuth.getInstance();
        }
    }

    public FirebaseAuthFragmentBase() {
        // The lock is final and created here, before any generatedComponent call can use it.
        this.componentLock = new Object();
        this.injected = false;
    }
}
