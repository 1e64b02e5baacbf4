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
 * Same attach and injection rules as HiltFragmentBase, but through ArticleComponent and for
 * ArticleTabFragment.
 */
public abstract class ArticleHiltFragmentBase extends BaseFragment implements D6.b_2 {
    public B6.i componentContext;
    public boolean disableContextCheck;
    public volatile B6.g_2 componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public final void initComponentContext() {
        // Only the first call wraps; disableContextCheck reflects the base context present at that
        // call.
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
        // Returns null while unattached unless disableContextCheck is set; otherwise always the
        // wrapper.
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
        // Both onAttach overloads run for a single attach; the flag keeps injection to one pass.
        if (this.injected) {
            return;
        }
        this.injected = true;
        ArticleComponent component = (ArticleComponent) a();
        // The cast throws unless this is an ArticleTabFragment.
        ArticleTabFragment fragment = (ArticleTabFragment) this;
        component.getClass();
    }

    @Override // androidx.fragment.app.Fragment
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater layoutInflaterOnGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated here get a context wrapping this fragment instead of the plain inflater
        // context.
        return layoutInflaterOnGetLayoutInflater.cloneInContext(new B6.i(layoutInflaterOnGetLayoutInflater, this));
    }

    @Override // androidx.fragment.app.Fragment
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        B6.i hiltFragmentContextWrapper = this.componentContext;
        // Fails when an earlier wrapper belongs to a different activity, meaning the fragment
        // outlived its activity.
        ViewUtils.checkState(hiltFragmentContextWrapper == null || B6.g_2.c(hiltFragmentContextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initComponentContext();
        if (this.injected) {
            return;
        }
        this.injected = true;
        ArticleComponent component = (ArticleComponent) a();
        ArticleTabFragment fragment = (ArticleTabFragment) this;
        component.getClass();
    }
}
