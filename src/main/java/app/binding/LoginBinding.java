package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.solletor.appui.widget.AppEditText;
import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;

/** The views of the sign-in screen (layout 2131558522) that LoginFragment binds by id. */
public final class LoginBinding {
    public final View countryFlag;
    public final View countryText;
    public final View errorText;
    public final View loadAnimation;
    public final View gmailButton;
    public final View mobileLayout;
    public final View mobileEdit;
    public final View nextButton;
    public final View privacyCheckbox;
    public final View privacyText;

    public LoginBinding(ImageView countryFlag, AppTextView countryText, AppTextView errorText, LottieAnimationView loadAnimation,
            MaterialButton gmailButton, LinearLayout mobileLayout, AppEditText mobileEdit, AppProgressButton nextButton,
            MaterialCheckBox privacyCheckbox, AppTextView privacyText) {
        this.countryFlag = countryFlag;
        this.countryText = countryText;
        this.errorText = errorText;
        this.loadAnimation = loadAnimation;
        this.gmailButton = gmailButton;
        this.mobileLayout = mobileLayout;
        this.mobileEdit = mobileEdit;
        this.nextButton = nextButton;
        this.privacyCheckbox = privacyCheckbox;
        this.privacyText = privacyText;
    }
}
