package app.clinic.form;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

import app.injection.BaseFragment;

import app.injection.MainComponent;

import app.read.options.ViewUtils;

import app.ui.util.CoroutineUtils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.jvm.internal.Intrinsics;

/**
 * Hilt base for {@link ClinicFormFragment}.
 *
 * <p>Sets up the fragment component, the wrapped context and the injection step in onAttach.
 */
public abstract class HiltBaseFragment extends BaseFragment implements GeneratedComponentManager {

    // Holds the fragment component manager, created lazily by generatedComponent().
    public volatile FragmentComponentManager generatedComponentHolder;

    // Lock to ensure thread-safe access to the component.
    public final Object componentLock = new Object();

    // Hilt context wrapper, created by initComponentManager().
    public ContextWrapper componentManager;

    // When set, getContext() returns the wrapper even if the fragment has no context.
    public boolean disableGetContext;

    // Whether the injection step in onAttach has already run.
    public boolean injected = false;

    @Override
    public final Context getContext() {
        // Before attach this returns null, as a plain Fragment would, unless the fix flag is set.
        // After attach it returns the Hilt wrapper, so lookups through the context reach the
        // fragment component.
        if (super.getContext() == null && !disableGetContext) return null;
        initComponentManager();
        return componentManager;
    }

    public final void initComponentManager() {
        // The wrapper is built once. The flag is read from the same base context at that time.
        if (componentManager == null) {
            Context packageContext = super.getContext();
            componentManager = FragmentComponentManager.createContextWrapper(packageContext, this);
            // hilt-android 2.38.1 has no FragmentGetContextFix; the app sets no flag, where it answers false.
            disableGetContext = false;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking. The volatile holder lets other threads see a fully built manager
        // without taking the lock.
        if (generatedComponentHolder == null) {
            synchronized (componentLock) {
                if (generatedComponentHolder == null) {
                    generatedComponentHolder = new FragmentComponentManager(this);
                }
            }
        }
        return generatedComponentHolder.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory _default = super.getDefaultViewModelProviderFactory();
        return CoroutineUtils.getFragmentFactory(this, _default);
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentManager();
        // Both onAttach overloads run on one attach, so this flag keeps the injection step to a
        // single run.
        if (!injected) {
            injected = true;
            // The generated injector only needs the FirebaseAuth instance.
            ClinicFormInjector injector = (ClinicFormInjector) generatedComponent();
            ClinicFormFragment fragment = (ClinicFormFragment) this;
            ((MainComponent) injector).getClass();
            Intrinsics.checkNotNullExpressionValue(FirebaseAuth.getInstance(), "getInstance(...)");
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned with the wrapper so that inflated views resolve the Hilt fragment
        // context.
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        // Make sure that the injected context has not changed.
        boolean matches = componentManager == null
                || FragmentComponentManager.findActivity(componentManager) == activity;
        // A retained fragment re-attached to a new activity would keep a wrapper around the old
        // one, so this check fails instead.
        ViewUtils.checkState(matches, "onAttach called multiple times with different Context!"
                + " Hilt Fragments should not be retained.");
        initComponentManager();
        if (!injected) {
            injected = true;
            ClinicFormInjector injector = (ClinicFormInjector) generatedComponent();
            ClinicFormFragment fragment = (ClinicFormFragment) this;
            ((MainComponent) injector).getClass();
            Intrinsics.checkNotNullExpressionValue(FirebaseAuth.getInstance(), "getInstance(...)");
        }
    }
}
