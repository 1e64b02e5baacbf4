package viewmodels;

import android.view.View;

/**
 * The view binding of the messages tab (kind 8): empty text, floating button, indicator, list and
 * refresh layout.
 */
public final class ViewModelLazy {
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final View fifthView;
    public final int kind;

    public ViewModelLazy(View firstView, View secondView, View thirdView, View fourthView, View fifthView, int kind) {
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.kind = kind;
    }
}
