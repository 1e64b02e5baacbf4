package app.contact;

import androidx.lifecycle.q0_2;
import androidx.lifecycle.s0_2;

/**
 * Supplies the activity's view model store (kind 0), its creation extras (kind 1) and its factory
 * (any other kind). AuthVM is therefore scoped to the activity, not to the fragment.
 */
public final class ActivityOwnerProvider extends z7.l_2 implements y7.a_2 {
    public final int kind;
    public final OtpFragment fragment;

    public ActivityOwnerProvider(OtpFragment otpFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = otpFragment;
    }

    @Override
    public final Object invoke() {
        // requireActivity() throws if the fragment is not attached, so these must only be invoked
        // while it is.
        switch (this.kind) {
            case 0:
                s0_2 viewModelStore = this.fragment.requireActivity().getViewModelStore();
                z7.k_2.e(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 1:
                P1.b_2 defaultViewModelCreationExtras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
                z7.k_2.e(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                q0_2 defaultViewModelProviderFactory = this.fragment.requireActivity().getDefaultViewModelProviderFactory();
                z7.k_2.e(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
