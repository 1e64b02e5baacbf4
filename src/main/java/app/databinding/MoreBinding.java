/*
 * Holds the seven row layouts of the More tab in public final fields, set once by the constructor
 * and read directly by the screen.
 */
package app.databinding;

import android.widget.LinearLayout;

/** The views of the patient More tab (layout "more") that profile/MoreFragment keeps. */
public final class MoreBinding {

    public final LinearLayout logoutLay;
    public final LinearLayout deleteLay;
    public final LinearLayout aboutLay;
    public final LinearLayout moreHelpLay;
    public final LinearLayout moreLangLay;
    public final LinearLayout otherLay;
    public final LinearLayout rateLay;

    /**
     * Every parameter is a LinearLayout, so a swapped argument compiles silently and wires a row's
     * click to the wrong field; keep the order logoutLay through rateLay.
     */
    public MoreBinding(LinearLayout logoutLay, LinearLayout deleteLay, LinearLayout aboutLay,
            LinearLayout moreHelpLay, LinearLayout moreLangLay, LinearLayout otherLay, LinearLayout rateLay) {
        this.logoutLay = logoutLay;
        this.deleteLay = deleteLay;
        this.aboutLay = aboutLay;
        this.moreHelpLay = moreHelpLay;
        this.moreLangLay = moreLangLay;
        this.otherLay = otherLay;
        this.rateLay = rateLay;
    }
}
