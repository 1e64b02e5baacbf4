/*
 * Holds the values of a new-profile form plus the AuthVM, and uses them when invoked. It builds a
 * fresh UserModel and a Profile, with the login method taken from the currently stored user. It
 * stamps avatarCopy, stores the user and then the profile through ViewUtils, and finally calls
 * a_2.H with the view model's inputError and an empty ErrorEvent.
 */
package app.tasks;

import com.solletor.tabibipatients.ui.vm.AuthVM;

import app.consultation.model.Profile;
import app.consultation.model.UserModel;
import app.injection.ErrorEvent;
import app.query.DocResult;
import app.read.options.ViewUtils;

import android.support.v4.media.session.a_2;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import java.util.List;

/**
 * Callback run with a DocResult. It builds a new UserModel and Profile from the form values, saves
 * both and clears the input error. The argument is not read.
 */
public final class ProfileSaveAction extends Lambda implements Function1 {
    /**
     * systolic, diastolic, glucose, chronic and allergies are Kotlin Ref holders, and their
     * element is read only inside invoke. A value written to one of them after construction but
     * before invoke is the one saved.
     */
    public ProfileSaveAction(
            AuthVM viewModel,
            String fn,
            String email,
            String phone,
            boolean female,
            String address,
            String city,
            String district,
            String region,
            boolean hasInsurance,
            String provider,
            String memberId,
            String occupation,
            String notes,
            float heightCm,
            float weightKg,
            Ref.IntRef systolic,
            Ref.IntRef diastolic,
            Ref.IntRef glucose,
            int age,
            boolean smoker,
            Ref.ObjectRef chronic,
            Ref.ObjectRef allergies,
            String triage) {
        super(1);
        this.viewModel = viewModel;
        this.fn = fn;
        this.email = email;
        this.phone = phone;
        this.female = female;
        this.address = address;
        this.city = city;
        this.district = district;
        this.region = region;
        this.hasInsurance = hasInsurance;
        this.provider = provider;
        this.memberId = memberId;
        this.occupation = occupation;
        this.notes = notes;
        this.heightCm = heightCm;
        this.weightKg = weightKg;
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.glucose = glucose;
        this.age = age;
        this.smoker = smoker;
        this.chronic = chronic;
        this.allergies = allergies;
        this.triage = triage;
    }

    @Override
    public final Object invoke(Object obj) {
        DocResult it = (DocResult) obj;
        // The batch write succeeds with no value (null), as in AuthSubmitAction, so it is not read.
        AuthVM viewModel = this.viewModel;
        // This reads the user stored before this save. When none is stored, loginMethod falls back
        // to -1.
        UserModel baseApplication = ViewUtils.getCurrentUser(viewModel.getBaseApplication());
        int loginMethod = baseApplication != null ? baseApplication.getLoginMethod() : -1;
        boolean isGender = this.female;
        // Female gives 1, anything else 2, as in AuthSubmitAction.
        int rhsGender = isGender ? 1 : 2;
        // This is always "1", where AuthSubmitAction passes "2" in the same argument position.
        String typeCode = String.valueOf(1);
        String name = this.fn;
        String nameSub = ViewUtils.avatarForUid(name);
        // The literal 2 and the trailing 1 and -134283264 are passed as they stand. The three ""
        // values and nine nulls leave those fields blank on the new user.
        UserModel existing = new UserModel(name, this.email, this.phone,
                rhsGender,
                typeCode,
                nameSub,
                2,
                loginMethod,
                "",
                "",
                "",
                this.address,
                this.city,
                this.district,
                this.region,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                1,
                -134283264);

        // A missing verificationId is replaced by the current time in milliseconds as a string, so
        // avatarCopy is never null.
        String provider = viewModel.verificationId;
        if (provider == null) {
            provider = String.valueOf(System.currentTimeMillis());
        }
        Intrinsics.checkNotNullParameter(provider, "<set-?>");
        existing.avatarCopy = provider;

        // The primitive form values are boxed here because the Profile constructor takes Float and
        // Integer. Each box holds the exact value, so 72.5f stays 72.5.
        Float height = this.heightCm;
        Float weight = this.weightKg;
        Integer sys = this.systolic.element;
        Integer dia = this.diastolic.element;
        Integer glu = this.glucose.element;
        Integer ageVal = this.age;
        // chronic's element must be a List or null, and allergies' element a String or null.
        // Anything else throws ClassCastException before anything is saved.
        List chronic = (List) this.chronic.element;
        String allergies = (String) this.allergies.element;
        String provider2 = this.provider;
        String memberId = this.memberId;
        String occupation = this.occupation;
        String notes = this.notes;
        String triage = this.triage;
        boolean hasInsurance = this.hasInsurance;
        boolean smoker = this.smoker;
        Profile summary = new Profile(
                name,
                hasInsurance,
                provider2,
                memberId,
                occupation,
                this.address,
                notes,
                height,
                weight,
                sys,
                dia,
                glu,
                ageVal,
                smoker,
                this.city,
                this.district,
                this.region,
                chronic,
                allergies,
                triage);
        // The user is stored first, then the profile, then the error event is raised. A failure in
        // storeUser stops the profile from being saved.
        ViewUtils.storeUser(viewModel.getBaseApplication(), existing);
        ViewUtils.saveProfile(viewModel.getBaseApplication(), summary);
        a_2.H(viewModel.inputError, new ErrorEvent("", ""));
        return Unit.INSTANCE;
    }

    public final AuthVM viewModel;
    public final String fn;
    public final String email;
    public final String phone;
    public final boolean female;
    public final String address;
    public final String city;
    public final String district;
    public final String region;
    public final boolean hasInsurance;
    public final String provider;
    public final String memberId;
    public final String occupation;
    public final String notes;
    public final float heightCm;
    public final float weightKg;
    public final Ref.IntRef systolic;
    public final Ref.IntRef diastolic;
    public final Ref.IntRef glucose;
    public final int age;
    public final boolean smoker;
    public final Ref.ObjectRef chronic;
    public final Ref.ObjectRef allergies;
    public final String triage;
}
