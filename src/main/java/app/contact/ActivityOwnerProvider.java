/*
 * Supplies the host activity's ViewModel store, its default creation extras or its default
 * factory, depending on kind, so a ViewModel lazy built in a fragment resolves against the
 * activity. OtpFragment makes one instance for each of kinds 0, 1 and 2 and hands all three to its
 * ViewModel delegate, which calls invoke when the ViewModel is first needed. Every path goes
 * through requireActivity, so invoke fails if the fragment is not attached at that moment.
 */
package app.contact;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityOwnerProvider extends Lambda implements Function0 {
    public final int kind;
    public final androidx.fragment.app.Fragment fragment;

    public ActivityOwnerProvider(androidx.fragment.app.Fragment otpFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = otpFragment;
    }

    @Override
    public final Object invoke() {
        // Any kind other than 0 or 1 falls into the default branch and yields the factory, so kind
        // 2 and anything higher behave alike.
        switch (this.kind) {
            case 0:
                ViewModelStore viewModelStore = this.fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                CreationExtras defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
