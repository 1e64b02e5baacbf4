/*
 * Hilt plumbing for a fragment that is cast to ArticleCreateFragment on attach. It builds the
 * fragment's component manager on first use and wraps the host context and layout inflater, so
 * lookups and inflated views made through the fragment see that component. It runs the injection
 * step once when the fragment attaches. The wrapped context is made from the base context on first
 * need and then reused.
 */
package app.article2;

import app.injection.BaseFragment;

import app.read.options.ViewUtils;

import app.ui.util.CoroutineUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;
import android.content.ContextWrapper;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class HiltArticleEditBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * volatile, so a manager created under componentLock by one thread is fully seen by the
     * unlocked first check in another.
     */
    public volatile FragmentComponentManager componentManager;
    public ContextWrapper componentContext;
    /**
     * Cleared whenever a new wrapper is made; getContext returns null only while the base context
     * is null and this flag is false.
     */
    public boolean contextInjected;
    public final Object componentLock = new Object();
    /**
     * Keeps the injection step to one run, even though both onAttach overloads reach it.
     */
    public boolean injected = false;

    public final void ensureComponentContext() {
        if (this.componentContext == null) {
            // Uses super.getContext(), the base context, because this class's getContext calls
            // back into this method.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.contextInjected = false;
        }
    }

    // Creates the component manager once, with double-checked locking.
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
        // Before attach there is no base context, so callers get null instead of a wrapper built
        // on nothing.
        if (super.getContext() == null && !this.contextInjected) {
            return null;
        }
        ensureComponentContext();
        return this.componentContext;
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltFragmentContextWrapper = this.componentContext;
        // A wrapper made for one activity must not serve another. If this fragment instance is
        // attached again to a different activity, checkState fails with the message given.
        ViewUtils.checkState(hiltFragmentContextWrapper == null || FragmentComponentManager.findActivity(hiltFragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ArticleCreateInjector injector = (ArticleCreateInjector) generatedComponent();
            ArticleCreateFragment fragment = (ArticleCreateFragment) this;
            injector.getClass();
        }
    }

    @Override
    public final void onAttach(Context context) {
        // In androidx, Fragment.onAttach(Context) also calls onAttach(Activity) when hosted by an
        // activity, so both overloads can run on one attach; the injected flag keeps the injection
        // step single.
        super.onAttach(context);
        ensureComponentContext();
        if (!this.injected) {
            this.injected = true;
            ArticleCreateInjector injector = (ArticleCreateInjector) generatedComponent();
            ArticleCreateFragment fragment = (ArticleCreateFragment) this;
            injector.getClass();
        }
    }

    /** Called once the user has confirmed leaving the screen; a screen that then leaves overrides it. */
    public void onExitConfirmed() {
    }

    /** Leaves the screen: its activity finishes (nothing without one). */
    public final void exit() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a component context wrapper, so views inflated for this
        // fragment can reach its Hilt component.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }
}
