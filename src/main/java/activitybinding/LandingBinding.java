package activitybinding;

import android.view.View;

/**
 * The doctor landing's view binding (layout activity_main): the bottom navigation, the two
 * foreground views and the pager. LandingActivity.onViewReady fills it after finding each view.
 */
public final class LandingBinding {
    public View bottomBar;
    public View landingForgroundView;
    public View landingForgroundView2;
    public View pager;
}
