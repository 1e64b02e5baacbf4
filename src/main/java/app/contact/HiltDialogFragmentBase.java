/*
 * Hilt wiring for ContactDialogFragment on top of BottomSheetDialogFragment: a fragment component
 * made once on demand, a wrapped context from getContext, and an inflater cloned around a
 * fragment-bound wrapper. Both onAttach overloads wrap the base context. Then, once per instance,
 * they cast the component to ContactDialogFragment_GeneratedInjector and this to
 * ContactDialogFragment. Any other subclass therefore fails with ClassCastException on its first
 * attach. onAttach(Activity) also checks that a wrapper made earlier belongs to the activity now
 * attaching.
 */
package app.contact;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import app.read.options.ViewUtils;
import app.ui.util.CoroutineUtils;

/* Left out: hilt-android 2.38.1 (the served one) has no FragmentGetContextFix; contextInjected below answers its default
import dagger.hilt.android.flags.FragmentGetContextFix;
*/
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltDialogFragmentBase extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
    /**
     * Wrapper around the base context, created once and reused by getContext.
     */
    public ContextWrapper contextWrapper;

    /**
     * Volatile for the lock-free first check in generatedComponent.
     */
    public volatile FragmentComponentManager componentManager;

    /**
     * Stays false, so getContext returns null whenever the base context is null.
     */
    public boolean contextInjected;

    /**
     * Lock for building componentManager; it is final so every thread locks on the same object.
     */
    public final Object componentLock;

    public boolean injected;

    public HiltDialogFragmentBase() {
        this.componentLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        // The first check avoids locking once the manager is built; the second, inside the lock,
        // prevents a duplicate manager when two threads race.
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
        // Before attach the base context is null, so callers get null rather than a wrapper.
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

    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            // super.getContext reads the raw base context, not this class's wrapped override, so
            // the wrapper never wraps itself.
            final Context context = super.getContext();
            this.contextWrapper = FragmentComponentManager.createContextWrapper(context, this);
            // hilt-android 2.38.1 has no FragmentGetContextFix; the app sets no flag, where it answers false.
            this.contextInjected = false;
        }
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        this.initContextWrapper();
        // The flag flips before the component is fetched, so the second onAttach overload skips
        // this block.
        if (!this.injected) {
            this.injected = true;
            final ContactDialogFragment_GeneratedInjector injector = (ContactDialogFragment_GeneratedInjector) this.generatedComponent();
            final ContactDialogFragment fragment = (ContactDialogFragment) this;
            // nothing is injected; the component is only null-checked
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Inflated views receive a context wrapper tied to this fragment rather than the plain
        // host context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper contextWrapper = this.contextWrapper;
        final String s = "onAttach called multiple times with different Context! Hilt Fragments should not be retained.";
        // Fails only when a wrapper already exists and its activity differs from the one now
        // attaching.
        ViewUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, s);
        this.initContextWrapper();
        if (!this.injected) {
            this.injected = true;
            final ContactDialogFragment_GeneratedInjector injector = (ContactDialogFragment_GeneratedInjector) this.generatedComponent();
            final ContactDialogFragment fragment = (ContactDialogFragment) this;
            // nothing is injected; the component is only null-checked
            injector.getClass();
        }
    }
}
