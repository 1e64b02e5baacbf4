/*
 * Holds a user's stored profile: contact and address data, birth date, job, body measures, coded
 * feeding, lactation and children types, habits, medical history and a note. Every reference field
 * may be null, and equals and hashCode both handle null for each of them, so a partly filled
 * profile can still be compared and used as a hash key. ProfileUi reads the coded values and the
 * habit list to pick display resources.
 */
package app.consultation.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class Profile {
    /**
     * Boxed so that a missing measure is null rather than 0. Float.equals and Float.hashCode work
     * on the bit pattern, so 0.0f and -0.0f are not equal.
     */
    public final Float height;
    public final String id;
    public final boolean isUseVaccines;
    /**
     * Raw list. ProfileUi treats each element as a Number, so a non-numeric element fails there
     * with a ClassCastException.
     */
    public final List badHabit;
    public final String address;
    public final String birthDate;
    /**
     * These Integer codes stay null when absent. ProfileUi maps known codes to resources and gives
     * null for the rest.
     */
    public final Integer childrenType;
    public final String countryCode;
    public final Integer feedType;
    public final String geneticDiseases;
    public final String job;
    public final Integer lactationType;
    public final String mobile;
    public final String note;
    public final Integer numberOfKids;
    public final String otherBadHabit;
    public final String regularMedication;
    public final String surgicalHistory;
    /**
     * married and isUseVaccines are the only primitive fields, so they can never be null and are
     * compared with ==.
     */
    public final boolean married;
    public final Float weight;

    public Profile(String id, boolean married, String mobile, String countryCode, String address, String birthDate, String job, Float weight, Float height, Integer feedType, Integer lactationType, Integer childrenType, Integer numberOfKids, boolean isUseVaccines, String geneticDiseases, String regularMedication, String surgicalHistory, List badHabit, String otherBadHabit, String note) {
        this.id = id;
        this.married = married;
        this.mobile = mobile;
        this.countryCode = countryCode;
        this.address = address;
        this.birthDate = birthDate;
        this.job = job;
        this.weight = weight;
        this.height = height;
        this.feedType = feedType;
        this.lactationType = lactationType;
        this.childrenType = childrenType;
        this.numberOfKids = numberOfKids;
        this.isUseVaccines = isUseVaccines;
        this.geneticDiseases = geneticDiseases;
        this.regularMedication = regularMedication;
        this.surgicalHistory = surgicalHistory;
        this.badHabit = badHabit;
        this.otherBadHabit = otherBadHabit;
        this.note = note;
    }

    @Override
    public final String toString() {
        return "Profile(id=" + this.id + ", married=" + this.married + ", mobile=" + this.mobile + ", countryCode=" + this.countryCode + ", address=" + this.address + ", birthDate=" + this.birthDate + ", job=" + this.job + ", weight=" + this.weight + ", height=" + this.height + ", feedType=" + this.feedType + ", lactationType=" + this.lactationType + ", childrenType=" + this.childrenType + ", numberOfKids=" + this.numberOfKids + ", isUseVaccines=" + this.isUseVaccines + ", geneticDiseases=" + this.geneticDiseases + ", regularMedication=" + this.regularMedication + ", surgicalHistory=" + this.surgicalHistory + ", badHabit=" + this.badHabit + ", otherBadHabit=" + this.otherBadHabit + ", note=" + this.note + ')';
    }

    @Override
    public final int hashCode() {
        // Starts from id's hash, or 0 when id is null, then multiplies by 31 and adds each later
        // field's hash, with 0 for null and 1231 or 1237 for the two booleans. For example, a null
        // id with married true gives 0 * 31 + 1231 = 1231.
        int result = this.id == null ? 0 : this.id.hashCode();
        result = result * 31 + (this.married ? 1231 : 1237);
        result = result * 31 + (this.mobile == null ? 0 : this.mobile.hashCode());
        result = result * 31 + (this.countryCode == null ? 0 : this.countryCode.hashCode());
        result = result * 31 + (this.address == null ? 0 : this.address.hashCode());
        result = result * 31 + (this.birthDate == null ? 0 : this.birthDate.hashCode());
        result = result * 31 + (this.job == null ? 0 : this.job.hashCode());
        result = result * 31 + (this.weight == null ? 0 : this.weight.hashCode());
        result = result * 31 + (this.height == null ? 0 : this.height.hashCode());
        result = result * 31 + (this.feedType == null ? 0 : this.feedType.hashCode());
        result = result * 31 + (this.lactationType == null ? 0 : this.lactationType.hashCode());
        result = result * 31 + (this.childrenType == null ? 0 : this.childrenType.hashCode());
        result = result * 31 + (this.numberOfKids == null ? 0 : this.numberOfKids.hashCode());
        result = result * 31 + (this.isUseVaccines ? 1231 : 1237);
        result = result * 31 + (this.geneticDiseases == null ? 0 : this.geneticDiseases.hashCode());
        result = result * 31 + (this.regularMedication == null ? 0 : this.regularMedication.hashCode());
        result = result * 31 + (this.surgicalHistory == null ? 0 : this.surgicalHistory.hashCode());
        result = result * 31 + (this.badHabit == null ? 0 : this.badHabit.hashCode());
        // The trailing * 31 here is the multiply for the next field, so note is added unscaled on
        // the return line, the same as in the other steps.
        result = (result * 31 + (this.otherBadHabit != null ? this.otherBadHabit.hashCode() : 0)) * 31;
        String str = this.note;
        return result + (str != null ? str.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof Profile) {
            Profile profile = (Profile) other;
            // Compares the same twenty fields that hashCode folds, in the same order, with a
            // null-tolerant check for every reference, so two profiles with nulls in the same
            // places can be equal.
            return Intrinsics.areEqual(this.id, profile.id) && this.married == profile.married && Intrinsics.areEqual(this.mobile, profile.mobile) && Intrinsics.areEqual(this.countryCode, profile.countryCode) && Intrinsics.areEqual(this.address, profile.address) && Intrinsics.areEqual(this.birthDate, profile.birthDate) && Intrinsics.areEqual(this.job, profile.job) && Intrinsics.areEqual(this.weight, profile.weight) && Intrinsics.areEqual(this.height, profile.height) && Intrinsics.areEqual(this.feedType, profile.feedType) && Intrinsics.areEqual(this.lactationType, profile.lactationType) && Intrinsics.areEqual(this.childrenType, profile.childrenType) && Intrinsics.areEqual(this.numberOfKids, profile.numberOfKids) && this.isUseVaccines == profile.isUseVaccines && Intrinsics.areEqual(this.geneticDiseases, profile.geneticDiseases) && Intrinsics.areEqual(this.regularMedication, profile.regularMedication) && Intrinsics.areEqual(this.surgicalHistory, profile.surgicalHistory) && Intrinsics.areEqual(this.badHabit, profile.badHabit) && Intrinsics.areEqual(this.otherBadHabit, profile.otherBadHabit) && Intrinsics.areEqual(this.note, profile.note);
        }
        return false;
    }
}
