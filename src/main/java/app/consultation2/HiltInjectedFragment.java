/*
 * Wraps the fragment's context for a Hilt component and performs one field injection on first
 * attach. generatedComponent lazily builds a FragmentComponentManager behind a double-checked
 * lock. Both onAttach overloads create the context wrapper first, then, guarded by the injected
 * flag, cast the component to MainComponent and assign an audio recorder built from a weak
 * reference to its singleton component. getContext and onGetLayoutInflater hand out contexts
 * wrapped by FragmentComponentManager instead of the raw base context.
 */
package app.consultation2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import app.injection.BaseFragment;
import app.injection.MainComponent;
import app.injection.SingletonComponent;
import app.media.RealtimeDbSource;
import android.content.ContextWrapper;
import androidx.lifecycle.ViewModelProvider;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import app.ui.util.CoroutineUtils;
import app.read.options.ViewUtils;

public abstract class HiltInjectedFragment extends BaseFragment implements GeneratedComponentManager<Object> {
    public boolean contextInjected;
    /**
     * Volatile so the unlocked read in generatedComponent sees a fully built manager created on
     * another thread.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper contextWrapper;
    public final Object componentLock = new Object();
    public boolean injected = false;

    /**
     * Builds the wrapper only once; later calls keep the first wrapper, even after a new attach.
     */
    public final void initContextWrapper() {
        if (this.contextWrapper == null) {
            this.contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = false;
        }
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // Checked again under the lock so two threads that both saw null cannot each
                // create a manager.
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Before attach, with no base context and contextInjected false, this returns null rather
        // than wrapping a null context.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        initContextWrapper();
        return this.contextWrapper;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initContextWrapper();
        // Injection runs at most once, even when both onAttach overloads are called for the same
        // attach.
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentComponentBuilder fragmentComponentBuilder = (FragmentComponentBuilder) generatedComponent();
        // Requires this instance to be a CreateConsultationFragment; any other subclass throws
        // ClassCastException here.
        CreateConsultationFragment createConsultationFragment = (CreateConsultationFragment) this;
        MainComponent mainComponent = (MainComponent) fragmentComponentBuilder;
        createConsultationFragment.audioRecorder = new RealtimeDbSource(SingletonComponent.weakRef(mainComponent.singletonComponent));
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned with a wrapped context, so views it inflates get that wrapper
        // instead of the plain base context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltFragmentContextWrapper = this.contextWrapper;
        // A wrapper left from an earlier attach must resolve to this same activity, or checkState
        // fails with this message.
        ViewUtils.checkState(hiltFragmentContextWrapper == null || FragmentComponentManager.findActivity(hiltFragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initContextWrapper();
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentComponentBuilder fragmentComponentBuilder = (FragmentComponentBuilder) generatedComponent();
        CreateConsultationFragment createConsultationFragment = (CreateConsultationFragment) this;
        MainComponent mainComponent = (MainComponent) fragmentComponentBuilder;
        createConsultationFragment.audioRecorder = new RealtimeDbSource(SingletonComponent.weakRef(mainComponent.singletonComponent));
    }
}
