/*
 * Re-syncs a TabView with one of its subviews whenever the observed view is laid out again,
 * passing the subview to updateForView only while it is VISIBLE; the layout coordinates are
 * ignored.
 */
package app.ui.tabs;

import android.view.View;

public final class TabViewLayoutChangeListener implements View.OnLayoutChangeListener {

    public final TabView tabView;
    public final View view;

    public TabViewLayoutChangeListener(TabView tabView, View view) {
        this.tabView = tabView;
        this.view = view;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        View subview = this.view;
        if (subview.getVisibility() == View.VISIBLE) {
            this.tabView.updateForView(subview);
        }
    }
}
