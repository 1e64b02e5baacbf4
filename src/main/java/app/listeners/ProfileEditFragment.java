package app.listeners;

import app.lambdas.SwitchLambda;

import app.producers.ProviderLambda;

import app.read.options.ViewUtils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.solletor.tabibipatients.data.model.Clinic;
import com.solletor.tabibipatients.ui.vm.AuthVM;
import com.solletor.tabibipatients.uidoctor.more.ProfileEditFragment$configUi$$inlined$deserialize$1;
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

import app.base.AppBinding;

import app.ui.util.UiHelpers;

import kotlin.jvm.internal.Intrinsics;

/**
 * Edit form built on ClinicFormFragment and prefilled from a profile stored as JSON.
 */
public final class ProfileEditFragment extends ClinicFormFragment {

    public final m7.l_2 profileArg = UiHelpers.lazyValue(new SwitchLambda(25, this, "pro_bun"));
    public UserModel profile;
    public CountryCodePicker languageDialog;

    public ProfileEditFragment() {
        super();
    }

    @Override
    public final void configUi() {
        super.configUi();
        String serializedProfile = (String) this.profileArg.getValue();
        UserModel parsedProfile;
        if (serializedProfile != null) {
            // Deserializes the stored profile JSON.
            Type type = UserModel.class.isAssignableFrom(List.class)
                    ? new ProfileEditFragment$configUi$$inlined$deserialize$1().getType()
                    : UserModel.class;

            Gson gson = new Gson();
            // Null or empty JSON leaves profile null. Nothing is then prefilled and the login
            // method counts as unset.
            parsedProfile = UiHelpers.isEmptyOrNullString(serializedProfile)
                    ? null
                    : (UserModel) (type == UserModel.class
                    ? StringUtils.fromJson(UserModel.class, gson, serializedProfile)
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
            android.support.v4.media.session.a_2.H(verificationAuthVM.accountState,
                    new Attachment(UiHelpers.buildFileName("", ""), "image/jpeg", "jpg", imageUrl,
                            false, 40));
            AuthVM userStateAuthVM = getAuthVM();
            Clinic clinic = new Clinic(
                    profileData.getClinicId(),
                    profileData.getClinicAr(),
                    profileData.getClinicEn(),
                    ViewUtils.toClinicKey(profileData.getClinicId()),
                    0,
                    null,
                    null,
                    112,
                    null
            );
            android.support.v4.media.session.a_2.H(userStateAuthVM.userState, clinic);
            AuthVM countryAuthVM = getAuthVM();
            // A null country code becomes "", so the check below never fails.
            String requiredCountryCode = ViewUtils.orDefault(profileData.getCountryCode(), "");
            Intrinsics.checkNotNullParameter(requiredCountryCode, "code");
            countryAuthVM.requiredCountryCode = requiredCountryCode;
            ClinicFormBinding mainBinding = (ClinicFormBinding) this.getBinding().componentManager;
            mainBinding.nameArInput.setText(profileData.getNameAr());
            mainBinding.nameEnInput.setText(profileData.getNameEn());
            boolean isMale = profileData.isMale();
            // Selection id 1 means male and 2 means anything else.
            mainBinding.genderGroup.setSelectedId(isMale ? 1 : 2);
            // A missing value becomes "", so each field is overwritten with an empty string.
            String phoneToDisplay = ViewUtils.orDefault(profileData.getPhone(), "");
            mainBinding.phoneInput.setText(phoneToDisplay);
            String countryCodeToDisplay = ViewUtils.orDefault(profileData.getCountryCode(), "");
            mainBinding.countryCodeInput.setText(countryCodeToDisplay);
            String qualificationToDisplay = ViewUtils.orDefault(profileData.getQualification(), "");
            mainBinding.qualificationInput.setText(qualificationToDisplay);
            String experienceToDisplay = ViewUtils.orDefault(profileData.getExperiness(), "");
            mainBinding.experienceInput.setText(experienceToDisplay);
            String addressToDisplay = ViewUtils.orDefault(profileData.getAddress(), "");
            mainBinding.addressInput.setText(addressToDisplay);
            String clinicPhoneToDisplay = ViewUtils.orDefault(profileData.getClinicPhone(), "");
            mainBinding.clinicPhoneInput.setText(clinicPhoneToDisplay);
            String facebookToDisplay = ViewUtils.orDefault(profileData.getFacebookLink(), "");
            mainBinding.facebookInput.setText(facebookToDisplay);
            String whatsappToDisplay = ViewUtils.orDefault(profileData.getWhatsAppNumber(), "");
            ViewUtils.setTextSafe(mainBinding.whatsAppInput, whatsappToDisplay);
            String whatsappCountryCodeToDisplay = ViewUtils.orDefault(profileData.getWhatsAppCountryCode(), "");
            mainBinding.whatsAppCountryInput.setText(whatsappCountryCodeToDisplay);
        }
        // Login method 1 locks the phone field; any value other than 2 enables the country picker.
        Integer loginMethod = this.profile != null ? this.profile.getLoginMethod() : null;
        if (loginMethod != null && loginMethod == 1) {
            ((ClinicFormBinding) this.getBinding().componentManager).phoneLayout.setEnabled(false);
            ((ClinicFormBinding) this.getBinding().componentManager).phoneLayout.setBoxBackgroundColorResource(2131099733);
            View hiddenCountryInput = ((ClinicFormBinding) this.getBinding().componentManager).countryCodeInput;
            UiHelpers.setGone(hiddenCountryInput);
            String ask = this.profile != null ? this.profile.getPhone() : null;
            boolean deviceId = UiHelpers.isNotEmptyValue(this.profile != null ? this.profile.getDeviceIdentity() : null);
            AppBinding binding = this.getBinding();
            // The terms checkbox appears only when the activity has a non-empty tag.
            if (!UiHelpers.isEmptyOrNullString(ViewUtils.getActivityTag(getActivity()))) {
                MaterialCheckBox updatingCheckBox = ((ClinicFormBinding) binding.componentManager).termsCheckBox;
                UiHelpers.makeVisible(updatingCheckBox);
                updatingCheckBox.setChecked(deviceId);
                TextUtils.htmlEncode("");
                // The checkbox has three states. With a device identity it is checked and locked.
                // With only a phone it is editable. With neither it is locked and shows a third
                // text.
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
            View enabledCountryField = ((ClinicFormBinding) this.getBinding().componentManager).countryCodeInput;
            UiHelpers.makeVisible(enabledCountryField);
            View countryInputField = ((ClinicFormBinding) this.getBinding().componentManager).countryCodeInput;
            MoreClickListener countrySelectionListener = new MoreClickListener(this, 0);
            countryInputField.setOnClickListener(countrySelectionListener);
            View phoneInputForPadding = ((ClinicFormBinding) this.getBinding().componentManager).phoneInput;
            // Only the end padding changes, set to 40dp converted to pixels.
            int endPadding = (int) UiHelpers.dpToPx(40.0f);
            phoneInputForPadding.setPaddingRelative(
                    phoneInputForPadding.getPaddingStart(),
                    phoneInputForPadding.getPaddingTop(),
                    endPadding,
                    phoneInputForPadding.getPaddingBottom()
            );
        }
        // Both name fields are locked whatever the login method.
        View nameArInputField = ((ClinicFormBinding) this.getBinding().componentManager).nameArInput;
        nameArInputField.setEnabled(false);
        nameArInputField.setFocusable(false);
        ((ClinicFormBinding) this.getBinding().componentManager).nameArLayout.setBoxBackgroundColorResource(2131099733);
        View nameEnInputField = ((ClinicFormBinding) this.getBinding().componentManager).nameEnInput;
        nameEnInputField.setEnabled(false);
        nameEnInputField.setFocusable(false);
        ((ClinicFormBinding) this.getBinding().componentManager).nameEnLayout.setBoxBackgroundColorResource(2131099733);
        UiHelpers.makeVisible((ImageView) this.getBinding().backButton);
        MoreClickListener backListener = new MoreClickListener(this, 1);
        ((ImageView) this.getBinding().backButton).setOnClickListener(backListener);
        ClinicFormBinding componentManager = (ClinicFormBinding) this.getBinding().componentManager;
        View originalButton = componentManager.submitButton;
        // The base submit button is disabled and detached. Only continueButton gets a listener
        // here.
        originalButton.setEnabled(false);
        originalButton.setOnClickListener(null);
        componentManager.continueButton.setOnClickListener(new FormClickListener(0, this, componentManager));
    }

    @Override
    public final void openContainerAndFinish() {
        // runDelayed waits the same 2000 that is passed to showSnackbar.
        showSnackbar(2131886728, 2000);
        runDelayed(2000L, new ProviderLambda(this, 18));
    }
}
