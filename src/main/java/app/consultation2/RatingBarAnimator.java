/*
 * Runs the later steps of the rating bar pulse started by the rate dialog's submit check. Kind 0
 * shrinks the bar to 0.9 over 110 ms and then chains kind 1. Kind 1 restores the scale to 1.0 over
 * another 110 ms.
 */
package app.consultation2;

import androidx.appcompat.widget.AppCompatRatingBar;

public final class RatingBarAnimator implements Runnable {
    public final int kind;
    public final RateDoctorDialogFragment fragment;

    public RatingBarAnimator(RateDoctorDialogFragment rateDoctorDialogFragment, int i) {
        this.kind = i;
        this.fragment = rateDoctorDialogFragment;
    }

    @Override
    public final void run() {
        // Both steps read the fragment's binding when they run, so the binding must still be set
        // when each animation ends.
        switch (this.kind) {
            case 0:
                // Shrinks the bar, then hands over to the step that restores its size.
                AppCompatRatingBar appCompatRatingBar = (AppCompatRatingBar) this.fragment.binding.ratingBar;
                appCompatRatingBar.animate().scaleX(0.9f).scaleY(0.9f).setDuration(110L).withEndAction(new RatingBarAnimator(this.fragment, 1)).start();
                break;
            default:
                AppCompatRatingBar appCompatRatingBar2 = (AppCompatRatingBar) this.fragment.binding.ratingBar;
                appCompatRatingBar2.animate().scaleX(1.0f).scaleY(1.0f).setDuration(110L).start();
                break;
        }
    }
}
