package app.views;

import android.view.View;

/**
 * Views of a list screen with a back button, a list and pull-to-refresh (the medal history
 * screen). kind only tags the instance.
 */
public final class ClinicListBinding {
    public final View back;
    public final View recyclerView;
    public final View refreshLayout;
    public final int kind;

    public ClinicListBinding(View back, View recyclerView, View refreshLayout, int kind) {
        this.back = back;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.kind = kind;
    }
}
