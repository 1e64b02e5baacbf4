/*
 * Builds a UserModel from the registration fields held by the lambda and saves the signed-in id,
 * the name and the model through ViewUtils. It then passes an ErrorEvent with empty strings to
 * a_2.H together with the view model's inputError.
 */
package app.tasks;

import kotlin.jvm.internal.Intrinsics;

import com.solletor.tabibipatients.ui.vm.AuthVM;

import app.consultation.model.UserModel;
import app.injection.ErrorEvent;
import app.query.DocResult;
import app.read.options.ViewUtils;

/**
 * Runs after registration succeeds and stores the new user locally. The success value is never
 * read.
 */
public final class AuthRegisterAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AuthVM authVm;
    public final String userId;
    public final String nameAr;
    public final String nameEn;
    public final boolean isMale;
    public final int loginMethod;
    public final String clinicId;
    public final String clinicAr;
    public final String clinicEn;
    public final String phone;
    public final String countryCode;
    public final String email;
    public final String address;
    public final String clinicPhone;
    public final String qualifications;
    public final String experience;

    public AuthRegisterAction(AuthVM authVM, String userId, String nameAr, String nameEn, boolean isMale, int loginMethod, String clinicId, String clinicAr, String clinicEn, String phone, String countryCode, String email, String address, String clinicPhone, String qualifications, String experience) {
        super(1);
        this.authVm = authVM;
        this.userId = userId;
        this.nameAr = nameAr;
        this.nameEn = nameEn;
        this.isMale = isMale;
        this.loginMethod = loginMethod;
        this.clinicId = clinicId;
        this.clinicAr = clinicAr;
        this.clinicEn = clinicEn;
        this.phone = phone;
        this.countryCode = countryCode;
        this.email = email;
        this.address = address;
        this.clinicPhone = clinicPhone;
        this.qualifications = qualifications;
        this.experience = experience;
    }

    @Override
    public final Object invoke(Object obj) {
        // The batch write succeeds with no value (null), so nothing is checked or read here.
        AuthVM authVM = this.authVm;
        // The id comes from SignInManager at call time, not from the captured fields.
        ViewUtils.saveUserId(authVM.getBaseApplication(), app.auth.SignInManager.currentUserId());
        // The field named userId is what is saved as the name and what the initials are derived
        // from.
        ViewUtils.saveName(authVM.getBaseApplication(), this.userId);
        // Gender code: 1 when isMale, 2 otherwise.
        int gender = this.isMale ? 1 : 2;
        // The constant 2 is passed as a string, so the model always receives "2" here whatever the
        // input.
        String valueOf = String.valueOf(2);
        String initials = ViewUtils.nameInitials(this.userId);
        UserModel userModel = new UserModel(this.userId, this.nameAr, this.nameEn, gender, valueOf, initials, 1, this.loginMethod, this.clinicId, this.clinicAr, this.clinicEn, "", "", "", "", this.phone, this.countryCode, this.email, this.address, this.clinicPhone, this.qualifications, this.experience, null, null, null, -8388608);
        // Falls back to the current time in milliseconds, as a string, when no verification id is
        // held, so avatarCopy is never null.
        String str = this.authVm.verificationId;
        if (str == null) {
            str = String.valueOf(System.currentTimeMillis());
        }
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        userModel.avatarCopy = str;
        ViewUtils.storeUser(authVM.getBaseApplication(), userModel);
        // The empty ErrorEvent is sent on every call, after the user has been handed to storeUser.
        android.support.v4.media.session.a_2.H(authVM.inputError, new ErrorEvent("", ""));
        return kotlin.Unit.INSTANCE;
    }
}
