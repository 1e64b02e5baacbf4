package header;

import android.view.View;

/**
 * The doctor profile's header (missing; written from DetailScreenBinding and its callers): avatar,
 * name, clinic, consultation count and rating bar, looked up by DoctorProfileFragment.onViewCreated.
 */
public final class HeaderBinding {
    public final View avatarImage;
    public final View nameText;
    public final View clinicText;
    public final View consultationCountText;
    public final View ratingBar;

    public HeaderBinding(View avatarImage, View nameText, View clinicText, View consultationCountText, View ratingBar) {
        this.avatarImage = avatarImage;
        this.nameText = nameText;
        this.clinicText = clinicText;
        this.consultationCountText = consultationCountText;
        this.ratingBar = ratingBar;
    }
}
