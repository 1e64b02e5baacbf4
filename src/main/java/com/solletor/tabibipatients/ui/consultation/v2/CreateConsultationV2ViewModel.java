/*
 * Holds the new-consultation form as LiveData fields, seeding many of them from the screen's
 * arguments and starting the rest at null, false or an empty string. The constructor launches
 * replay filters and converts the arguments into a UserModel and a Profile. It then derives
 * initial values such as age from birth date, a combined name, a job group, a marital-based
 * option, a gender option and joined habit labels. The screen observes isLoading, successEvent and
 * validationErrors, and addSymptoms folds each new symptom pick into selectedSymptoms. Missing
 * profile fields lead to null, false or empty initial values.
 */
package com.solletor.tabibipatients.ui.consultation.v2;

import items.ConsultationItemList;

import app.ui.base.BaseViewModel;

import state.ConsultationLiveData;
import state.LiveDataFactory;
import state.LiveDataPolicy;

import app.injection.LiveDataHelper;

import app.replay.ReplayRetrier;

import app.discussion.DataRepository;
import app.discussion.ConsultationRepository;

import app.read.options.ViewUtils;

import app.model2.IdName;

import app.auth.SignInManager;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.consultation.model.UserModel;
import app.consultation.model.Profile;

import collections.CollectionUtils;
import lists.LayoutInflater2;

import kotlin.jvm.internal.Intrinsics;

public final class CreateConsultationV2ViewModel extends LiveDataHelper {

    public final DataRepository consultationRepository;

    public final ConsultationRepository repository;

    public final SignInManager auth;

    /**
     * Profile parsed from the arguments; it may be null, and every use of it below checks for that
     * first.
     */
    public final Profile consultationData;

    public final MutableLiveData isLoading;

    public final MutableLiveData errorMessage;

    public final MutableLiveData successEvent;
    public final MutableLiveData validationErrors;
    public final ConsultationLiveData ageState;
    public final ConsultationLiveData selectionState;
    public final ConsultationLiveData pregnancyStatus;
    public final ConsultationLiveData isFemale;
    public final ConsultationLiveData statusState;
    public final ConsultationLiveData selectedGroup;
    public final ConsultationLiveData pendingAction;
    public final ConsultationLiveData smokingStatus;
    public final ConsultationLiveData activityLevel;
    public final ConsultationLiveData selectedAllergy;
    public final ConsultationLiveData selectedMedication;
    public final ConsultationLiveData selectedChronicDisease;
    public final ConsultationLiveData selectedSurgery;
    public final ConsultationLiveData isEditing;
    public final ConsultationLiveData isSubmitting;
    public final ConsultationLiveData isSaved;


    public final ConsultationLiveData selectedFamilyHistory;
    public final ConsultationLiveData selectedVaccine;
    public final ConsultationLiveData selectedDrugAllergy;
    public final ConsultationLiveData selectedLabTest;
    public final ConsultationLiveData selectedImaging;
    public final ConsultationLiveData selectedVital;
    public final ConsultationLiveData selectedHabit;
    public final ConsultationLiveData selectedOccupation;
    public final ConsultationLiveData selectedTravel;
    public final ConsultationLiveData isAgreed;


    public final ConsultationLiveData notes;
    public final ConsultationLiveData selectedDiagnosis;
    public final ConsultationLiveData selectedCondition;
    public final ConsultationLiveData selectedPrescription;
    public final ConsultationLiveData complaint;
    public final ConsultationLiveData duration;
    public final ConsultationLiveData history;
    public final ConsultationLiveData examination;
    public final ConsultationLiveData symptomsSummary;

    public final ConsultationLiveData patientName;
    public final ConsultationLiveData address;
    public final ConsultationLiveData phone;
    public final ConsultationLiveData email;
    public final ConsultationLiveData occupation;
    public final ConsultationLiveData city;
    public final ConsultationLiveData country;


    public final ConsultationLiveData selectedSymptoms;

    public CreateConsultationV2ViewModel(
            DataRepository consultationRepository,
            ConsultationRepository repository,
            SignInManager auth,
            Application application
    ) {
        super(application);
        this.auth = auth;
        this.repository = repository;
        this.consultationRepository = consultationRepository;
        ReplayRetrier replayRetrier = ReplayRetrier.INSTANCE;
        // Replay filters are launched before any argument is read or any field is built.
        ReplayRetrier.launchReplay(createReplayFilters());
        // The same arguments are read twice: data2 supplies the names and gender, and
        // consultationData supplies everything else.
        UserModel data2 = ViewUtils.toUserModel(getConsultationArgs());
        this.consultationData = ViewUtils.toProfile(getConsultationArgs());
        // These four MutableLiveData fields start with no value. The ConsultationLiveData fields
        // below each receive an initial value, possibly null, through LiveDataFactory.create with
        // the shared DEFAULT policy.
        isLoading = new MutableLiveData();
        errorMessage = new MutableLiveData();
        successEvent = new MutableLiveData();
        validationErrors = new MutableLiveData();

        String birthDate;
        Date parseDate;
        LiveDataPolicy policy = LiveDataPolicy.DEFAULT;
        // Age is null when the profile or its birthDate is missing or the yyyy-MM-dd parse yields
        // null; otherwise calculateAge turns the parsed date into an age.
        ageState = LiveDataFactory.create(
                (consultationData == null || (birthDate = consultationData.birthDate) == null || (parseDate = ViewUtils.parseDate(6, birthDate, "yyyy-MM-dd", null)) == null)
                        ? null
                        : ViewUtils.calculateAge(parseDate),
                policy
        );

        // Combines the user model's two name fields; each is passed as null when data2 is null.
        selectionState = LiveDataFactory.create(
                ViewUtils.concatNames(data2 != null ? data2.getNameAr() : null, data2 != null ? data2.getNameEn() : null),
                policy
        );

        pregnancyStatus = LiveDataFactory.create(null, policy);

        // Intrinsics.compare returns 1 only when numberOfKids is greater than 0, so 2 kids gives
        // true while 0 or a null count gives false.
        isFemale = LiveDataFactory.create(
                (consultationData != null
                        && (consultationData.numberOfKids != null && Intrinsics.compare(consultationData.numberOfKids.intValue(), 0) == 1)),
                policy
        );

        // Keeps the raw numberOfKids, which is null when the profile or the count is missing.
        statusState = LiveDataFactory.create(consultationData != null ? consultationData.numberOfKids : null, policy);

        String job = consultationData != null ? consultationData.job : null;
        // Lowercased with Locale.ROOT so matching ignores the device language. The resource
        // strings are not lowercased, so only their lowercase form can match.
        String jobLower = (job != null) ? job.toLowerCase(Locale.ROOT) : null;

        // The first matching resource string gives ids 1 to 5. A job that matches none becomes id
        // -1 with its original casing, and no job gives null.
        selectedGroup = LiveDataFactory.create(
                Intrinsics.areEqual(jobLower, getResString(2131886515))
                        ? new IdName(1, job, null)
                        : Intrinsics.areEqual(jobLower, getResString(2131886519))
                        ? new IdName(2, job, null)
                        : Intrinsics.areEqual(jobLower, getResString(2131886517))
                        ? new IdName(3, job, null)
                        : Intrinsics.areEqual(jobLower, getResString(2131886516))
                        ? new IdName(4, job, null)
                        : Intrinsics.areEqual(jobLower, getResString(2131886518))
                        ? new IdName(5, job, null)
                        : jobLower == null
                        ? null
                        : new IdName(-1, job, null),
                policy
        );
        pendingAction = LiveDataFactory.create(null, policy);

        Boolean isMarried = consultationData != null ? consultationData.married : null;
        // married true maps to 2, false maps to 1 and a missing value maps to null.
        Integer statusId = Intrinsics.areEqual(isMarried, Boolean.TRUE) ? 2
                : Intrinsics.areEqual(isMarried, Boolean.FALSE) ? 1
                : null;

        // With statusId as derived above, a married profile yields option 2 and an unmarried one
        // yields option 1, each with its resource label.
        smokingStatus = LiveDataFactory.create(
                (statusId != null && statusId == 1) ? new IdName(1, getResString(2131886557), null)
                        : (statusId != null && statusId == 2) ? new IdName(2, getResString(2131886556), null)
                        : (statusId != null && statusId == 4) ? new IdName(4, getResString(2131886558), null)
                        : (statusId != null && statusId == 3) ? new IdName(3, getResString(2131886553), null)
                        : null,
                policy
        );

        Integer fileType = data2 != null ? data2.getGender() : null;
        // Gender 1 or 2 becomes an option carrying that id and its label; any other value or a
        // missing user model gives null.
        activityLevel = LiveDataFactory.create(
                (fileType != null && fileType == 1) ? new IdName(fileType.intValue(), getResString(2131886095), null)
                        : (fileType != null && fileType == 2) ? new IdName(fileType.intValue(), getResString(2131886091), null)
                        : null, policy);

        selectedAllergy = LiveDataFactory.create(null, policy);
        selectedMedication = LiveDataFactory.create(null, policy);
        selectedChronicDisease = LiveDataFactory.create(null, policy);
        selectedSurgery = LiveDataFactory.create(null, policy);
        isEditing = LiveDataFactory.create(false, policy);
        isSubmitting = LiveDataFactory.create(false, policy);
        isSaved = LiveDataFactory.create(false, policy);
        selectedFamilyHistory = LiveDataFactory.create(null, policy);
        selectedVaccine = LiveDataFactory.create(null, policy);
        selectedDrugAllergy = LiveDataFactory.create(null, policy);
        selectedLabTest = LiveDataFactory.create(null, policy);
        selectedImaging = LiveDataFactory.create(null, policy);
        selectedVital = LiveDataFactory.create(null, policy);
        selectedHabit = LiveDataFactory.create(null, policy);
        selectedOccupation = LiveDataFactory.create(null, policy);
        selectedTravel = LiveDataFactory.create(null, policy);
        isAgreed = LiveDataFactory.create(false, policy);
        notes = LiveDataFactory.create("", policy);
        selectedDiagnosis = LiveDataFactory.create(null, policy);
        selectedCondition = LiveDataFactory.create(null, policy);
        selectedPrescription = LiveDataFactory.create(null, policy);
        complaint = LiveDataFactory.create("", policy);
        duration = LiveDataFactory.create("", policy);
        history = LiveDataFactory.create("", policy);
        examination = LiveDataFactory.create("", policy);

        // Stays empty when there is no profile or no badHabit list.
        String smokeLbl = "";
        if (consultationData != null) {
            Context requireApplication = BaseViewModel.requireApplication(this);
            Iterable smokingStatus = consultationData.badHabit;
            ArrayList tempList = null;
            if (smokingStatus != null) {
                tempList = new ArrayList();
                Iterator it = smokingStatus.iterator();
                while (it.hasNext()) {
                    // Each element must be a Number; anything else throws ClassCastException here.
                    int intValue = ((Number) it.next()).intValue();
                    // Codes 1, 2, 3 and 5 map to fixed resource labels, and 4 uses the free-text
                    // otherBadHabit, or an empty string when it is absent. Any other code yields
                    // null and is dropped; e.g. [1, 4, 9] with no other text gives two entries,
                    // the second one empty.
                    String resString = intValue != 1 ? intValue != 2 ? intValue != 3 ? intValue != 4 ? intValue != 5 ? null : requireApplication.getString(2131886657) : (consultationData.otherBadHabit != null ? consultationData.otherBadHabit : "") : requireApplication.getString(2131886159) : requireApplication.getString(2131886823) : requireApplication.getString(2131886783);
                    if (resString != null) {
                        tempList.add(resString);
                    }
                }
            }
            if (tempList != null) {
                // The labels are joined with joinToString's default options.
                smokeLbl = CollectionUtils.joinToString$default(tempList, null, null, null, null, 63);
            }
        }
        symptomsSummary = LiveDataFactory.create(smokeLbl, policy);

        String geneticDiseases = consultationData != null ? consultationData.geneticDiseases : null;
        // Seeded from the profile's geneticDiseases text, or empty when absent.
        patientName = LiveDataFactory.create(
                geneticDiseases != null ? geneticDiseases : "",
                policy);

        address = LiveDataFactory.create("", policy);
        phone = LiveDataFactory.create("", policy);
        email = LiveDataFactory.create("", policy);
        occupation = LiveDataFactory.create("", policy);
        city = LiveDataFactory.create("", policy);
        country = LiveDataFactory.create("", policy);

        selectedSymptoms = LiveDataFactory.create(null, policy);
    }

    /**
     * Appends the given symptoms to the current selection, or starts a new selection with them.
     */
    public final void addSymptoms(List symptoms) {
        // setValue below requires the main thread, so this method must be called there.
        ConsultationLiveData consultationLiveData = selectedSymptoms;
        ConsultationItemList currentWrapper = (ConsultationItemList) consultationLiveData.getValue();
        ConsultationItemList result;
        // With no current list, or when converting the merged list yields null, the selection
        // becomes only the new symptoms; e.g. a null selectedSymptoms plus [a] becomes a list
        // holding just a.
        if (currentWrapper == null || (result = LayoutInflater2.toItemList(CollectionUtils.mergeLists(currentWrapper, symptoms))) == null) {
            result = LayoutInflater2.toItemList(symptoms);
        }
        consultationLiveData.setValue(result);
    }
}
