package app.databinding;

import android.view.View;

/**
 * The view-binding role of the name ClinicListBinding in app.databinding: the pro welcome's
 * layout fragment_re (kind 22): its root, the close image and the button.
 */
public final class ClinicListBinding {

    public final View root;
    public final View imageView;
    public final View appButton;
    public final int kind;

    public ClinicListBinding(View root, View imageView, View appButton, int kind) {
        this.root = root;
        this.imageView = imageView;
        this.appButton = appButton;
        this.kind = kind;
    }
}
