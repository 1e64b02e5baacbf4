package app.article;

import app.injection.BaseFragment;
import app.read.options.ViewUtils;
import app.ui.util.CoroutineUtils;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.q0_2;

/**
 * Wraps the fragment context, creates one component manager and injects at most once per instance.
 */
public abstract class HiltFragmentBase extends BaseFragment implements D6.b_2 {
    public B6.i componentContext;
    public boolean disableContextCheck;
    public volatile B6.g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initComponentContext() {
        // Only the first call wraps; disableContextCheck is taken from the base context at that
        // moment.
        if (this.componentContext == null) {
            this.componentContext = new B6.i(super.getContext(), this);
            this.disableContextCheck = w7.a_2.d(super.getContext());
        }
    }

    /**
     * The volatile field makes this pattern publish a fully built manager; at most one is ever
     * created.
     */
    @Override
    public final Object a() {
        // Double-checked creation of the component manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new B6.g_2(this);
                }
            }
        }
        return this.componentManager.a();
    }

    @Override // androidx.fragment.app.Fragment
    public final Context getContext() {
        // Unattached, this returns null unless disableContextCheck is set; otherwise always the
        // wrapper, never the raw context.
        if (super.getContext() == null && !this.disableContextCheck) {
            return null;
        }
        initComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public final q0_2 getDefaultViewModelProviderFactory() {
        return CoroutineUtils.wrapViewModelFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Context context) {
        super.onAttach(context);
        initComponentContext();
        // androidx runs both onAttach overloads for one attach; this flag limits injection to the
        // first.
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentComponent component = (FragmentComponent) a();
        // Throws ClassCastException unless the concrete fragment is an InjectedFragment.
        InjectedFragment fragment = (InjectedFragment) this;
        component.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new B6.i(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        B6.i hiltFragmentContextWrapper = this.componentContext;
        // Fails when an earlier wrapper belongs to another activity, meaning the fragment outlived
        // its activity.
        ViewUtils.checkState(hiltFragmentContextWrapper == null || B6.g_2.c(hiltFragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        FragmentComponent component = (FragmentComponent) a();
        InjectedFragment fragment = (InjectedFragment) this;
        component.getClass();
    }
}
