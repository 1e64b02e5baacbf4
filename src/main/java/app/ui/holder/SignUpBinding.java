package app.ui.holder;

import android.widget.ImageView;
import android.widget.ScrollView;

import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;

/** The sign-up screen's view binding: background, scroll view, indicator, title and the form. */
public final class SignUpBinding {
    public final ImageView backgroundImage;
    public final ScrollView scrollView;
    public final LinearIndicatorView indicatorView;
    public final AppTextView titleView;
    /** The form's binding (app.ui.binding.ConsultationBinding). */
    public final Object content;

    /** kind is the R8 merge kind the caller passes (11 for the sign-up screen). */
    public SignUpBinding(ImageView backgroundImage, ScrollView scrollView, LinearIndicatorView indicatorView,
                         AppTextView titleView, Object content, int kind) {
        this.backgroundImage = backgroundImage;
        this.scrollView = scrollView;
        this.indicatorView = indicatorView;
        this.titleView = titleView;
        this.content = content;
    }
}
