/*
 * Holds the personal part of a consultation's details: age, gender code, job, residence type,
 * family size, marital status code and number of kids. Objects are compared and hashed as values.
 */
package app.consultation.model;

import kotlin.jvm.internal.Intrinsics;

public final class PersonalInfo {
    public final int age;
    public final int familyMembersCount;
    public final int gender;
    public final String job;
    public final int maritalStatusId;
    public final int numberOfKids;
    public final String residenceType;

    /**
     * No argument is checked. The two strings may be null, and the five ints are taken without
     * range checks.
     */
    public PersonalInfo(int age, int gender, String job, String residenceType, int familyMembersCount, int maritalStatusId, int numberOfKids) {
        this.age = age;
        this.gender = gender;
        this.job = job;
        this.residenceType = residenceType;
        this.familyMembersCount = familyMembersCount;
        this.maritalStatusId = maritalStatusId;
        this.numberOfKids = numberOfKids;
    }

    @Override
    public final String toString() {
        return "PersonalInfo(age=" + this.age + ", gender=" + this.gender + ", job=" + this.job + ", residence_type=" + this.residenceType + ", family_members_count=" + this.familyMembersCount + ", marital_status_id=" + this.maritalStatusId + ", number_of_kids=" + this.numberOfKids + ')';
    }

    /**
     * A null job or residenceType hashes to 0, as equals tolerates null. For example, age 30 and gender 1 start the hash at 30 * 31 + 1 = 931.
     */
    @Override
    public final int hashCode() {
        int result = this.age * 31 + this.gender;
        // Continuing the 931 example with a null job gives 931 * 31 + 0 = 28861. A null
        // residenceType then adds 0 again after the next multiply.
        result = result * 31 + (this.job == null ? 0 : this.job.hashCode());
        result = result * 31 + (this.residenceType == null ? 0 : this.residenceType.hashCode());
        result = result * 31 + this.familyMembersCount;
        result = result * 31 + this.maritalStatusId;
        return result * 31 + this.numberOfKids;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof PersonalInfo)) {
                return false;
            }
            PersonalInfo personalInfo = (PersonalInfo) other;
            // Returns false at the first differing field. Ints compare with != and strings with a
            // null-tolerant check; these are the same fields hashCode folds, so equal objects hash
            // alike.
            if (this.age != personalInfo.age || this.gender != personalInfo.gender || !Intrinsics.areEqual(this.job, personalInfo.job) || !Intrinsics.areEqual(this.residenceType, personalInfo.residenceType) || this.familyMembersCount != personalInfo.familyMembersCount || this.maritalStatusId != personalInfo.maritalStatusId || this.numberOfKids != personalInfo.numberOfKids) {
                return false;
            }
            return true;
        }
        return true;
    }
}
