package app.tasks;

import app.consultation.model.Profile;
import app.consultation.model.UserModel;
import app.query.DocResult;
import app.read.options.ViewUtils;

import com.solletor.tabibipatients.ui.vm.AuthVM;

import app.injection.ErrorEvent;

import java.util.List;

import m7.Unit;
import y7.Function1;
import z7.Intrinsics;
import z7.Lambda;

// Function1 lambda that stores the registered user and profile locally
public final class ConsultationSaver extends Lambda implements Function1 {
    /**
     * Captured arguments, read only in invoke; none is changed after construction.
     */
    public final AuthVM vm;
    public final String firstName;

    public final String lastName;

    public final String email;

    public final boolean male;

    public final int age;

    public final String phone;

    public final String nationality;

    public final String city;

    public final String address;

    public final boolean consentGiven;

    public final String medicalId;

    public final String bloodType;

    public final String notes;

    public final String photoUrl;

    public final float weight;

    public final float height;

    public final z7.t_2 systolic;

    public final z7.t_2 diastolic;

    public final z7.t_2 pulse;

    public final int temperature;
    public final boolean verified;

    public final z7.v_2 attachments;

    public final z7.v_2 tags;

    public final String token;

    // Constructor
    public ConsultationSaver(AuthVM vm, String firstName, String lastName, String email,
                             boolean male, int age, String phone, String nationality, String city,
                             String address, boolean consentGiven, String medicalId,
                             String bloodType, String notes, String photoUrl, float weight,
                             float height, z7.t_2 systolic, z7.t_2 diastolic, z7.t_2 pulse,
                             int temperature, boolean isProfileVerified, z7.v_2 attachments, z7.v_2 tags, String token) {
        super(1);
        this.vm = vm;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.male = male;
        this.age = age;
        this.phone = phone;
        this.nationality = nationality;
        this.city = city;
        this.address = address;
        this.consentGiven = consentGiven;
        this.medicalId = medicalId;
        this.bloodType = bloodType;
        this.notes = notes;
        this.photoUrl = photoUrl;
        this.weight = weight;
        this.height = height;
        this.systolic = systolic;
        this.diastolic = diastolic;
        this.pulse = pulse;
        this.temperature = temperature;
        this.verified = isProfileVerified;
        this.attachments = attachments;
        this.tags = tags;
        this.token = token;
    }

    // invoke function
    @Override
    public final Object invoke(Object object) {
        // The argument must be a DocResult or the cast throws; its content is not read afterwards.
        Intrinsics.f((DocResult) object, "it");
        // Auth data and the first name are saved before the user and profile are built.
        ViewUtils.saveAuthData(vm.getBaseApplication(), vm.authHelper.authData);
        ViewUtils.saveUserName(vm.getBaseApplication(), firstName);

        // the trailing nulls and mask let the remaining fields take their defaults
        UserModel myUser = new UserModel(firstName,
                lastName, email, male ? 1 : 2, String.valueOf(1),
                ViewUtils.formatName(firstName), 2, age, "", "",
                "", phone, nationality, city, address, null, null, null, null, null,
                null, null, null, null, null, -65536);
        // Without a verification id, the current time in milliseconds is used as a string, so
        // avatarCopy is never null.
        String verificationId = vm.verificationId;
        if (verificationId == null) {
            verificationId = String.valueOf(System.currentTimeMillis());
        }
        myUser.avatarCopy = verificationId;

        // The holders' f values must be Integer for systolic, diastolic and pulse, a List for
        // attachments and a String for tags, or the casts throw.
        Profile myProfile = new Profile(firstName, consentGiven, medicalId,
                bloodType, notes, phone, photoUrl, Float.valueOf(weight),
                Float.valueOf(height), (Integer) systolic.f, (Integer) diastolic.f, (Integer) pulse.f,
                temperature, verified, nationality, city, address, (List) attachments.f, (String) tags.f, token);

        // The user is saved before the profile.
        ViewUtils.saveUser(vm.getBaseApplication(), myUser);
        ViewUtils.saveProfile(vm.getBaseApplication(), myProfile);
        // Posts an ErrorEvent with two empty strings to inputError only after both records are
        // saved.
        android.support.v4.media.session.a_2.H(vm.inputError, new ErrorEvent("", ""));
        return Unit.INSTANCE;

    }
}
