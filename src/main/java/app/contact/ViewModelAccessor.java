/*
 * Supplies values to a LoginFragment through Kotlin's no-argument Function0. The kind field
 * chooses what invoke returns. Kind 2, kind 3 and any other value outside 0 to 3 return the
 * hosting activity's ViewModelStore, default CreationExtras and default ViewModelProvider.Factory,
 * the inputs for obtaining an activity-scoped ViewModel.
 */
package app.contact;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ViewModelAccessor extends Lambda implements Function0 {
    public final int kind;
    public final LoginFragment fragment;

    public ViewModelAccessor(LoginFragment loginFragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = loginFragment;
    }

    @Override
    public final Object invoke() {
        LoginFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // The result of isActivityActive is dropped and Unit is returned, so kinds 0 and 1
                // give callers nothing beyond the call's own effects.
                fragment.isActivityActive();
                return Unit.INSTANCE;
            case 1:
                fragment.isActivityActive();
                return Unit.INSTANCE;
            case 2:
                // requireActivity throws IllegalStateException when the fragment is not attached,
                // so kind 2 and above must only be invoked while it is.
                ViewModelStore viewModelStore = fragment.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            case 3:
                CreationExtras defaultViewModelCreationExtras = fragment.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            default:
                ViewModelProvider.Factory defaultViewModelProviderFactory = fragment.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
        }
    }
}
