/*
 * Inflates the linear_indicator layout and keeps its root, progress bar and message text, so
 * callers can drive them directly.
 */
package app.repository;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.solletor.tabibipatients.R;

/** The view binding of LinearIndicatorView's layout: a progress bar and a message text. */
public final class LinearIndicatorBinding {
    public final FrameLayout root;
    public final ProgressBar progressBar;
    public final TextView messageText;

    private LinearIndicatorBinding(FrameLayout root, ProgressBar progressBar, TextView messageText) {
        this.root = root;
        this.progressBar = progressBar;
        this.messageText = messageText;
    }

    public static LinearIndicatorBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.linear_indicator, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since the view is added by
            // hand after inflating.
            parent.addView(view);
        }
        // The layout's root must be a FrameLayout or the cast throws.
        return new LinearIndicatorBinding((FrameLayout) view, view.findViewById(R.id.progressBar), view.findViewById(R.id.messageText));
    }
}
