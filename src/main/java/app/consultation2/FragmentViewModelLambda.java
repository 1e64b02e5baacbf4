/*
 * Provides a Function0 tied to ConsultationAssignToDoctorFragment. Kind 0 calls the view model's
 * retry() and serves as the list indicator's callback, while any other kind returns the fragment
 * itself, as the constructor uses with kind 1.
 */
package app.consultation2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelLambda extends Lambda implements Function0 {
    public final int kind;
    public final ConsultationAssignToDoctorFragment fragment;

    public FragmentViewModelLambda(ConsultationAssignToDoctorFragment fragment, int kind) {
        super(0);
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                this.fragment.getViewModel().retry();
                return Unit.INSTANCE;
            default:
                return fragment;
        }
    }
}
