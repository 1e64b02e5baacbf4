package bindings;

import android.view.View;

/**
 * A two-view binding; kind 16 is CloseImage's (the close button over the image).
 */
public final class ClinicListBinding {
    public final int kind;
    public final View closeButton;
    public final View image;

    public ClinicListBinding(int kind, View closeButton, View image) {
        this.kind = kind;
        this.closeButton = closeButton;
        this.image = image;
    }
}
