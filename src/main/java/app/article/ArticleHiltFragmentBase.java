/*
 * Gives an abstract base fragment its Dagger Hilt plumbing: a context wrapper tied to the
 * fragment, a lazily built component manager and a one-time injection step on attach. getContext,
 * both onAttach overloads and the layout inflater all use the wrapped context, which
 * initComponentContext creates on first need. The concrete subclass must be an ArticleTabFragment,
 * because the injection step casts to it.
 */
package app.article;

import app.injection.BaseFragment;
import app.read.options.ViewUtils;
import app.ui.util.CoroutineUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import android.content.ContextWrapper;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class ArticleHiltFragmentBase extends BaseFragment implements GeneratedComponentManager {
    /**
     * Created once around the base context and reused for the rest of this instance's life.
     */
    public ContextWrapper componentContext;
    public boolean disableContextCheck;
    /**
     * Volatile so that the double-checked creation in generatedComponent hands other threads a
     * fully built manager.
     */
    public volatile FragmentComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Shared by both onAttach overloads, so the injection block runs at most once per instance
     * even if attach repeats.
     */
    public boolean injected = false;

    public final void initComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // hilt-android 2.38.1 has no FragmentGetContextFix; the app sets no flag, where it answers false.
            this.disableContextCheck = false;
        }
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked creation of the component manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Returns null while the fragment has no base context, so callers never get a wrapper
        // built around null.
        if (super.getContext() == null && !this.disableContextCheck) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return CoroutineUtils.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        // super.onAttach runs first so that the base context exists before initComponentContext
        // wraps it.
        super.onAttach(context);
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ArticleComponent component = (ArticleComponent) generatedComponent();
        ArticleTabFragment fragment = (ArticleTabFragment) this;
        // Throws NullPointerException if the component is null; no other call is made on it here.
        component.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated for this fragment get the wrapped context instead of the plain inflater
        // context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper hiltFragmentContextWrapper = this.componentContext;
        // The condition is false only when a wrapper already exists and its activity differs from
        // this one, which is the reattach-to-another-activity case the message names.
        ViewUtils.checkState(hiltFragmentContextWrapper == null || FragmentComponentManager.findActivity(hiltFragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ArticleComponent component = (ArticleComponent) generatedComponent();
        ArticleTabFragment fragment = (ArticleTabFragment) this;
        component.getClass();
    }
}
