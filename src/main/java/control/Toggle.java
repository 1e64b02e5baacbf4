package control;

/**
 * Written from its caller (app.ui.gallery.BooleanCallback's default variant, which turns it on only
 * while its flag is off and its supplier answers true): something that can be switched on and off.
 */
public interface Toggle {
    void setEnabled(boolean enabled);
}
