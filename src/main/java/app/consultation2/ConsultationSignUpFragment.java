package app.consultation2;

import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.solletor.appui.widget.AppTextView;
import com.solletor.tabibipatients.ui.widget.AppProgressButton;
import com.solletor.tabibipatients.ui.widget.RadioButtonsGroup;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import app.consultation.model.PatientInfoUi;
import app.contact.SignUpFragment;
import app.ui.binding.ConsultationBinding;
import app.listeners.ClickDispatcher;
import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;
import app.viewmodel.ViewModelLazy;

import kotlin.jvm.internal.Intrinsics;

/**
 * Reuses the sign-up screen as the patient-information form for a consultation, with the
 * account-related fields hidden.
 */
public final class ConsultationSignUpFragment extends SignUpFragment {

    /**
     * Builds a PatientInfoUi from the form. Its first argument is always an empty string.
     */
    public final PatientInfoUi collectFormData() {
        ConsultationBinding binding = (ConsultationBinding) getBinding().form;
        String textOrEmpty = ViewUtils.getTextOrEmpty(binding.fullNameInput);
        // For yes/no groups only id 1 counts as true. Every other id gives false.
        boolean genderFlag = binding.genderGroup.getSelectedId() == 1;
        Float parseFloatOrNull = H7.o_2.r0(ViewUtils.getTextOrEmpty(binding.weightInput));
        // A null conversion result becomes 0. A blank or unconverted weight, height or age
        // therefore looks the same as an entered 0.
        float weight = parseFloatOrNull != null ? parseFloatOrNull.floatValue() : 0.0f;
        Float parseFloatOrNull2 = H7.o_2.r0(ViewUtils.getTextOrEmpty(binding.heightInput));
        float height = parseFloatOrNull2 != null ? parseFloatOrNull2.floatValue() : 0.0f;
        boolean smoker = binding.smokerGroup.getSelectedId() == 1;
        Integer parseIntOrNull = H7.p_2.A0(ViewUtils.getTextOrEmpty(binding.ageInput));
        int age = parseIntOrNull != null ? parseIntOrNull.intValue() : 0;
        String stringOrDefault = UiHelpers.stringOrDefault((String) getViewModel().selectedValue.getValue(), "");
        String notes = ViewUtils.getTextOrEmpty(binding.notesInput);
        int selectedId = binding.maritalStatusGroup.getSelectedId();
        int selectedId2 = binding.bloodTypeGroup.getSelectedId();
        int selectedId3 = binding.activityGroup.getSelectedId();
        boolean chronic = binding.chronicGroup.getSelectedId() == 1;
        List<Integer> selectedIds = binding.diseasesGroup.getSelectedIds();
        String complaint = ViewUtils.getTextOrEmpty(binding.complaintInput);
        RadioButtonsGroup allergyGroup = binding.allergyGroup;
        // Detail text is kept only while the yes option (id 1) is chosen. Text left in the field
        // after switching to another option is dropped and sent as "".
        String allergy = allergyGroup.getSelectedId() == 1 ? ViewUtils.getTextOrEmpty(binding.allergyInput) : "";
        RadioButtonsGroup medicationGroup = binding.medicationGroup;
        String medication = medicationGroup.getSelectedId() == 1 ? ViewUtils.getTextOrEmpty(binding.medicationInput) : "";
        RadioButtonsGroup surgeryGroup = binding.surgeryGroup;
        String surgery = surgeryGroup.getSelectedId() == 1 ? ViewUtils.getTextOrEmpty(binding.surgeryInput) : "";
        // These flags use the same id-1 test as the texts above, so a flag is true only when its
        // text was kept.
        boolean hasAllergy = allergyGroup.getSelectedId() == 1;
        boolean hasMedication = medicationGroup.getSelectedId() == 1;
        boolean hasSurgery = surgeryGroup.getSelectedId() == 1;
        return new PatientInfoUi("", textOrEmpty, genderFlag, weight, height, smoker, age, stringOrDefault, notes, selectedId, selectedId2, selectedId3, chronic, selectedIds, complaint,
                allergy, medication, surgery, hasAllergy, hasMedication, hasSurgery);
    }

    @Override
    public final void onViewReady() {
        ViewModelLazy holder = getBinding();
        // holder is fetched before the parent's setup runs. The form fields are read from it after
        // super.onViewReady returns.
        super.onViewReady();
        AppTextView signUpTitle = (AppTextView) getBinding().signUpTitle;
        Intrinsics.checkNotNullExpressionValue(signUpTitle, "signUpTitle");
        UiHelpers.makeVisible(signUpTitle);
        ImageView signUpBackIV = (ImageView) getBinding().signUpBackIV;
        Intrinsics.checkNotNullExpressionValue(signUpBackIV, "signUpBackIV");
        UiHelpers.setGone(signUpBackIV);
        ConsultationBinding form = (ConsultationBinding) holder.form;
        ImageView signUpAvatarIV = form.signUpAvatarIV;
        Intrinsics.checkNotNullExpressionValue(signUpAvatarIV, "signUpAvatarIV");
        UiHelpers.setGone(signUpAvatarIV);
        ImageView signUpAvatarIV2 = form.signUpAvatarIV;
        Intrinsics.checkNotNullExpressionValue(signUpAvatarIV2, "signUpAvatarIV");
        UiHelpers.setGone(signUpAvatarIV2);
        LottieAnimationView splashLazy = form.splashLazy;
        Intrinsics.checkNotNullExpressionValue(splashLazy, "splashLazy");
        UiHelpers.setGone(splashLazy);
        AppTextView createAccountTV = form.createAccountTV;
        Intrinsics.checkNotNullExpressionValue(createAccountTV, "createAccountTV");
        UiHelpers.setGone(createAccountTV);
        View createAccountLine = form.createAccountLine;
        Intrinsics.checkNotNullExpressionValue(createAccountLine, "createAccountLine");
        UiHelpers.setGone(createAccountLine);
        TextInputLayout userInfoFullENNameLay = form.userInfoFullENNameLay;
        Intrinsics.checkNotNullExpressionValue(userInfoFullENNameLay, "userInfoFullENNameLay");
        UiHelpers.setGone(userInfoFullENNameLay);
        TextInputLayout userInfoMobileLay = form.userInfoMobileLay;
        Intrinsics.checkNotNullExpressionValue(userInfoMobileLay, "userInfoMobileLay");
        UiHelpers.setGone(userInfoMobileLay);
        TextInputLayout userInfoAddressLay = form.userInfoAddressLay;
        Intrinsics.checkNotNullExpressionValue(userInfoAddressLay, "userInfoAddressLay");
        UiHelpers.setGone(userInfoAddressLay);
        AppTextView signUpTermsTV = form.signUpTermsTV;
        Intrinsics.checkNotNullExpressionValue(signUpTermsTV, "signUpTermsTV");
        UiHelpers.setGone(signUpTermsTV);
        AppProgressButton signUpBT = form.signUpBT;
        // Replaces the parent's button label. Clicks go through ClickDispatcher kind 5 together
        // with the form.
        signUpBT.setText(2131886642);
        signUpBT.setOnClickListener(new ClickDispatcher(5, this, form));
    }

    @Override
    public final void onPreCreate() {
    }
}
