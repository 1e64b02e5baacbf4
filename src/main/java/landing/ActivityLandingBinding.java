package landing;

import android.view.View;

import com.solletor.tabibipatients.R;

/**
 * One rating preview row of the doctor profile (missing; written from MedalsObserver, which fills
 * it from a RateUi): the row, the rater's name and avatar, the comment, the date and the stars.
 */
public final class ActivityLandingBinding {
    public final View rootLayout;
    public final View avatarImage;
    public final View nameText;
    public final View commentText;
    public final View dateText;
    public final View ratingBar;

    public ActivityLandingBinding(View rootLayout, View avatarImage, View nameText, View commentText, View dateText, View ratingBar) {
        this.rootLayout = rootLayout;
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.commentText = commentText;
        this.dateText = dateText;
        this.ratingBar = ratingBar;
    }

    public static ActivityLandingBinding bind(View root) {
        return new ActivityLandingBinding(root, root.findViewById(R.id.rate_row_avatar), root.findViewById(R.id.rate_row_name),
                root.findViewById(R.id.rate_row_comment), root.findViewById(R.id.rate_row_date), root.findViewById(R.id.rate_row_stars));
    }
}
