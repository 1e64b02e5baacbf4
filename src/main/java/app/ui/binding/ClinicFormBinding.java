/*
 * Keeps one final reference for each view of the doctor form, so the form's code reads the inputs,
 * their layouts, the attachment row and the submit controls by field instead of looking them up
 * again. The constructor only copies each argument into the field of the same name. Nothing is
 * looked up, checked or wired here, so listeners and validation are not set by this class.
 */
package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;
import com.solletor.tabibipatients.ui.widget.CircleIndicatorView;
import com.solletor.tabibipatients.ui.widget.RadioButtonsGroup;

/** The doctor form's content views (layout 2131558501), bound by hand in ClinicFormFragment.onViewCreated. */
public final class ClinicFormBinding {
    /**
     * The terms box and the two attach icons come first, in the constructor's argument order. When
     * adding a view, keep the fields and the parameters in the same sequence.
     */
    public final MaterialCheckBox termsCheckBox;
    public final ImageView firstAttachIcon;
    public final ImageView secondAttachIcon;
    public final TextInputEditText clinicPhoneInput;
    public final TextInputEditText experienceInput;
    public final TextInputEditText otherInfoInput;
    public final TextInputEditText nameEnInput;
    public final TextInputEditText nameArInput;
    /**
     * genderGroup is the app's own RadioButtonsGroup, not a platform RadioGroup, so reading the
     * selection goes through that widget's own methods.
     */
    public final RadioButtonsGroup genderGroup;
    public final ImageView attachmentPreview;
    public final AppTextView attachmentNameText;
    public final LinearLayout attachmentContainer;
    public final ImageView removeAttachmentIcon;
    public final TextInputEditText phoneInput;
    public final TextInputEditText selectionInput;
    public final TextInputEditText qualificationInput;
    public final AppProgressButton submitButton;
    public final TextInputEditText whatsAppPhoneInput;
    public final TextInputEditText addressInput;
    /**
     * Nine TextInputLayout fields share a name prefix with an input field. otherInfoInput and
     * whatsAppPhoneInput have no such partner in this class.
     */
    public final TextInputLayout clinicPhoneLayout;
    public final AppTextView labelText;
    public final TextInputLayout experienceLayout;
    public final TextInputLayout nameEnLayout;
    public final TextInputLayout nameArLayout;
    public final TextInputLayout phoneLayout;
    public final CircleIndicatorView loadingIndicator;
    public final TextInputLayout selectionLayout;
    public final TextInputLayout qualificationLayout;
    /**
     * countryCodeText is a text view, not an input, and sits between qualificationLayout and
     * feeLayout in the argument order.
     */
    public final AppTextView countryCodeText;
    public final TextInputLayout feeLayout;
    public final TextInputEditText feeInput;
    public final TextInputLayout addressLayout;

    /**
     * Thirty-two positional parameters, many of the same type. Swapping two TextInputEditText or
     * TextInputLayout arguments still compiles but binds each field to the wrong view, so a call
     * must follow this exact order.
     */
    public ClinicFormBinding(MaterialCheckBox termsCheckBox, ImageView firstAttachIcon, ImageView secondAttachIcon,
            TextInputEditText clinicPhoneInput, TextInputEditText experienceInput, TextInputEditText otherInfoInput,
            TextInputEditText nameEnInput, TextInputEditText nameArInput, RadioButtonsGroup genderGroup,
            ImageView attachmentPreview, AppTextView attachmentNameText, LinearLayout attachmentContainer,
            ImageView removeAttachmentIcon, TextInputEditText phoneInput, TextInputEditText selectionInput,
            TextInputEditText qualificationInput, AppProgressButton submitButton, TextInputEditText whatsAppPhoneInput,
            TextInputEditText addressInput, TextInputLayout clinicPhoneLayout, AppTextView labelText,
            TextInputLayout experienceLayout, TextInputLayout nameEnLayout, TextInputLayout nameArLayout,
            TextInputLayout phoneLayout, CircleIndicatorView loadingIndicator, TextInputLayout selectionLayout,
            TextInputLayout qualificationLayout, AppTextView countryCodeText, TextInputLayout feeLayout,
            TextInputEditText feeInput, TextInputLayout addressLayout) {
        // No argument is null-checked. A view missing from the layout leaves its field null, and
        // the failure shows up only where that field is later used.
        this.termsCheckBox = termsCheckBox;
        this.firstAttachIcon = firstAttachIcon;
        this.secondAttachIcon = secondAttachIcon;
        this.clinicPhoneInput = clinicPhoneInput;
        this.experienceInput = experienceInput;
        this.otherInfoInput = otherInfoInput;
        this.nameEnInput = nameEnInput;
        this.nameArInput = nameArInput;
        this.genderGroup = genderGroup;
        this.attachmentPreview = attachmentPreview;
        this.attachmentNameText = attachmentNameText;
        this.attachmentContainer = attachmentContainer;
        this.removeAttachmentIcon = removeAttachmentIcon;
        this.phoneInput = phoneInput;
        this.selectionInput = selectionInput;
        this.qualificationInput = qualificationInput;
        this.submitButton = submitButton;
        this.whatsAppPhoneInput = whatsAppPhoneInput;
        this.addressInput = addressInput;
        this.clinicPhoneLayout = clinicPhoneLayout;
        this.labelText = labelText;
        this.experienceLayout = experienceLayout;
        this.nameEnLayout = nameEnLayout;
        this.nameArLayout = nameArLayout;
        this.phoneLayout = phoneLayout;
        this.loadingIndicator = loadingIndicator;
        this.selectionLayout = selectionLayout;
        this.qualificationLayout = qualificationLayout;
        this.countryCodeText = countryCodeText;
        this.feeLayout = feeLayout;
        this.feeInput = feeInput;
        this.addressLayout = addressLayout;
    }
}
