package app.article2;

import androidx.lifecycle.p_2;
import androidx.lifecycle.q0_2;
import androidx.lifecycle.t0_2;

import app.clinic.form.ClinicFormFragment;
import app.discuss.DiscussCreateFragment;
import app.discuss.DiscussDetailFragment;
import app.discuss.DiscussListFragment;
import app.injection.BaseFragment;

import m7.e_2;
import m7.n_2;

import y7.a_2;

import z7.l_2;

// Depending on classId, resolves the view-model factory for a fragment's owner or handles back navigation.
public final class ViewModelFactoryLambda extends l_2 implements a_2 {
    /**
     * classId picks the branch in invoke. Ids 0, 1, 2, 4 and 6, and any other value, resolve a
     * view-model factory and need target to be an e_2. Ids 3 and 5 handle back navigation and need
     * target to be the matching fragment.
     */
    public final int classId;
    public final BaseFragment fragment;
    public final Object target;

    public ViewModelFactoryLambda(int classId, BaseFragment fragment, Object target) {
        super(0);
        this.classId = classId;
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // Factory branches return a q0_2. The back-navigation branches break out of the switch and
        // return n_2.a.
        e_2 lazyInitializer;
        switch (this.classId) {
            case 0: {
                // The cast of fragment in each branch must match classId. For example, id 0 with
                // anything but an ArticleListFragment throws ClassCastException.
                lazyInitializer = (e_2) this.target;
                t0_2 owner = (t0_2) lazyInitializer.getValue();
                // If the lazily resolved owner is not a p_2, it offers no factory. The fragment's
                // own default factory is used instead.
                p_2 factoryOwner = owner instanceof p_2 ? (p_2) owner : null;
                q0_2 defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                return defaultViewModelProviderFactory == null ? ((ArticleListFragment) this.fragment).getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
            }
            case 1: {
                lazyInitializer = (e_2) this.target;
                t0_2 owner = (t0_2) lazyInitializer.getValue();
                p_2 factoryOwner = owner instanceof p_2 ? (p_2) owner : null;
                q0_2 defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                return defaultViewModelProviderFactory == null ? ((ArticleEditFragment) this.fragment).getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
            }
            case 2: {
                lazyInitializer = (e_2) this.target;
                t0_2 owner = (t0_2) lazyInitializer.getValue();
                p_2 factoryOwner = owner instanceof p_2 ? (p_2) owner : null;
                q0_2 defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory == null) {
                    defaultViewModelProviderFactory = ((ClinicFormFragment) this.fragment).getDefaultViewModelProviderFactory();
                }
                // Only this branch checks the result with k_2.e before returning it. The other
                // factory branches return without that check.
                z7.k_2.e(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
            case 3:
                // The activity is only reached when canGoBack allows it. A detached fragment has
                // no activity, so nothing happens.
                if (this.fragment.canGoBack()) {
                    androidx.activity.k_2 activity = ((DiscussCreateFragment) this.target).getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                break;
            case 4: {
                lazyInitializer = (e_2) this.target;
                t0_2 owner = (t0_2) lazyInitializer.getValue();
                p_2 factoryOwner = owner instanceof p_2 ? (p_2) owner : null;
                q0_2 defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                return defaultViewModelProviderFactory == null ? ((DiscussCreateFragment) this.fragment).getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
            }
            case 5:
                if (this.fragment.canGoBack()) {
                    androidx.activity.k_2 activity2 = ((DiscussDetailFragment) this.target).getActivity();
                    if (activity2 != null) {
                        activity2.onBackPressed();
                    }
                }
                break;
            case 6: {
                lazyInitializer = (e_2) this.target;
                t0_2 owner = (t0_2) lazyInitializer.getValue();
                p_2 factoryOwner = owner instanceof p_2 ? (p_2) owner : null;
                q0_2 defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                return defaultViewModelProviderFactory == null ? ((DiscussDetailFragment) this.fragment).getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
            }
            // Every id not listed above lands here, including negative ones and 7 or more. The
            // fragment is then cast as a DiscussListFragment.
            default: {
                lazyInitializer = (e_2) this.target;
                t0_2 owner = (t0_2) lazyInitializer.getValue();
                p_2 factoryOwner = owner instanceof p_2 ? (p_2) owner : null;
                q0_2 defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                return defaultViewModelProviderFactory == null ? ((DiscussListFragment) this.fragment).getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
            }
        }
        // Reached only from the back-navigation branches 3 and 5.
        return n_2.a;
    }
}
