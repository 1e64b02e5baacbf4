/*
 * Holds the edit-consultation form: one mutable state value per field, plus five U_2 holders that
 * the activity observes. The constructor requires auth and repository and starts ReplayRetrier on
 * the view model's scope. It then pre-fills fields from the stored user and profile: age from the
 * birth date, name, kids, job, marital status and gender. Every other clinical field starts as
 * null or false. The patient and clinic text fields, and titleText, start as empty strings.
 * consultationId stays null until EditConsultationV2Activity assigns the parsed model's id.
 */
package com.solletor.tabibipatients.ui.consultation.v2;

import state.StateValue;
import state.StateDefaults;
import state.StateFactory;

import app.injection.LiveDataHelper;

import app.replay.ReplayRetrier;

import app.discussion.DataRepository;
import app.discussion.ConsultationRepository;

import app.read.options.ViewUtils;

import app.util.AppUtils;

import app.auth.SignInManager;

import android.app.Application;

import androidx.lifecycle.U_2;

import java.util.Date;

import app.consultation.model.UserModel;
import app.consultation.model.Profile;

import runtime.Checks;

public final class EditConsultationV2ViewModel extends LiveDataHelper {
    public final SignInManager auth;
    public final ConsultationRepository repository;
    /**
     * Null until EditConsultationV2Activity sets it from the parsed model's id, which it does
     * before applying details or launching a load.
     */
    public String consultationId;
    /**
     * Unlike auth and repository, this is stored without a null check.
     */
    public final DataRepository sessionStore;
    /**
     * Five separate holders are created in the constructor. EditConsultationV2Activity observes
     * errorState, savingState and submittedState.
     */
    public final U_2 loadingState;
    public final U_2 errorState;
    public final U_2 successState;
    public final U_2 savingState;
    public final U_2 submittedState;
    /**
     * Holds the age from ViewUtils.yearsSince on the profile birth date, or null when there is no
     * profile or no birth date.
     */
    public final StateValue ageYears;
    public final StateValue fullName;
    public final StateValue weight;
    /**
     * True only when the profile's number of kids compares above zero. A null profile or a null
     * count gives false.
     */
    public final StateValue hasKids;
    public final StateValue kidsCount;
    public final StateValue jobOption;
    public final StateValue heartRate;
    /**
     * Holds the option built from a level derived from profile.married.
     */
    public final StateValue maritalStatus;
    public final StateValue genderOption;
    public final StateValue complaint;
    public final StateValue history;
    public final StateValue examination;
    public final StateValue diagnosis;
    public final StateValue hasAllergies;
    public final StateValue hasChronicDisease;
    public final StateValue hasMedications;
    public final StateValue allergies;
    public final StateValue chronicDiseases;
    public final StateValue medications;
    public final StateValue investigations;
    public final StateValue treatmentPlan;
    public final StateValue followUp;
    public final StateValue referral;
    public final StateValue prescription;
    public final StateValue notes;
    public final StateValue isEditable;
    public final StateValue titleText;
    public final StateValue pendingRequest;
    public final StateValue attachments;
    public final StateValue attachmentsLoading;
    public final StateValue patientName;
    public final StateValue patientPhone;
    public final StateValue patientAddress;
    public final StateValue patientEmail;
    public final StateValue patientNationalId;
    public final StateValue patientOccupation;
    public final StateValue patientReligion;
    public final StateValue patientNotes;
    public final StateValue clinicName;
    public final StateValue clinicPhone;
    public final StateValue clinicAddress;
    public final StateValue doctorSignature;
    public final StateValue lastUpdated;

    public EditConsultationV2ViewModel(DataRepository sessionStore,
                                       ConsultationRepository repository,
                                       SignInManager auth,
                                       Application application) {
        super(application);
        // auth and repository must be non-null. The parameter name "repo" is the one reported on
        // failure.
        Checks.checkParameter(auth, "auth");
        Checks.checkParameter(repository, "repo");
        this.auth = auth;
        this.repository = repository;
        this.sessionStore = sessionStore;

        ReplayRetrier retrier = ReplayRetrier.instance;
        // The replay is launched on this view model's scope, so it lives as long as that scope
        // does.
        ReplayRetrier.launchReplay(getScope());

        // Either value may be null, and every read of user or profile below is guarded.
        UserModel user = ViewUtils.getUser(getApp());
        Profile profile = ViewUtils.getProfile(getApp());

        this.loadingState = new U_2();
        this.errorState = new U_2();
        this.successState = new U_2();
        this.savingState = new U_2();
        this.submittedState = new U_2();

        Date birthDate = null;
        if (profile != null && profile.birthDate != null) {
            // Parses birthDate with the pattern yyyy-MM-dd. For example, "1990-05-20" gives a
            // Date, which yearsSince then turns into an Integer age.
            birthDate = ViewUtils.parseDate(6, profile.birthDate, "yyyy-MM-dd", null);
        }
        Integer age = birthDate != null ? ViewUtils.yearsSince(birthDate) : null;
        // The same defaults object is passed to every mutableState call in this constructor.
        StateDefaults defaults = StateDefaults.INSTANCE;

        this.ageYears = StateFactory.mutableState(age, defaults);
        // pickName chooses between getNameAr and getNameEn. Both are passed as null when there is
        // no user.
        this.fullName = StateFactory.mutableState(ViewUtils.pickName(user != null ? user.getNameAr() : null,
                                               user != null ? user.getNameEn() : null),
                                  defaults);
        this.weight = StateFactory.mutableState(null, defaults);
        Boolean hasKidsValue = Boolean.FALSE;
        if (profile != null) {
            Integer numberOfKids = profile.numberOfKids;
            // A compare result of 1 means the count is above zero.
            if (numberOfKids != null && Checks.compare(numberOfKids.intValue(), 0) == 1) {
                hasKidsValue = Boolean.TRUE;
            }
        }
        this.hasKids = StateFactory.mutableState(hasKidsValue, defaults);
        // Keeps the raw profile count. A profile with 0 kids therefore gives kidsCount 0 while
        // hasKids stays false.
        this.kidsCount = StateFactory.mutableState(profile != null ? profile.numberOfKids : null, defaults);
        // The job string is mapped to an option object. Null is passed when there is no profile.
        Object jobValue = AppUtils.mapTypeFromString(this,
            profile != null ? profile.job : null);
        this.jobOption = StateFactory.mutableState(jobValue, defaults);
        this.heartRate = StateFactory.mutableState(null, defaults);

        Boolean married = null;
        if (profile != null) {
            married = profile.married;
        }
        // married TRUE gives level 2, FALSE gives level 1, and a null value or missing profile
        // gives null. buildLevelOption then turns that level into the option.
        Integer maritalLevel = Checks.equal(married, Boolean.TRUE)
            ? Integer.valueOf(2)
            : (Checks.equal(married, Boolean.FALSE) ? Integer.valueOf(1) : null);
        this.maritalStatus = StateFactory.mutableState(AppUtils.buildLevelOption(this, maritalLevel), defaults);
        // The gender int from getGender is boxed into an Integer, or null is used when there is no
        // user.
        this.genderOption = StateFactory.mutableState(AppUtils.buildIntOption(this,
            user != null ? Integer.valueOf(user.getGender()) : null), defaults);

        this.complaint = StateFactory.mutableState(null, defaults);
        this.history = StateFactory.mutableState(null, defaults);
        this.examination = StateFactory.mutableState(null, defaults);
        this.diagnosis = StateFactory.mutableState(null, defaults);
        // The three yes/no flags start false, and their matching detail fields below start null.
        this.hasAllergies = StateFactory.mutableState(Boolean.FALSE, defaults);
        this.hasChronicDisease = StateFactory.mutableState(Boolean.FALSE, defaults);
        this.hasMedications = StateFactory.mutableState(Boolean.FALSE, defaults);
        this.allergies = StateFactory.mutableState(null, defaults);
        this.chronicDiseases = StateFactory.mutableState(null, defaults);
        this.medications = StateFactory.mutableState(null, defaults);
        this.investigations = StateFactory.mutableState(null, defaults);
        this.treatmentPlan = StateFactory.mutableState(null, defaults);
        this.followUp = StateFactory.mutableState(null, defaults);
        this.referral = StateFactory.mutableState(null, defaults);
        this.prescription = StateFactory.mutableState(null, defaults);
        this.notes = StateFactory.mutableState(null, defaults);
        // Starts false; nothing in this constructor sets it to true.
        this.isEditable = StateFactory.mutableState(Boolean.FALSE, defaults);
        this.titleText = StateFactory.mutableState("", defaults);
        this.pendingRequest = StateFactory.mutableState(null, defaults);
        this.attachments = StateFactory.mutableState(null, defaults);
        this.attachmentsLoading = StateFactory.mutableState(null, defaults);

        // Patient and clinic text fields start as empty strings rather than null, unlike the
        // clinical fields above.
        this.patientName = StateFactory.mutableState("", defaults);
        this.patientPhone = StateFactory.mutableState("", defaults);
        this.patientAddress = StateFactory.mutableState("", defaults);
        this.patientEmail = StateFactory.mutableState("", defaults);
        this.patientNationalId = StateFactory.mutableState("", defaults);
        this.patientOccupation = StateFactory.mutableState("", defaults);
        this.patientReligion = StateFactory.mutableState("", defaults);
        this.patientNotes = StateFactory.mutableState("", defaults);

        this.clinicName = StateFactory.mutableState("", defaults);
        this.clinicPhone = StateFactory.mutableState("", defaults);
        this.clinicAddress = StateFactory.mutableState("", defaults);
        this.doctorSignature = StateFactory.mutableState("", defaults);
        this.lastUpdated = StateFactory.mutableState(null, defaults);
    }
}
