/*
 * Hilt setup beneath ClinicDetailFragment. It lazily creates one FragmentComponentManager, wraps
 * the fragment's context and layout inflater in Hilt's context wrapper, and fetches the generated
 * component on the first attach. The component and the wrapped context are each created once and
 * then kept, and onAttach(Activity) also checks that a later attach comes from the same activity.
 */
package app.clinic;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.ui.clinic.ClinicDetailFragmentInjector;
import app.injection.BaseFragment;
import app.read.options.ViewUtils;
import app.ui.util.CoroutineUtils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created once by injectContext; nothing in this class resets it.
     */
    public ContextWrapper componentContext;
    /**
     * Only ever false here, so getContext returns null whenever the framework has no context.
     */
    public boolean contextInjected;
    /**
     * Marked volatile so the unlocked first check in generatedComponent sees a fully built
     * manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the component is fetched at most once per instance.
     */
    public boolean injected = false;

    /**
     * Wraps super.getContext() only while no wrapper exists, so a later attach keeps the first
     * wrapper.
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
        // Double-checked locking: the unlocked check skips the lock once the manager exists, and
        // the locked check stops two threads from each creating one.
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
        // Before attach, super.getContext() is null, so this returns null rather than building a
        // wrapper around null.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        injectContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The framework's default factory is passed through CoroutineUtils.getFragmentFactory, and
        // whatever that returns is what view models built for this fragment use.
        return CoroutineUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        injectContext();
        if (!this.injected) {
            this.injected = true;
            // Both casts assume this is a ClinicDetailFragment whose component is a
            // ClinicDetailFragmentInjector. Any other subclass throws ClassCastException here.
            ClinicDetailFragmentInjector messageClickListener = (ClinicDetailFragmentInjector) generatedComponent();
            ClinicDetailFragment clinicDetailFragment = (ClinicDetailFragment) this;
            messageClickListener.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a Hilt wrapper, so views inflated by this fragment get the
        // wrapped context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltFragmentContextWrapper = this.componentContext;
        // The check passes while no wrapper exists yet, and later only when the activity found
        // from the wrapper is this same activity. A fragment re-attached to another activity
        // throws.
        ViewUtils.checkState(hiltFragmentContextWrapper == null || FragmentComponentManager.findActivity(hiltFragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        injectContext();
        if (!this.injected) {
            this.injected = true;
            ClinicDetailFragmentInjector messageClickListener = (ClinicDetailFragmentInjector) generatedComponent();
            ClinicDetailFragment clinicDetailFragment = (ClinicDetailFragment) this;
            messageClickListener.getClass();
        }
    }
}
