/*
 * Gives the notification history screen a Hilt-managed context and component. On attach it wraps
 * the host context through FragmentComponentManager once and keeps it in componentContext, which
 * getContext then hands out, while onGetLayoutInflater wraps the inflater for this fragment on
 * each call. generatedComponent builds the component manager lazily under componentLock. Both
 * onAttach overloads share the injected flag, so the component lookup runs on the first attach
 * only.
 */
package app.ui.notifhistory;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;
import app.ui.notification.NotificationHistoryFragmentInjector;

import dagger.hilt.internal.GeneratedComponentManager;

import app.injection.BaseFragment;
import app.read.options.ViewUtils;
import app.ui.util.CoroutineUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

public abstract class BaseHiltFragment extends BaseFragment implements GeneratedComponentManager {

    /**
     * Volatile so the double-checked creation in generatedComponent publishes a fully built
     * manager to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set on the first onAttach of either overload and never cleared, so a second attach skips the
     * component lookup.
     */
    public boolean injected = false;

    public ContextWrapper componentContext;
    public boolean usesGetContextFix;

    /**
     * Runs only while componentContext is null, so the wrapper is built from the first base
     * context seen and reused after that.
     */
    public final void initComponentContext() {
        if (componentContext == null) {
            Context internalContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(internalContext, this);
            // hilt-android 2.38.1 has no FragmentGetContextFix; the app sets no flag, where it answers false.
            usesGetContextFix = false;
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
        // Before attach the base context is null and the flag is false, so callers get null rather
        // than a wrapper.
        if (super.getContext() == null && !usesGetContextFix) {
            return null;
        }
        initComponentContext();
        return componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        if (!injected) {
            injected = true;
            // Only the component and fragment types are checked; nothing is injected.
            NotificationHistoryFragmentInjector injector = (NotificationHistoryFragmentInjector) generatedComponent();
            NotificationHistoryFragment fragment = (NotificationHistoryFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapped for this fragment, so views it inflates get
        // that wrapper as their context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A retained fragment reattached to a new activity fails this check: the stored wrapper
        // must resolve to the same activity, or be null on first attach.
        ViewUtils.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not"
                        + " be retained.");
        initComponentContext();
        if (!injected) {
            injected = true;
            NotificationHistoryFragmentInjector injector = (NotificationHistoryFragmentInjector) generatedComponent();
            NotificationHistoryFragment fragment = (NotificationHistoryFragment) this;
            injector.getClass();
        }
    }
}
