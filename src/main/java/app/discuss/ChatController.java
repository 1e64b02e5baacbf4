/*
 * Gives a fragment its Hilt component and a component-wrapped Context. The wrapper is built lazily
 * by initComponentContext and handed out by getContext; the layout inflater gets a similar
 * wrapper. The component manager is created once, with double-checked locking on componentLock. On
 * the first attach through either onAttach overload, the component is fetched and the fragment's
 * type is checked. The injected flag stops later attaches from repeating that step.
 */
package app.discuss;

import app.injection.BaseFragment;
import app.ui.discuss.DiscussCreateFragmentInjector;
import app.read.options.ViewUtils;
import app.ui.util.CoroutineUtils;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

/**
 * Hilt base for DiscussCreateFragment (shape of HiltFragmentBase). onAttach casts this to DiscussCreateFragment, so any other
 * subclass fails there with ClassCastException.
 */
public abstract class ChatController extends BaseFragment implements GeneratedComponentManager {

    public ContextWrapper componentContext;
    public final Object componentLock = new Object();
    public volatile FragmentComponentManager componentManager;
    public boolean contextInjected;
    public boolean injected;

    public ChatController() {
        super();
        this.injected = false;
    }

    /**
     * The wrapper is built only while componentContext is null, so the first one is kept for the
     * fragment's life even if the base context changes later.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // hilt-android 2.38.1 has no FragmentGetContextFix; the app sets no flag, where it answers false.
            contextInjected = false;
        }
    }

    @Override
    public final Object generatedComponent() {
        // The first read happens without the lock, so later calls skip locking; volatile makes a
        // manager built on another thread visible fully built.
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
        // Before attach, the base context is null and contextInjected is false, so null is
        // returned instead of building a wrapper too early.
        if (super.getContext() == null && !contextInjected) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        // An AndroidX Fragment's onAttach(Context) also calls onAttach(Activity) when hosted by an
        // activity, so the check and injection there usually run first, and the steps below then
        // find their work done.
        super.onAttach(context);
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            // The component has nothing to inject; only its presence is checked
            DiscussCreateFragmentInjector component = (DiscussCreateFragmentInjector) generatedComponent();
            DiscussCreateFragment fragment = (DiscussCreateFragment) this;
            component.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated by this fragment get a context that can reach the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltFragmentContextWrapper = componentContext;
        // Throws with this message if a wrapper kept from an earlier attach belongs to a different
        // activity, since reusing it would point at the old activity.
        ViewUtils.checkState(hiltFragmentContextWrapper == null || FragmentComponentManager.findActivity(hiltFragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (!this.injected) {
            this.injected = true;
            DiscussCreateFragmentInjector component = (DiscussCreateFragmentInjector) generatedComponent();
            DiscussCreateFragment fragment = (DiscussCreateFragment) this;
            component.getClass();
        }
    }
}
