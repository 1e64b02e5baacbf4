/*
 * Holds the views of one of two screens in one object. The first constructor fills the ten sign-in
 * fields and leaves the ten symptom-form fields null. The second fills the symptom-form fields and
 * sets every sign-in field to null. So the constructor that built an instance decides which group
 * is set, and a caller should read only its own screen's group.
 */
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

/**
 * The views of the sign-in screen (layout 2131558522) that LoginFragment binds by id; the same name
 * also holds the symptom form's views (layout 2131558467, SymptomFormFragment).
 */
public final class LoginBinding {
    /**
     * The fields are typed View though the constructor takes specific widgets, so a caller must
     * cast (for example to AppTextView) before using widget methods such as setText.
     */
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

    /**
     * These fields are not final, so they stay null after the sign-in constructor and can be
     * reassigned after construction.
     */
    public View symptomLayout;
    public View symptomIndicator;
    public View symptomInput;
    public View durationLayout;
    public View durationIndicator;
    public View durationInput;
    public View stateLayout;
    public View stateIndicator;
    public View stateInput;
    public View submitButton;

    /** The symptom form. */
    public LoginBinding(View symptomLayout, View symptomIndicator, View symptomInput, View durationLayout, View durationIndicator,
            View durationInput, View stateLayout, View stateIndicator, View stateInput, View submitButton) {
        // Java requires each final field to be assigned in every constructor, so a symptom-form
        // instance explicitly gets null for every sign-in view.
        this.countryFlag = null;
        this.countryText = null;
        this.errorText = null;
        this.loadAnimation = null;
        this.gmailButton = null;
        this.mobileLayout = null;
        this.mobileEdit = null;
        this.nextButton = null;
        this.privacyCheckbox = null;
        this.privacyText = null;
        this.symptomLayout = symptomLayout;
        this.symptomIndicator = symptomIndicator;
        this.symptomInput = symptomInput;
        this.durationLayout = durationLayout;
        this.durationIndicator = durationIndicator;
        this.durationInput = durationInput;
        this.stateLayout = stateLayout;
        this.stateIndicator = stateIndicator;
        this.stateInput = stateInput;
        this.submitButton = submitButton;
    }
}
