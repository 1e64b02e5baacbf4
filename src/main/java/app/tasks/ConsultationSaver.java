/*
 * Runs with the result of a write, which it ignores, and turns the captured registration fields
 * into local state. It saves the auth helper's data and the user id, builds a UserModel and a
 * Profile, and stores both through ViewUtils. It then calls onUserLoggedIn on the Application and
 * passes vm.inputError and an ErrorEvent with empty strings to a_2.H. Blood pressure, pulse,
 * attachments and tags arrive as Ref holders, so their values are read when invoke runs, not when
 * the lambda is built.
 */
package app.tasks;

import app.consultation.model.Profile;
import app.consultation.model.UserModel;
import app.query.DocResult;
import app.read.options.ViewUtils;

import com.solletor.tabibipatients.ui.vm.AuthVM;

import app.injection.ErrorEvent;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

// Function1 lambda that stores the registered user and profile locally
public final class ConsultationSaver extends Lambda implements Function1 {
    public final AuthVM vm;
    /**
     * Despite its name, this value acts as the user id: it is saved with saveUserId, seeds
     * avatarForUid, and is the first argument of both UserModel and Profile.
     */
    public final String firstName;

    public final String lastName;

    public final String email;

    /**
     * Becomes 1 in UserModel when true and 2 when false.
     */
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

    /**
     * Read from element at invoke time and cast to Integer, so each holder must contain an Integer
     * or null by then.
     */
    public final Ref.IntRef systolic;

    public final Ref.IntRef diastolic;

    public final Ref.IntRef pulse;

    public final int temperature;
    public final boolean verified;

    /**
     * Its element is cast to List when the Profile is built, and the element of tags is cast to
     * String.
     */
    public final Ref.ObjectRef attachments;

    public final Ref.ObjectRef tags;

    public final String token;

    // Constructor
    public ConsultationSaver(AuthVM vm, String firstName, String lastName, String email,
                             boolean male, int age, String phone, String nationality, String city,
                             String address, boolean consentGiven, String medicalId,
                             String bloodType, String notes, String photoUrl, float weight,
                             float height, Ref.IntRef systolic, Ref.IntRef diastolic, Ref.IntRef pulse,
                             int temperature, boolean isProfileVerified, Ref.ObjectRef attachments, Ref.ObjectRef tags, String token) {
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
        // The batch write succeeds with no value (null); nothing is read from it.
        // The user id is saved before the user and profile are built.
        ViewUtils.saveAuthData(vm.getBaseApplication(), vm.getAuthHelper().authData);
        ViewUtils.saveUserId(vm.getBaseApplication(), firstName);

        // the trailing nulls and mask let the remaining fields take their defaults
        UserModel myUser = new UserModel(firstName,
                lastName, email, male ? 1 : 2, String.valueOf(1),
                ViewUtils.avatarForUid(firstName), 2, age, "", "",
                "", phone, nationality, city, address, null, null, null, null, null,
                null, null, null, null, null, -65536);
        // When the view model has no verification id, the current time in milliseconds is used as
        // a decimal string instead, so avatarCopy is never left null.
        String verificationId = vm.verificationId;
        if (verificationId == null) {
            verificationId = String.valueOf(System.currentTimeMillis());
        }
        // avatarCopy is set after construction because it is not among the constructor arguments.
        myUser.avatarCopy = verificationId;

        // Profile reuses the id and the same phone, nationality, city and address as the user;
        // weight and height are boxed to Float.
        Profile myProfile = new Profile(firstName, consentGiven, medicalId,
                bloodType, notes, phone, photoUrl, Float.valueOf(weight),
                Float.valueOf(height), (Integer) systolic.element, (Integer) diastolic.element, (Integer) pulse.element,
                temperature, verified, nationality, city, address, (List) attachments.element, (String) tags.element, token);

        // The user is stored before the profile, and both are stored before onUserLoggedIn runs.
        ViewUtils.storeUser(vm.getBaseApplication(), myUser);
        ViewUtils.saveProfile(vm.getBaseApplication(), myProfile);
        // The new patient's session starts as a sign-in's does (AuthVM), with the user just saved.
        ((com.solletor.tabibipatients.base.Application) vm.getBaseApplication()).onUserLoggedIn();
        android.support.v4.media.session.a_2.H(vm.inputError, new ErrorEvent("", ""));
        return Unit.INSTANCE;

    }
}
