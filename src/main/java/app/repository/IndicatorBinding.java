/*
 * Inflates the circle_indicator layout and keeps its root and its indicator view, so callers reach
 * both without a second lookup.
 */
package app.repository;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.solletor.tabibipatients.R;

/** CircleIndicatorView's content (layout circle_indicator): the root and the spinning icon. */
public final class IndicatorBinding {
    public final View root;
    public final View indicator;

    private IndicatorBinding(View root) {
        this.root = root;
        this.indicator = root.findViewById(R.id.indicator);
    }

    public static IndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false returns the layout's own root, so root is that view even
        // after it is added to the parent.
        View root = inflater.inflate(R.layout.circle_indicator, parent, false);
        if (attachToParent) parent.addView(root);
        return new IndicatorBinding(root);
    }

    public View getRoot() {
        return root;
    }
}
