/*
 * Turns the clinic form into an edit screen for an existing profile. onViewReady parses a JSON
 * UserModel from the lazily read profileArg, pushes its avatar, licence, clinic and country code
 * into AuthVM, and fills the form fields. It then locks or enables controls depending on the login
 * method. Clicks on the country field and on the header image go to MoreClickListener with modes 0
 * and 1, which use the languageDialog field and the host activity. super.onViewReady runs before
 * anything here touches the binding.
 */
package app.listeners;

import lambdas.LazyInitializer;

import app.producers.ProviderLambda;

import app.read.options.ViewUtils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.solletor.tabibipatients.data.model.Clinic;
import com.solletor.tabibipatients.ui.vm.AuthVM;
import com.google.gson.reflect.TypeToken;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.gson.Gson;
import com.hbb20.CountryCodePicker;

import java.lang.reflect.Type;
import java.util.List;

import app.consultation.model.UserModel;

import app.common.StringUtils;

import app.consultation.Attachment;

import app.clinic.form.ClinicFormFragment;

import app.ui.binding.ClinicFormBinding;

import holders.ViewBindingHolder;

import app.ui.util.UiHelpers;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileEditFragment extends ClinicFormFragment {

    public final kotlin.Lazy profileArg = UiHelpers.lazyValue(new LazyInitializer(25, this, "pro_bun"));
    /**
     * Parsed profile, or null when profileArg yields null or an empty string; the login-method
     * checks below read it after parsing.
     */
    public UserModel profile;
    /**
     * Cached country picker; MoreClickListener mode 0 creates it on the first click and reuses it
     * afterwards.
     */
    public CountryCodePicker languageDialog;

    public ProfileEditFragment() {
        super();
    }

    @Override
    public final void onViewReady() {
        super.onViewReady();
        String serializedProfile = (String) this.profileArg.getValue();
        UserModel parsedProfile;
        if (serializedProfile != null) {
            // Deserializes the stored profile JSON.
            Type type = UserModel.class.isAssignableFrom(List.class)
                    ? new TypeToken<UserModel>() {}.getType()
                    : UserModel.class;

            Gson gson = new Gson();
            // A null or empty string gives a null profile and the fill step is skipped; malformed
            // JSON makes Gson throw JsonSyntaxException out of onViewReady.
            parsedProfile = UiHelpers.isEmptyOrNullString(serializedProfile)
                    ? null
                    : (UserModel) (type == UserModel.class
                    ? gson.fromJson(serializedProfile, UserModel.class)
                    : gson.fromJson(serializedProfile, type));
        } else {
            parsedProfile = null;
        }
        this.profile = parsedProfile;
        UserModel profileData = this.profile;
        if (profileData != null) {
            getAuthVM().postPath(profileData.getAvatar(), profileData.avatarCopy);
            AuthVM verificationAuthVM = getAuthVM();
            String imageUrl = profileData.getLicence();
            // The licence URL is wrapped in an Attachment with type image/jpeg and extension jpg,
            // then posted to accountState.
            android.support.v4.media.session.a_2.H(verificationAuthVM.accountState,
                    new Attachment(UiHelpers.stringOrDefault("", ""), "image/jpeg", "jpg", imageUrl,
                            false, 40));
            AuthVM userStateAuthVM = getAuthVM();
            // The Clinic carries the profile's clinic id twice, once as given and once through
            // ViewUtils.toIdInt, with getClinicAr and getClinicEn as the next two values.
            Clinic clinic = new Clinic(
                    profileData.getClinicId(),
                    profileData.getClinicAr(),
                    profileData.getClinicEn(),
                    ViewUtils.toIdInt(profileData.getClinicId()),
                    0,
                    null,
                    null
            );
            android.support.v4.media.session.a_2.H(userStateAuthVM.userState, clinic);
            AuthVM countryAuthVM = getAuthVM();
            String requiredCountryCode = ViewUtils.orDefault(profileData.getCountryCode(), "");
            Intrinsics.checkNotNullParameter(requiredCountryCode, "code");
            // countryCode is assigned directly on AuthVM rather than posted like the values above.
            countryAuthVM.countryCode = requiredCountryCode;
            ClinicFormBinding mainBinding = (ClinicFormBinding) this.getBinding().formBinding;
            mainBinding.nameArInput.setText(profileData.getNameAr());
            mainBinding.nameEnInput.setText(profileData.getNameEn());
            boolean isMale = profileData.isMale();
            // Gender maps to selection id 1 when isMale is true and to 2 otherwise.
            mainBinding.genderGroup.setSelectedId(isMale ? 1 : 2);
            String phoneToDisplay = ViewUtils.orDefault(profileData.getPhone(), "");
            mainBinding.phoneInput.setText(phoneToDisplay);
            String countryCodeToDisplay = ViewUtils.orDefault(profileData.getCountryCode(), "");
            mainBinding.labelText.setText(countryCodeToDisplay);
            String qualificationToDisplay = ViewUtils.orDefault(profileData.getQualification(), "");
            mainBinding.qualificationInput.setText(qualificationToDisplay);
            String experienceToDisplay = ViewUtils.orDefault(profileData.getExperiness(), "");
            mainBinding.experienceInput.setText(experienceToDisplay);
            String addressToDisplay = ViewUtils.orDefault(profileData.getAddress(), "");
            mainBinding.addressInput.setText(addressToDisplay);
            String clinicPhoneToDisplay = ViewUtils.orDefault(profileData.getClinicPhone(), "");
            mainBinding.clinicPhoneInput.setText(clinicPhoneToDisplay);
            String facebookToDisplay = ViewUtils.orDefault(profileData.getFacebookLink(), "");
            // The facebook link is shown in otherInfoInput and the WhatsApp country code in
            // countryCodeText; the profile's own country code goes to labelText.
            mainBinding.otherInfoInput.setText(facebookToDisplay);
            String whatsappToDisplay = ViewUtils.orDefault(profileData.getWhatsAppNumber(), "");
            mainBinding.whatsAppPhoneInput.setText(whatsappToDisplay);
            String whatsappCountryCodeToDisplay = ViewUtils.orDefault(profileData.getWhatsAppCountryCode(), "");
            mainBinding.countryCodeText.setText(whatsappCountryCodeToDisplay);
        }
        // Login method 1 locks the phone field; any value other than 2 enables the country picker.
        Integer loginMethod = this.profile != null ? this.profile.getLoginMethod() : null;
        // Worked cases: 1 takes this branch, and 2 matches neither branch and leaves the phone and
        // country fields untouched here. Null, including a missing profile, takes the picker
        // branch, and so does 3.
        if (loginMethod != null && loginMethod == 1) {
            ((ClinicFormBinding) this.getBinding().formBinding).phoneLayout.setEnabled(false);
            ((ClinicFormBinding) this.getBinding().formBinding).phoneLayout.setBoxBackgroundColorResource(2131099733);
            View hiddenCountryInput = ((ClinicFormBinding) this.getBinding().formBinding).labelText;
            UiHelpers.setGone(hiddenCountryInput);
            String ask = this.profile != null ? this.profile.getPhone() : null;
            boolean deviceId = UiHelpers.isNotEmptyValue(this.profile != null ? this.profile.getDeviceIdentity() : null);
            ViewBindingHolder binding = this.getBinding();
            // The checkbox is shown only when ViewUtils.getDeviceId returns a non-empty id;
            // otherwise its visibility is left unchanged.
            if (!UiHelpers.isEmptyOrNullString(ViewUtils.getDeviceId(getActivity()))) {
                MaterialCheckBox updatingCheckBox = ((ClinicFormBinding) binding.formBinding).termsCheckBox;
                UiHelpers.makeVisible(updatingCheckBox);
                updatingCheckBox.setChecked(deviceId);
                TextUtils.htmlEncode("");
                // A stored device identity shows string 2131886816 with the phone and locks the
                // box checked. Without one but with a phone, it shows 2131886546 with the phone
                // and stays editable. With neither, it shows 2131886864 and is disabled.
                if (deviceId) {
                    updatingCheckBox.setText(this.getString(2131886816) + " " +ask);
                    updatingCheckBox.setEnabled(false);
                } else if (UiHelpers.isNotEmptyValue(ask)) {
                    updatingCheckBox.setText(this.getString(2131886546) + " " +ask);
                    updatingCheckBox.setEnabled(true);
                } else {
                    updatingCheckBox.setText(this.getString(2131886864));
                    updatingCheckBox.setEnabled(false);
                }
            }
        } else if (loginMethod == null || loginMethod != 2) {
            View enabledCountryField = ((ClinicFormBinding) this.getBinding().formBinding).labelText;
            UiHelpers.makeVisible(enabledCountryField);
            View countryInputField = ((ClinicFormBinding) this.getBinding().formBinding).labelText;
            MoreClickListener countrySelectionListener = new MoreClickListener(this, 0);
            countryInputField.setOnClickListener(countrySelectionListener);
            View phoneInputForPadding = ((ClinicFormBinding) this.getBinding().formBinding).phoneInput;
            // Adds 40 dp of end padding to the phone input, converted to pixels, and keeps its
            // start, top and bottom padding.
            int endPadding = (int) UiHelpers.dpToPx(40.0f);
            phoneInputForPadding.setPaddingRelative(
                    phoneInputForPadding.getPaddingStart(),
                    phoneInputForPadding.getPaddingTop(),
                    endPadding,
                    phoneInputForPadding.getPaddingBottom()
            );
        }
        // Both name inputs are disabled and unfocusable so they cannot be edited, and they get the
        // same background color resource as the locked phone layout.
        View nameArInputField = ((ClinicFormBinding) this.getBinding().formBinding).nameArInput;
        nameArInputField.setEnabled(false);
        nameArInputField.setFocusable(false);
        ((ClinicFormBinding) this.getBinding().formBinding).nameArLayout.setBoxBackgroundColorResource(2131099733);
        View nameEnInputField = ((ClinicFormBinding) this.getBinding().formBinding).nameEnInput;
        nameEnInputField.setEnabled(false);
        nameEnInputField.setFocusable(false);
        ((ClinicFormBinding) this.getBinding().formBinding).nameEnLayout.setBoxBackgroundColorResource(2131099733);
        UiHelpers.makeVisible((ImageView) this.getBinding().header);
        // Mode 1 makes a header click act as the activity's back press.
        MoreClickListener backListener = new MoreClickListener(this, 1);
        ((ImageView) this.getBinding().header).setOnClickListener(backListener);
        ClinicFormBinding componentManager = (ClinicFormBinding) this.getBinding().formBinding;
        View originalButton = componentManager.selectionInput;
        // The clinic field is disabled and detached. Only submitButton gets a listener here.
        originalButton.setEnabled(false);
        originalButton.setOnClickListener(null);
        // Submission is handled by ClickDispatcher with code 0, which receives this fragment and
        // the form binding.
        componentManager.submitButton.setOnClickListener(new ClickDispatcher(0, this, componentManager));
    }

    /**
     * Shows string 2131886728, then schedules ProviderLambda code 18 after 2000L, the same 2000
     * that is passed as the snackbar length.
     */
    @Override
    public final void openContainerAndFinish() {
        showSnackbar(2131886728, 2000);
        runDelayed(2000L, new ProviderLambda(this, 18));
    }
}
