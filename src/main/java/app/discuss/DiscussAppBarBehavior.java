package app.discuss;

import com.google.android.material.appbar.AppBarLayout;

/**
 * The detail screen's app bar drag callback: the header moves only with the list's scroll, never
 * by dragging the bar itself.
 */
public final class DiscussAppBarBehavior extends AppBarLayout.Behavior.DragCallback {
    @Override
    public boolean canDrag(AppBarLayout appBarLayout) {
        return false;
    }
}
