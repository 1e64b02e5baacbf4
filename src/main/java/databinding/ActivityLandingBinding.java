package databinding;

import android.view.View;

/**
 * The patient landing's view binding (layout 2131558516): the bottom navigation, the FAB, the two
 * reveal overlays, the pager and the root coordinator. kind is the index R8 gave this layout among
 * the bindings merged under this shape.
 */
public final class ActivityLandingBinding {

    public final View bottomNav;
    public final View fab;
    public final View foregroundView;
    public final View foregroundView2;
    public final View pager;
    public final View coordinator;
    public final int kind;

    public ActivityLandingBinding(View bottomNav, View fab, View foregroundView, View foregroundView2, View pager,
            View coordinator, int kind) {
        this.bottomNav = bottomNav;
        this.fab = fab;
        this.foregroundView = foregroundView;
        this.foregroundView2 = foregroundView2;
        this.pager = pager;
        this.coordinator = coordinator;
        this.kind = kind;
    }
}
