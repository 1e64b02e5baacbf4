package app.lambdas;

import com.google.android.material.badge.BadgeDrawable;

import app.callbacks.ConsultationListFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The doctor's consultation list's observer of ConsultationListVM.patientMessageCount (kind 2):
 * how many of the doctor's consultations in progress have new patient messages, shown on the
 * second filter button's badge (ConsultationListFragment.loaderHelper, placed by LayoutListener 0)
 * and hidden at 0, as the patient's Consultations tab shows its count (DispatchLambda 11).
 */
public final class FragmentLambda extends Lambda implements Function1 {
    public final ConsultationListFragment fragment;
    public final int kind;

    public FragmentLambda(ConsultationListFragment fragment, int kind) {
        super(1);
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer num = (Integer) obj;
        // A null count is treated as 0, so it hides the badge.
        int count = num != null ? num.intValue() : 0;
        BadgeDrawable badge = this.fragment.loaderHelper;
        if (badge != null) {
            if (count > 0) {
                badge.setNumber(count);
                badge.setVisible(true, false);
            } else {
                badge.setVisible(false, false);
            }
        }
        return Unit.INSTANCE;
    }
}
