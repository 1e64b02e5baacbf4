/*
 * Reuses the sign-up screen as a patient information form for a consultation. onViewReady hides
 * the account parts of the SignUpFragment layout, relabels the register button and hands the click
 * to ClickDispatcher together with the form binding. collectFormData reads the form fields and
 * radio groups into a PatientInfoUi.
 */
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
import app.ui.holder.SignUpBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ConsultationSignUpFragment extends SignUpFragment {

    /**
     * Number fields that are empty or unparseable become 0: weight "abc" gives 0.0f, while "72.5"
     * gives 72.5f. Each yes/no group counts as true only when its selected id is 1. The first
     * PatientInfoUi argument is always "".
     */
    public final PatientInfoUi collectFormData() {
        ConsultationBinding binding = (ConsultationBinding) getBinding().content;
        String textOrEmpty = ViewUtils.textOf(binding.nameArInput);
        boolean genderFlag = binding.genderGroup.getSelectedId() == 1;
        Float parseFloatOrNull = StringsKt.toFloatOrNull(ViewUtils.textOf(binding.weightInput));
        float weight = parseFloatOrNull != null ? parseFloatOrNull.floatValue() : 0.0f;
        Float parseFloatOrNull2 = StringsKt.toFloatOrNull(ViewUtils.textOf(binding.heightInput));
        float height = parseFloatOrNull2 != null ? parseFloatOrNull2.floatValue() : 0.0f;
        boolean smoker = binding.childrenGroup.getSelectedId() == 1;
        Integer parseIntOrNull = StringsKt.toIntOrNull(ViewUtils.textOf(binding.childrenInput));
        int age = parseIntOrNull != null ? parseIntOrNull.intValue() : 0;
        // The birth date comes from the view model's birthdate LiveData, and is "" while it is
        // unset.
        String stringOrDefault = UiHelpers.stringOrDefault((String) getViewModel().birthdate.getValue(), "");
        String notes = ViewUtils.textOf(binding.jobInput);
        int selectedId = binding.lactationGroup.getSelectedId();
        int selectedId2 = binding.lactationTypeGroup.getSelectedId();
        int selectedId3 = binding.infantCareGroup.getSelectedId();
        boolean chronic = binding.statusGroup.getSelectedId() == 1;
        List<Integer> selectedIds = binding.badHabitsGroup.getSelectedIds();
        String complaint = ViewUtils.textOf(binding.otherHabitInput);
        RadioButtonsGroup allergyGroup = binding.medicationsGroup;
        // The free-text answers are taken only when their group's selected id is 1; otherwise they
        // are "", even if the input holds text.
        String allergy = allergyGroup.getSelectedId() == 1 ? ViewUtils.textOf(binding.medicationsInput) : "";
        RadioButtonsGroup medicationGroup = binding.surgeryGroup;
        String medication = medicationGroup.getSelectedId() == 1 ? ViewUtils.textOf(binding.surgeryInput) : "";
        RadioButtonsGroup surgeryGroup = binding.diseaseGroup;
        String surgery = surgeryGroup.getSelectedId() == 1 ? ViewUtils.textOf(binding.diseaseInput) : "";
        // These flags are recomputed from the same groups, so each matches whether its text above
        // was taken.
        boolean hasAllergy = allergyGroup.getSelectedId() == 1;
        boolean hasMedication = medicationGroup.getSelectedId() == 1;
        boolean hasSurgery = surgeryGroup.getSelectedId() == 1;
        return new PatientInfoUi("", textOrEmpty, genderFlag, weight, height, smoker, age, stringOrDefault, notes, selectedId, selectedId2, selectedId3, chronic, selectedIds, complaint,
                allergy, medication, surgery, hasAllergy, hasMedication, hasSurgery);
    }

    @Override
    public final void onViewReady() {
        SignUpBinding holder = getBinding();
        // Super runs before the visibility changes below, so these calls win over whatever the
        // base class sets up.
        super.onViewReady();
        AppTextView signUpTitle = getBinding().titleView;
        Intrinsics.checkNotNullExpressionValue(signUpTitle, "signUpTitle");
        UiHelpers.makeVisible(signUpTitle);
        ImageView signUpBackIV = getBinding().backgroundImage;
        Intrinsics.checkNotNullExpressionValue(signUpBackIV, "signUpBackIV");
        UiHelpers.setGone(signUpBackIV);
        // The form fields live in the content binding; the title and background image hidden above
        // sit on the outer binding.
        ConsultationBinding form = (ConsultationBinding) holder.content;
        ImageView signUpAvatarIV = form.attachIcon;
        Intrinsics.checkNotNullExpressionValue(signUpAvatarIV, "signUpAvatarIV");
        UiHelpers.setGone(signUpAvatarIV);
        ImageView signUpAvatarIV2 = form.attachIcon;
        Intrinsics.checkNotNullExpressionValue(signUpAvatarIV2, "signUpAvatarIV");
        UiHelpers.setGone(signUpAvatarIV2);
        LottieAnimationView splashLazy = form.loadingAnimation;
        Intrinsics.checkNotNullExpressionValue(splashLazy, "splashLazy");
        UiHelpers.setGone(splashLazy);
        AppTextView createAccountTV = form.headerTitle;
        Intrinsics.checkNotNullExpressionValue(createAccountTV, "createAccountTV");
        UiHelpers.setGone(createAccountTV);
        View createAccountLine = form.spacerView;
        Intrinsics.checkNotNullExpressionValue(createAccountLine, "createAccountLine");
        UiHelpers.setGone(createAccountLine);
        TextInputLayout userInfoFullENNameLay = form.nameEnLayout;
        Intrinsics.checkNotNullExpressionValue(userInfoFullENNameLay, "userInfoFullENNameLay");
        UiHelpers.setGone(userInfoFullENNameLay);
        TextInputLayout userInfoMobileLay = form.phoneLayout;
        Intrinsics.checkNotNullExpressionValue(userInfoMobileLay, "userInfoMobileLay");
        UiHelpers.setGone(userInfoMobileLay);
        TextInputLayout userInfoAddressLay = form.addressLayout;
        Intrinsics.checkNotNullExpressionValue(userInfoAddressLay, "userInfoAddressLay");
        UiHelpers.setGone(userInfoAddressLay);
        AppTextView signUpTermsTV = form.privacyPolicyText;
        Intrinsics.checkNotNullExpressionValue(signUpTermsTV, "signUpTermsTV");
        UiHelpers.setGone(signUpTermsTV);
        AppProgressButton signUpBT = form.registerButton;
        // The button keeps its own view but gets a new label from resources.
        signUpBT.setText(2131886642);
        signUpBT.setOnClickListener(new ClickDispatcher(5, this, form));
    }

    @Override
    public final void onPreCreate() {
    }
}
