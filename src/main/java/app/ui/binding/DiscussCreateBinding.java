/*
 * Gathers the create-discussion screen's views into one object of final fields: the header, the
 * attachment list, the back and submit buttons, the styled text input with its toolbar, and a row
 * of category icons.
 */
package app.ui.binding;

import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.solletor.tabibipatients.ui.widget.AnnotationEditText;
import com.solletor.tabibipatients.ui.widget.AnnotationTextView;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;
import com.solletor.tabibipatients.ui.widget.TextStyleToolBarView;

/** The create-discussion screen's 15 views (layout 2131558490), as DiscussCreateFragment binds them. */
public final class DiscussCreateBinding {
    public final ImageView headerImage;
    public final AnnotationTextView headerText;
    public final RecyclerView attachmentsRecycler;
    public final ImageView backButton;
    public final AppProgressButton submitButton;
    /**
     * discussEditText is an AnnotationEditText and headerText an AnnotationTextView; both are app
     * widgets rather than a plain EditText and TextView.
     */
    public final AnnotationEditText discussEditText;
    public final TextInputLayout textInputLayout;
    public final TextStyleToolBarView textStyleToolBar;
    /**
     * Six ImageView fields hold the categories. containerLayout sits between categoryRed and
     * categoryCyan, in both the field order and the argument order.
     */
    public final ImageView categoryBlue;
    public final ImageView categoryOrange;
    public final ImageView categoryPurple;
    public final ImageView categoryRed;
    public final ConstraintLayout containerLayout;
    public final ImageView categoryCyan;
    public final ImageView categoryDefault;

    /**
     * Each argument is stored as given, without checks. Because eight parameters are ImageView, a
     * misordered call still compiles and mixes up the header, back and category icons.
     */
    public DiscussCreateBinding(ImageView headerImage, AnnotationTextView headerText, RecyclerView attachmentsRecycler,
            ImageView backButton, AppProgressButton submitButton, AnnotationEditText discussEditText,
            TextInputLayout textInputLayout, TextStyleToolBarView textStyleToolBar, ImageView categoryBlue,
            ImageView categoryOrange, ImageView categoryPurple, ImageView categoryRed, ConstraintLayout containerLayout,
            ImageView categoryCyan, ImageView categoryDefault) {
        this.headerImage = headerImage;
        this.headerText = headerText;
        this.attachmentsRecycler = attachmentsRecycler;
        this.backButton = backButton;
        this.submitButton = submitButton;
        this.discussEditText = discussEditText;
        this.textInputLayout = textInputLayout;
        this.textStyleToolBar = textStyleToolBar;
        this.categoryBlue = categoryBlue;
        this.categoryOrange = categoryOrange;
        this.categoryPurple = categoryPurple;
        this.categoryRed = categoryRed;
        this.containerLayout = containerLayout;
        this.categoryCyan = categoryCyan;
        this.categoryDefault = categoryDefault;
    }
}
