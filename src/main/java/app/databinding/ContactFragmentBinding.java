/*
 * Holds the contact screen's four views in public final fields that the constructor sets once;
 * nothing here inflates or looks up views.
 */
package app.databinding;

import android.widget.ImageView;

import com.solletor.appui.widget.AppTextView;

/** The views of the contact screen (layout 2131558641) that ContactFragment uses. */
public final class ContactFragmentBinding {
    public final AppTextView whatsappButton;
    public final AppTextView helpButton;
    public final ImageView closeButton;
    public final AppTextView titleView;

    /**
     * Three parameters share the type AppTextView, so passing them out of order still compiles but
     * binds the wrong view.
     */
    public ContactFragmentBinding(AppTextView whatsappButton, AppTextView helpButton, ImageView closeButton, AppTextView titleView) {
        this.whatsappButton = whatsappButton;
        this.helpButton = helpButton;
        this.closeButton = closeButton;
        this.titleView = titleView;
    }
}
