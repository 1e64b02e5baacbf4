/*
 * Holds every profile form value plus the current user and the AuthVM, and uses them when invoked.
 * It copies the existing UserModel with the form values, or starts from a fresh one when there is
 * no user. It then stamps avatarCopy, passes the result to ViewUtils.storeUser and calls a_2.H
 * with the view model's inputError and an empty ErrorEvent.
 */
package app.tasks;

import com.solletor.tabibipatients.ui.vm.AuthVM;

import app.consultation.model.UserModel;
import app.injection.ErrorEvent;
import app.query.DocResult;
import app.read.options.ViewUtils;


import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Callback run with a DocResult. It builds an updated UserModel from the form fields, stores it
 * and clears the input error. The argument is not read.
 */
public final class AuthSubmitAction extends Lambda implements Function1 {

    /**
     * existing may be null. Each field read in invoke depends on that: loginMethod, the stored
     * email and the licence used as the email fallback.
     */
    public AuthSubmitAction(
            UserModel existing,
            String fn,
            boolean female,
            String email,
            String address,
            String city,
            String district,
            String region,
            String dob,
            String nationalId,
            String bloodType,
            String smoking,
            String allergies,
            String chronic,
            String emergency,
            String occupation,
            String family,
            String marital,
            AuthVM viewModel) {
        super(1);
        this.existing = existing;
        this.fn = fn;
        this.female = female;
        this.email = email;
        this.address = address;
        this.city = city;
        this.district = district;
        this.region = region;
        this.dob = dob;
        this.nationalId = nationalId;
        this.bloodType = bloodType;
        this.smoking = smoking;
        this.allergies = allergies;
        this.chronic = chronic;
        this.emergency = emergency;
        this.occupation = occupation;
        this.family = family;
        this.marital = marital;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        DocResult it = (DocResult) obj;
        // The batch write succeeds with no value (null), so nothing is checked or read here.
        // With no existing user, it starts from a UserModel holding fn and placeholder values. The
        // trailing number is passed as is.
        UserModel existing = this.existing != null ? this.existing : new UserModel(fn, "", "", -1, "", "", -1, -1, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", null, -33554432);
        // The gender code is 1 for female and 2 otherwise. For example, female=false gives 2.
        int i2 = this.female ? 1 : 2;
        // This is always the string "2". ProfileSaveAction passes "1" in the same argument
        // position.
        String rhsFull = String.valueOf(2);
        String sub = ViewUtils.avatarForUid(fn);
        // Without an existing user the login method is -1, the same value the fresh UserModel
        // holds.
        int loginMethod = this.existing != null ? this.existing.getLoginMethod() : -1;
        // This stays null when there is no existing user, and it is passed on to the copy as it
        // is.
        String userEmail = this.existing != null ? this.existing.getEmail() : null;
        // The existing user's licence, or "" without one, serves as the fallback for the form
        // email.
        String emailField = ViewUtils.orDefault(this.existing != null ? this.existing.getLicence() : null, "");
        // ViewUtils.orDefault decides between the form email and the licence fallback. Example:
        // with no existing user the fallback is "", so only the form email can fill this field.
        String resolvedEmail = ViewUtils.orDefault(this.email, emailField);
        // The copy keeps fn, the form fields, the literal 1 and "has_device_id", clears five
        // fields to "" and sets four to null. The two trailing numbers are passed as they stand.
        UserModel copy = UserModel.copy$default(existing,
                fn,
                address,
                city,
                i2,
                rhsFull,
                sub,
                1,
                loginMethod,
                district,
                region,
                dob,
                "",
                "",
                "",
                "",
                "",
                nationalId,
                bloodType,
                userEmail,
                smoking,
                allergies,
                chronic,
                emergency,
                resolvedEmail,
                occupation,
                "has_device_id",
                null,
                null,
                null,
                null,
                family,
                marital,
                2046820352,
                2);

        AuthVM viewModel = this.viewModel;
        String provider = viewModel.verificationId;
        // When the view model has no verificationId, the current time in milliseconds is written
        // as a decimal string, so avatarCopy is never null.
        if (provider == null) {
            provider = String.valueOf(System.currentTimeMillis());
        }
        // provider is non-null by this point, so this check cannot fail.
        Intrinsics.checkNotNullParameter(provider, "<set-?>");
        copy.avatarCopy = provider;
        // The user is passed to storeUser before the error call, so observers reacting to
        // inputError run after this copy has already gone to storeUser.
        ViewUtils.storeUser(viewModel.getBaseApplication(), copy);
        android.support.v4.media.session.a_2.H(viewModel.inputError, new ErrorEvent("", ""));
        return Unit.INSTANCE;
    }

    public final UserModel existing;
    public final String fn;
    public final boolean female;
    public final String email;
    public final String address;
    public final String city;
    public final String district;
    public final String region;
    public final String dob;
    public final String nationalId;
    public final String bloodType;
    public final String smoking;
    public final String allergies;
    public final String chronic;
    public final String emergency;
    public final String occupation;
    public final String family;
    public final String marital;
    public final AuthVM viewModel;
}
