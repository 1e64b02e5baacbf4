/*
 * Holds references to nineteen child views of a screen, filled by one of three constructors that
 * take very different widget sets. Nothing is looked up here; callers pass views they have already
 * found. Each field is declared with a type that fits what all three constructors pass into that
 * slot. So one slot may hold an edit field, an image, a progress bar or a labelled view, depending
 * on which constructor built the object. Callers must know which constructor was used before
 * casting a field to a narrower type.
 */
package app.ui.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.airbnb.lottie.LottieAnimationView;
import com.solletor.appui.widget.AppEditText;
import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ui.widget.AnnotationTextView;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;
import com.solletor.tabibipatients.ui.widget.CircleIndicatorView;
import com.solletor.tabibipatients.ui.widget.LinearIndicatorView;
import com.solletor.tabibipatients.ui.widget.TitledLabelView;
import com.rd.PageIndicatorView;

public final class ScreenViewBinding {
    public final View ageInput;
    public final View cityInput;
    public final View countryInput;
    public final View emailInput;
    public final View firstNameInput;
    /**
     * TextView is a narrow type that fits all three inputs here: an AppEditText, a plain TextView
     * and an AppTextView.
     */
    public final TextView genderInput;
    public final View lastNameInput;
    public final View notesInput;
    public final View phoneInput;
    public final View stateInput;
    public final View zipInput;
    /**
     * An ImageView in each of the three constructors.
     */
    public final ImageView avatarImage;
    public final AppTextView titleText;
    public final AppTextView subtitleText;
    public final View addressInput;
    /**
     * Receives a LinearLayout, a ViewPager2 or a TitledLabelView, hence the ViewGroup type.
     */
    public final ViewGroup container;
    public final AppTextView actionText;
    /**
     * Receives an AppProgressButton, a PageIndicatorView or a TitledLabelView.
     */
    public final View divider;
    public final AppTextView footerText;

    /**
     * Form-style set: twelve AppEditText slots, then an image, two text views, a LinearLayout
     * container, another text view, a progress button and a final text view.
     */
    public ScreenViewBinding(AppEditText firstNameInput, AppEditText lastNameInput, AppEditText phoneInput, AppEditText emailInput, AppEditText addressInput, AppEditText cityInput, AppEditText zipInput, AppEditText countryInput, AppEditText stateInput, AppEditText ageInput, AppEditText genderInput, AppEditText notesInput, ImageView avatarImage, AppTextView titleText, AppTextView subtitleText, LinearLayout container, AppTextView actionText, AppProgressButton divider, AppTextView footerText) {
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.addressInput = addressInput;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.countryInput = countryInput;
        this.stateInput = stateInput;
        this.ageInput = ageInput;
        this.genderInput = genderInput;
        this.notesInput = notesInput;
        this.avatarImage = avatarImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.actionText = actionText;
        this.divider = divider;
        this.footerText = footerText;
    }

    /**
     * Indicator-style set: images and progress bars fill eight of the twelve input-named slots,
     * and a ViewPager2 with its PageIndicatorView fills container and divider.
     */
    public ScreenViewBinding(ImageView avatarImage, ProgressBar addressInput, ImageView firstNameInput, ImageView lastNameInput, ProgressBar cityInput, AppTextView titleText, ImageView phoneInput, ProgressBar zipInput, ImageView emailInput, LinearIndicatorView stateInput, LottieAnimationView ageInput, TextView genderInput, ProgressBar countryInput, AppTextView subtitleText, AnnotationTextView notesInput, AppTextView actionText, AppTextView footerText, ViewPager2 container, PageIndicatorView divider) {
        this.avatarImage = avatarImage;
        this.addressInput = addressInput;
        this.firstNameInput = firstNameInput;
        this.lastNameInput = lastNameInput;
        this.cityInput = cityInput;
        this.titleText = titleText;
        this.phoneInput = phoneInput;
        this.zipInput = zipInput;
        this.emailInput = emailInput;
        this.stateInput = stateInput;
        this.ageInput = ageInput;
        this.genderInput = genderInput;
        this.countryInput = countryInput;
        this.subtitleText = subtitleText;
        this.notesInput = notesInput;
        this.actionText = actionText;
        this.footerText = footerText;
        this.container = container;
        this.divider = divider;
    }

    /**
     * Detail-style set: eight slots hold TitledLabelView. Others hold a RecyclerView in
     * lastNameInput, a ConstraintLayout in phoneInput, an AppProgressButton in stateInput and a
     * CircleIndicatorView in ageInput.
     */
    public ScreenViewBinding(RecyclerView lastNameInput, AppTextView titleText, ConstraintLayout phoneInput, TitledLabelView emailInput, ImageView avatarImage, ImageView firstNameInput, TitledLabelView addressInput, AppTextView subtitleText, TitledLabelView cityInput, TitledLabelView zipInput, AppTextView actionText, TitledLabelView countryInput, AppProgressButton stateInput, AppTextView footerText, CircleIndicatorView ageInput, AppTextView genderInput, TitledLabelView notesInput, TitledLabelView container, TitledLabelView divider) {
        this.lastNameInput = lastNameInput;
        this.titleText = titleText;
        this.phoneInput = phoneInput;
        this.emailInput = emailInput;
        this.avatarImage = avatarImage;
        this.firstNameInput = firstNameInput;
        this.addressInput = addressInput;
        this.subtitleText = subtitleText;
        this.cityInput = cityInput;
        this.zipInput = zipInput;
        this.actionText = actionText;
        this.countryInput = countryInput;
        this.stateInput = stateInput;
        this.footerText = footerText;
        this.ageInput = ageInput;
        this.genderInput = genderInput;
        this.notesInput = notesInput;
        this.container = container;
        this.divider = divider;
    }
}
