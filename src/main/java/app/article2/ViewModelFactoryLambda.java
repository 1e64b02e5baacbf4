/*
 * Supplies, as a Kotlin no-argument function, either a ViewModelProvider.Factory for one of
 * several fragments or a back-navigation action, chosen by classId. Factory branches force the
 * lazy owner held in target and prefer that owner's own default factory, falling back to the
 * fragment's. Back branches press back on another fragment's activity, but only while this
 * fragment's activity is active. The casts of fragment and target must match the classId the
 * caller chose, or invoke throws ClassCastException.
 */
package app.article2;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.clinic.form.ClinicFormFragment;
import app.discuss.DiscussCreateFragment;
import app.discuss.DiscussDetailFragment;
import app.discuss.DiscussListFragment;
import app.injection.BaseFragment;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Depending on classId, resolves the view-model factory for a fragment's owner or handles back navigation.
public final class ViewModelFactoryLambda extends Lambda implements Function0 {
    /**
     * Factory branches are 0 for ArticleListFragment, 1 for ArticleEditFragment, 2 for
     * ClinicFormFragment, 4 for DiscussCreateFragment, 6 for DiscussDetailFragment, and any other
     * value outside 0 to 6 for DiscussListFragment. Values 3 and 5 are back actions.
     */
    public final int classId;
    /**
     * In factory branches this is the fallback factory source; in back branches it only answers
     * isActivityActive.
     */
    public final BaseFragment fragment;
    /**
     * For factory branches, a Lazy of the view-model store owner. For classIds 3 and 5, the
     * DiscussCreateFragment or DiscussDetailFragment whose activity handles back.
     */
    public final Object target;

    public ViewModelFactoryLambda(int classId, BaseFragment fragment, Object target) {
        super(0);
        this.classId = classId;
        this.fragment = fragment;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        Lazy lazyInitializer;
        switch (this.classId) {
            case 0: {
                lazyInitializer = (Lazy) this.target;
                // getValue forces the lazy owner here, on the first factory request. An owner
                // without a default factory, or one that returns null, leaves the fragment's own
                // factory in use. For example, ArticleEditFragment passes classId 1 with the
                // lazyState built in its constructor.
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyInitializer.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                return defaultViewModelProviderFactory == null ? ((ArticleListFragment) this.fragment).getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
            }
            case 1: {
                lazyInitializer = (Lazy) this.target;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyInitializer.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                return defaultViewModelProviderFactory == null ? ((ArticleEditFragment) this.fragment).getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
            }
            case 2: {
                lazyInitializer = (Lazy) this.target;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyInitializer.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                if (defaultViewModelProviderFactory == null) {
                    defaultViewModelProviderFactory = ((ClinicFormFragment) this.fragment).getDefaultViewModelProviderFactory();
                }
                // Unlike the other factory branches, this one checks the result for null, throwing
                // a Kotlin exception that carries the expression text.
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "(owner as? HasDefaultVie\u2026tViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
            case 3:
                // When the activity is not active, the back press is skipped; either way the
                // branch ends with Unit.
                if (this.fragment.isActivityActive()) {
                    androidx.fragment.app.FragmentActivity activity = ((DiscussCreateFragment) this.target).getActivity();
                    if (activity != null) {
                        activity.onBackPressed();
                    }
                }
                break;
            case 4: {
                lazyInitializer = (Lazy) this.target;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyInitializer.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                return defaultViewModelProviderFactory == null ? ((DiscussCreateFragment) this.fragment).getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
            }
            case 5:
                if (this.fragment.isActivityActive()) {
                    androidx.fragment.app.FragmentActivity activity2 = ((DiscussDetailFragment) this.target).getActivity();
                    if (activity2 != null) {
                        activity2.onBackPressed();
                    }
                }
                break;
            case 6: {
                lazyInitializer = (Lazy) this.target;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyInitializer.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                return defaultViewModelProviderFactory == null ? ((DiscussDetailFragment) this.fragment).getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
            }
            default: {
                lazyInitializer = (Lazy) this.target;
                ViewModelStoreOwner owner = (ViewModelStoreOwner) lazyInitializer.getValue();
                HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
                ViewModelProvider.Factory defaultViewModelProviderFactory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
                return defaultViewModelProviderFactory == null ? ((DiscussListFragment) this.fragment).getDefaultViewModelProviderFactory() : defaultViewModelProviderFactory;
            }
        }
        // Reached only by the two back branches, since every factory branch returns directly.
        return Unit.INSTANCE;
    }
}
