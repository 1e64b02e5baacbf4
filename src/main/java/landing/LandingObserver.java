package landing;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.solletor.tabibipatients.uidoctor.LandingActivity;

import activitybinding.LandingBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * The doctor landing's badge observers, one per DoctorLandingVM count: kind 0 puts the
 * discussions mark on the discussions tab, kind 1 the count of chats with new messages on the
 * messages tab, kind 2 the count of consultations with new patient messages on the home tab.
 * A count of 0 or none removes the badge, as the patient landing's LandingBadgeAction does.
 */
public final class LandingObserver extends Lambda implements Function1 {
    public final LandingActivity activity;
    public final int kind;

    public LandingObserver(LandingActivity activity, int kind) {
        super(1);
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer count = (Integer) obj;
        int itemId = this.kind == 0 ? 2131362607 : this.kind == 1 ? 2131362609 : LandingActivity.DEFAULT_TAB;
        LandingBinding binding = this.activity.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        BottomNavigationView bar = (BottomNavigationView) binding.bottomBar;
        if (count == null || count.intValue() <= 0) {
            bar.removeBadge(itemId);
        } else if (this.kind == 0) {
            // The discussions tab shows a plain dot: the loader only tells that there are some.
            bar.getOrCreateBadge(itemId).clearNumber();
        } else {
            bar.getOrCreateBadge(itemId).setNumber(count.intValue());
        }
        return Unit.INSTANCE;
    }
}
