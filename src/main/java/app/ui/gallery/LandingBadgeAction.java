/*
 * One-argument callback bound to the landing activity, with two variants. Variant 0 shows or
 * removes a count badge on one bottom navigation item. Any other variant fills in a tutorial
 * target that points at the floating action button. Both read the activity's view binding and
 * throw UninitializedPropertyAccessException if it is not assigned yet.
 */
package app.ui.gallery;

import app.media.TutorialTarget;

import com.solletor.tabibipatients.ui.LandingActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import databinding.ActivityLandingBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LandingBadgeAction extends Lambda implements Function1 {
    public final int variant;
    public final LandingActivity activity;

    public LandingBadgeAction(LandingActivity landingActivity, int i) {
        super(1);
        this.variant = i;
        this.activity = landingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                Integer num = (Integer) obj;
                // A null count is treated as 0, so null or 0 removes the badge and 3 shows a badge
                // reading 3.
                int intValue = num == null ? 0 : num.intValue();
                LandingActivity landingActivity = this.activity;
                if (intValue > 0) {
                    ActivityLandingBinding activityLandingBinding = landingActivity.binding;
                    if (activityLandingBinding == null) {
                        // This is Kotlin's lateinit check: reading binding before it is assigned
                        // throws here.
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // getOrCreateBadge reuses an existing badge, so repeated counts update the
                    // same badge.
                    com.google.android.material.badge.BadgeDrawable badge = ((BottomNavigationView) activityLandingBinding.bottomNav).getOrCreateBadge(2131362606);
                    Intrinsics.checkNotNull(num);
                    badge.setNumber(num);
                } else {
                    ActivityLandingBinding activityLandingBinding2 = landingActivity.binding;
                    if (activityLandingBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    ((BottomNavigationView) activityLandingBinding2.bottomNav).removeBadge(2131362606);
                }
                return Unit.INSTANCE;
            default:
                TutorialTarget tutorialTarget = (TutorialTarget) obj;
                // The argument must be a non-null TutorialTarget; it is configured in place and
                // Unit is returned.
                Intrinsics.checkNotNullParameter(tutorialTarget, "$this$showCast");
                tutorialTarget.targetId = 23;
                LandingActivity landingActivity2 = this.activity;
                ActivityLandingBinding activityLandingBinding3 = landingActivity2.binding;
                if (activityLandingBinding3 != null) {
                    // The view is taken from the binding, so the target is whichever fab is
                    // currently bound.
                    tutorialTarget.view = (FloatingActionButton) activityLandingBinding3.fab;
                    tutorialTarget.title = landingActivity2.getString(2131886838);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
        }
    }
}
