/*
 * Holds a child's consultation answers as value data: a vaccine count plus three nullable
 * free-text fields. equals, hashCode and toString all cover the same four fields, so two sections
 * built from equal values compare equal and hash alike.
 */
package app.consultation.model;

import kotlin.jvm.internal.Intrinsics;

public final class ChildSection {
    public final int receivedVaccines;
    public final String growthConcerns;
    public final String childhoodDiseases;
    public final String physicalActivity;

    public ChildSection(int receivedVaccines, String growthConcerns, String childhoodDiseases, String physicalActivity) {
        this.receivedVaccines = receivedVaccines;
        this.growthConcerns = growthConcerns;
        this.childhoodDiseases = childhoodDiseases;
        this.physicalActivity = physicalActivity;
    }

    /**
     * Checks the int vaccine count first, then the three strings through Intrinsics.areEqual,
     * which treats two nulls as equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ChildSection)) {
            return false;
        }
        ChildSection childSection = (ChildSection) obj;
        if (this.receivedVaccines != childSection.receivedVaccines) {
            return false;
        }
        if (!Intrinsics.areEqual(this.growthConcerns, childSection.growthConcerns)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.childhoodDiseases, childSection.childhoodDiseases)) {
            return false;
        }
        return Intrinsics.areEqual(this.physicalActivity, childSection.physicalActivity);
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order with the usual 31 multiplier, and each null string adds
        // 0 to match the null-tolerant equals. For example, 2 vaccines with all strings null gives
        // 62, then 1922, then 59582, then 59582 + 0.
        int vaccinesHash = this.receivedVaccines * 31;
        String growth = this.growthConcerns;
        int activityHash = 0;
        int withGrowth = (vaccinesHash + (growth != null ? growth.hashCode() : 0)) * 31;
        String diseases = this.childhoodDiseases;
        int withDiseases = (withGrowth + (diseases != null ? diseases.hashCode() : 0)) * 31;
        String activity = this.physicalActivity;
        if (activity != null) {
            activityHash = activity.hashCode();
        }
        return withDiseases + activityHash;
    }

    @Override
    public String toString() {
        // The labels are snake_case rather than the Java field names.
        return "ChildSection(received_vaccines=" + this.receivedVaccines + ", growth_concerns=" + this.growthConcerns + ", childhood_diseases=" + this.childhoodDiseases + ", physical_activity=" + this.physicalActivity + ')';
    }
}
