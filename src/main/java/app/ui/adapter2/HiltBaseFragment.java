/*
 * Gives its bottom-sheet subclass a Hilt fragment component and a HiltFragmentContextWrapper
 * context. It follows the same pattern as the dialog base: a lazy double-checked manager, one
 * wrapper built on attach, wrapped inflaters and a wrapped ViewModel factory. The first attach
 * casts the component to FragmentComponent and the fragment to ArticleDetailFragment, so any other
 * subclass throws ClassCastException there.
 */
package app.ui.adapter2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseBottomSheetFragment;
import compat.ContextUtils;
import components.GeneratedComponentManager;
import hilt.FragmentComponentManager;
import hilt.HiltFragmentContextWrapper;
import app.ui.util.CoroutineUtils;
import app.read.options.ViewUtils;

public abstract class HiltBaseFragment extends BaseBottomSheetFragment implements GeneratedComponentManager {
    public boolean contextReady;
    /**
     * volatile so that the unlocked null check in generatedComponent sees a fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    public HiltFragmentContextWrapper componentContext;
    public boolean injected = false;

    @Override
    public final Object generatedComponent() {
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
        // Returns null only when the base context is null and contextReady is false; with
        // contextReady true the wrapper is returned even then.
        if (super.getContext() == null && !this.contextReady) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new HiltFragmentContextWrapper(super.getContext(), this);
            // contextReady is read from the base context once, when the wrapper is first built,
            // and is not recomputed on later attaches.
            this.contextReady = ContextUtils.isHiltContext(super.getContext());
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        ensureComponentContext();
        // injected guards the casts below so they run once across both onAttach overloads.
        if (!this.injected) {
            this.injected = true;
            // Injection has nothing to set; only the type checks remain
            ((FragmentComponent) generatedComponent()).getClass();
            ArticleDetailFragment fragment = (ArticleDetailFragment) this;
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call wraps the inflater's own context instead of reusing componentContext.
        return onGetLayoutInflater.cloneInContext(new HiltFragmentContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        HiltFragmentContextWrapper contextWrapper = this.componentContext;
        // Only a first attach, or attaching again to the same activity, passes this check.
        ViewUtils.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ((FragmentComponent) generatedComponent()).getClass();
            ArticleDetailFragment fragment = (ArticleDetailFragment) this;
        }
    }
}
