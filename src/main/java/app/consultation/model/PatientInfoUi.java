/*
 * Holds a patient's profile as shown in the UI: identity and name, body measures, family and job
 * data, feeding, lactation and birth codes, vaccine use, habits, and medical-history flags with
 * their free-text details. Three of the codes are mutable while the other fields are final. equals
 * and hashCode both read all twenty-one fields in the same order, so changing one of those codes
 * can change the hash.
 */
package app.consultation.model;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class PatientInfoUi {
    /**
     * Mutable, unlike most fields, yet part of equals and hashCode. Changing it while the object
     * sits in a hash set, or serves as a map key, leaves it filed under its old hash.
     */
    public int feadingType;
    public final String id;
    public final boolean isUseVaccines;
    /**
     * Raw list of habit entries. Its own equals and hashCode feed into this class's, so two lists
     * with the same elements in the same order compare equal.
     */
    public final List badHabit;
    public final String otherHabit;
    public final String continuousMedications;
    public final String surgicalHistory;
    public final String geneticDiseases;
    public final boolean hasContinuousMedications;
    public final boolean hasSurgicalHistory;
    public final boolean hasGeneticDiseases;
    public final String nameAr;
    public final boolean maleGender;
    public final float weight;
    public final float height;
    public final boolean isMarred;
    public final int childrenCount;
    public final String birthDay;
    public final String job;
    public int lactationType;
    public int birthType;

    /**
     * Seven reference parameters are null-checked here. id and birthDay are not checked, and
     * hashCode takes a null one as 0.
     */
    public PatientInfoUi(String id, String nameAr, boolean maleGender, float weight, float height, boolean isMarred, int childrenCount, String birthDay, String job, int feadingType, int lactationType, int birthType, boolean isUseVaccines, List badHabit, String otherHabit, String continuousMedications, String surgicalHistory, String geneticDiseases, boolean hasContinuousMedications, boolean hasSurgicalHistory, boolean hasGeneticDiseases) {
        // These seven checks run first, so a null name, job, habit list or history text throws
        // before any field is assigned.
        Intrinsics.checkNotNullParameter(nameAr, "nameAr");
        Intrinsics.checkNotNullParameter(job, "job");
        Intrinsics.checkNotNullParameter(badHabit, "badHabit");
        Intrinsics.checkNotNullParameter(otherHabit, "otherHabit");
        Intrinsics.checkNotNullParameter(continuousMedications, "continuousMedications");
        Intrinsics.checkNotNullParameter(surgicalHistory, "surgicalHistory");
        Intrinsics.checkNotNullParameter(geneticDiseases, "geneticDiseases");
        this.id = id;
        this.nameAr = nameAr;
        this.maleGender = maleGender;
        this.weight = weight;
        this.height = height;
        this.isMarred = isMarred;
        this.childrenCount = childrenCount;
        this.birthDay = birthDay;
        this.job = job;
        // The three codes are stored as given; no range is enforced here.
        this.feadingType = feadingType;
        this.lactationType = lactationType;
        this.birthType = birthType;
        this.isUseVaccines = isUseVaccines;
        this.badHabit = badHabit;
        this.otherHabit = otherHabit;
        this.continuousMedications = continuousMedications;
        this.surgicalHistory = surgicalHistory;
        this.geneticDiseases = geneticDiseases;
        this.hasContinuousMedications = hasContinuousMedications;
        this.hasSurgicalHistory = hasSurgicalHistory;
        this.hasGeneticDiseases = hasGeneticDiseases;
    }

    @Override
    public final String toString() {
        return "PatientInfoUi(id=" + this.id + ", nameAr=" + this.nameAr + ", maleGender=" + this.maleGender + ", weight=" + this.weight + ", height=" + this.height + ", isMarred=" + this.isMarred + ", childrenCount=" + this.childrenCount + ", birthDay=" + this.birthDay + ", job=" + this.job + ", feadingType=" + this.feadingType + ", lactationType=" + this.lactationType + ", birthType=" + this.birthType + ", isUseVaccines=" + this.isUseVaccines + ", badHabit=" + this.badHabit + ", otherHabit=" + this.otherHabit + ", continuousMedications=" + this.continuousMedications + ", surgicalHistory=" + this.surgicalHistory + ", geneticDiseases=" + this.geneticDiseases + ", hasContinuousMedications=" + this.hasContinuousMedications + ", hasSurgicalHistory=" + this.hasSurgicalHistory + ", hasGeneticDiseases=" + this.hasGeneticDiseases + ')';
    }

    @Override
    public final int hashCode() {
        // Seeds the hash with id, or 0 when id is null, then for each further field multiplies by
        // 31 and adds that field's hash. Booleans add 1231 for true and 1237 for false, the values
        // that Boolean.hashCode uses.
        int result = (this.id == null ? 0 : this.id.hashCode()) * 31 + this.nameAr.hashCode();
        result = result * 31 + (this.maleGender ? 1231 : 1237);
        // Floats are hashed by their bit pattern, so 0.0f and -0.0f hash differently and all NaN
        // values hash alike, matching Float.compare in equals.
        result = result * 31 + Float.floatToIntBits(this.weight);
        result = result * 31 + Float.floatToIntBits(this.height);
        result = result * 31 + (this.isMarred ? 1231 : 1237);
        // With a running value of 10 and a childrenCount of 2, this step gives 10 * 31 + 2 = 312.
        result = result * 31 + this.childrenCount;
        result = result * 31 + (this.birthDay == null ? 0 : this.birthDay.hashCode());
        result = result * 31 + this.job.hashCode();
        result = result * 31 + this.feadingType;
        result = result * 31 + this.lactationType;
        result = result * 31 + this.birthType;
        result = result * 31 + (this.isUseVaccines ? 1231 : 1237);
        result = result * 31 + this.badHabit.hashCode();
        result = result * 31 + this.otherHabit.hashCode();
        result = result * 31 + this.continuousMedications.hashCode();
        result = result * 31 + this.surgicalHistory.hashCode();
        result = result * 31 + this.geneticDiseases.hashCode();
        result = result * 31 + (this.hasContinuousMedications ? 1231 : 1237);
        result = result * 31 + (this.hasSurgicalHistory ? 1231 : 1237);
        return result * 31 + (this.hasGeneticDiseases ? 1231 : 1237);
    }

    @Override
    public final boolean equals(Object other) {
        // A call on the same instance returns true at once; a null argument or one that is not a
        // PatientInfoUi returns false.
        if (this != other) {
            if (other instanceof PatientInfoUi) {
                PatientInfoUi patientInfoUi = (PatientInfoUi) other;
                // Float.compare, unlike ==, treats NaN as equal to itself and 0.0f as unequal to
                // -0.0f, which keeps equals consistent with the bit-pattern hash. id and birthDay
                // may be null, and two nulls compare equal.
                if (Intrinsics.areEqual(this.id, patientInfoUi.id) && Intrinsics.areEqual(this.nameAr, patientInfoUi.nameAr) && this.maleGender == patientInfoUi.maleGender && Float.compare(this.weight, patientInfoUi.weight) == 0 && Float.compare(this.height, patientInfoUi.height) == 0 && this.isMarred == patientInfoUi.isMarred && this.childrenCount == patientInfoUi.childrenCount && Intrinsics.areEqual(this.birthDay, patientInfoUi.birthDay) && Intrinsics.areEqual(this.job, patientInfoUi.job) && this.feadingType == patientInfoUi.feadingType && this.lactationType == patientInfoUi.lactationType && this.birthType == patientInfoUi.birthType && this.isUseVaccines == patientInfoUi.isUseVaccines && Intrinsics.areEqual(this.badHabit, patientInfoUi.badHabit) && Intrinsics.areEqual(this.otherHabit, patientInfoUi.otherHabit) && Intrinsics.areEqual(this.continuousMedications, patientInfoUi.continuousMedications) && Intrinsics.areEqual(this.surgicalHistory, patientInfoUi.surgicalHistory) && Intrinsics.areEqual(this.geneticDiseases, patientInfoUi.geneticDiseases) && this.hasContinuousMedications == patientInfoUi.hasContinuousMedications && this.hasSurgicalHistory == patientInfoUi.hasSurgicalHistory && this.hasGeneticDiseases == patientInfoUi.hasGeneticDiseases) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }
}
