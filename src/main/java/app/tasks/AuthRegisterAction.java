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
    public final String name;
    public final String email;
    public final String password;
    public final boolean isMale;
    public final int age;
    public final String nationalId;
    public final String city;
    public final String address;
    public final String birthDate;
    public final String bloodType;
    public final String country;
    public final String region;
    public final String insuranceNumber;
    public final String medicalNotes;
    public final String emergencyContact;

    public AuthRegisterAction(AuthVM authVM, String name, String email, String password, boolean isMale, int age, String nationalId, String city, String address, String birthDate, String bloodType, String country, String region, String insuranceNumber, String medicalNotes, String emergencyContact) {
        super(1);
        this.authVm = authVM;
        this.name = name;
        this.email = email;
        this.password = password;
        this.isMale = isMale;
        this.age = age;
        this.nationalId = nationalId;
        this.city = city;
        this.address = address;
        this.birthDate = birthDate;
        this.bloodType = bloodType;
        this.country = country;
        this.region = region;
        this.insuranceNumber = insuranceNumber;
        this.medicalNotes = medicalNotes;
        this.emergencyContact = emergencyContact;
    }

    @Override
    public final Object invoke(Object obj) {
        // The batch write succeeds with no value (null), so nothing is checked or read here.
        AuthVM authVM = this.authVm;
        // Token and name are saved before the user model, so both are stored even if building the
        // model fails.
        ViewUtils.saveUserId(authVM.getBaseApplication(), app.auth.SignInManager.currentUserId());
        ViewUtils.saveName(authVM.getBaseApplication(), this.name);
        // Gender is 1 for male and 2 otherwise.
        int gender = this.isMale ? 1 : 2;
        String valueOf = String.valueOf(2);
        String initials = ViewUtils.nameInitials(this.name);
        UserModel userModel = new UserModel(this.name, this.email, this.password, gender, valueOf, initials, 1, this.age, this.nationalId, this.city, this.address, "", "", "", "", this.birthDate, this.bloodType, this.country, this.region, this.insuranceNumber, this.medicalNotes, this.emergencyContact, null, null, null, -8388608);
        String str = this.authVm.verificationId;
        // Without a verificationId, avatarCopy falls back to the current time in milliseconds as
        // text, so it is never null.
        if (str == null) {
            str = String.valueOf(System.currentTimeMillis());
        }
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        userModel.avatarCopy = str;
        ViewUtils.storeUser(authVM.getBaseApplication(), userModel);
        // An ErrorEvent with empty strings is posted once the user has been saved.
        android.support.v4.media.session.a_2.H(authVM.inputError, new ErrorEvent("", ""));
        return kotlin.Unit.INSTANCE;
    }
}
