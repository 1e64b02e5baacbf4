/*
 * A plain data holder for one tab; select hands the tab to its parent TabLayout and fails when no
 * parent is set.
 */
package app.ui.tabs;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

public final class Tab {

    public Drawable icon;
    public View customView;
    public CharSequence text;
    public CharSequence contentDescription;
    public int position;
    public TabView tabView;
    public TabLayout parent;

    public final void select() {
        TabLayout parent = this.parent;
        // An unattached tab throws IllegalArgumentException rather than being ignored.
        if (parent != null) {
            parent.g(this);
        } else {
            throw new IllegalArgumentException("Tab not attached to a TabLayout");
        }
    }
}
