package app.lambdas;

import app.callbacks.ConsultationListFragment;

import com.google.android.material.badge.BadgeDrawable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A screen's observer body, the kind selecting it (missing; written from its caller). Kind 2: the
 * consultation list's count of in-progress consultations with new patient messages
 * (ConsultationListVM.patientMessageCount) on the list's badge, shown with the number while it is
 * above 0, hidden otherwise, as the doctor home's tab badge does (HomeUiUpdater 0).
 */
public final class FragmentLambda extends Lambda implements Function1 {
    public final int kind;
    public final Object owner;

    public FragmentLambda(Object owner, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        BadgeDrawable badge = ((ConsultationListFragment) this.owner).loaderHelper;
        Integer count = (Integer) value;
        if (badge != null) {
            if (count != null && count > 0) {
                badge.setNumber(count);
                badge.setVisible(true, false);
            } else {
                badge.setVisible(false, false);
            }
        }
        return Unit.INSTANCE;
    }
}
