/*
 * Provides one Function0 that does one of four jobs for a CreateConsultationFragment, chosen by
 * kind. Kind 0 finishes the host activity with Activity.RESULT_OK (-1). Kinds 1 and 2 return the
 * activity's ViewModelStore and default creation extras, and every other kind returns the
 * activity's default view model factory. View models resolved through kinds 1 to 3 are therefore
 * scoped to the activity rather than the fragment.
 */
package app.consultation2;

import android.app.Activity;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FragmentLambda extends Lambda implements Function0 {
    public final int kind;
    public final CreateConsultationFragment owner;

    public FragmentLambda(CreateConsultationFragment owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                Fragment fragment = this.owner;
                Activity activity = fragment.getActivity();
                // Skips an activity that is already finishing. With no activity at all it
                // continues, but both calls below are null-guarded.
                if (activity == null || !activity.isFinishing()) {
                    Activity activity2 = fragment.getActivity();
                    if (activity2 != null) {
                        activity2.setResult(-1);
                    }
                    Activity activity3 = fragment.getActivity();
                    if (activity3 != null) {
                        activity3.finish();
                    }
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // requireActivity() throws IllegalStateException if the fragment is detached, and
                // so do the other two branches.
                ViewModelStore viewModelStore = owner.requireActivity().getViewModelStore();
                Intrinsics.checkNotNullExpressionValue(viewModelStore, "requireActivity().viewModelStore");
                return viewModelStore;
            }
            case 2: {
                CreationExtras defaultViewModelCreationExtras = owner.requireActivity().getDefaultViewModelCreationExtras();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelCreationExtras, "requireActivity().defaultViewModelCreationExtras");
                return defaultViewModelCreationExtras;
            }
            // Covers every kind other than 0, 1 and 2.
            default: {
                ViewModelProvider.Factory defaultViewModelProviderFactory = owner.requireActivity().getDefaultViewModelProviderFactory();
                Intrinsics.checkNotNullExpressionValue(defaultViewModelProviderFactory, "requireActivity().defaultViewModelProviderFactory");
                return defaultViewModelProviderFactory;
            }
        }
    }
}
