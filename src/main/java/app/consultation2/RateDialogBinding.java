/*
 * Groups the dialog's five views so its code can reach them by field. The constructor stores each
 * view as passed and performs no lookup or null check.
 */
package app.consultation2;

import android.view.View;

/** The rate dialog's views that RateDoctorDialogFragment uses after binding. */
public final class RateDialogBinding {
    /**
     * Every field is typed as plain View, so a caller casts it before using any widget-specific
     * methods.
     */
    public final View closeButton;
    public final View titleView;
    public final View ratingBar;
    public final View submitButton;
    public final View commentInput;

    public RateDialogBinding(View closeButton, View titleView, View ratingBar, View submitButton, View commentInput) {
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.ratingBar = ratingBar;
        this.submitButton = submitButton;
        this.commentInput = commentInput;
    }
}
