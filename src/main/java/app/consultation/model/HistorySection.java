/*
 * Captures a patient's medical history: chronic diseases, a chronic-duration pair of strings,
 * medications, allergies, whether a doctor was seen before, and medical reports. Only the duration
 * pair is required, and the lists and other strings may be null. equals, hashCode and toString
 * walk the same seven fields in constructor order.
 */
package app.consultation.model;

import app.ui.HashUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HistorySection {
    public final String allergies;
    /**
     * Nullable raw List compared with List.equals, so element order matters and the element types
     * are not constrained here.
     */
    public final List chronicDiseases;
    public final String chronicDurationInYear;
    public final String chronicDurationInYearValue;
    /**
     * Nullable raw List, compared element by element in order.
     */
    public final List medicalReports;
    public final String medications;
    public final boolean visitDoctorBefore;

    /**
     * Only the duration pair is null-checked; every other argument may be null.
     */
    public HistorySection(List chronicDiseases, String chronicDurationInYear, String chronicDurationInYearValue, String medications, String allergies, boolean visitDoctorBefore, List medicalReports) {
        Intrinsics.checkNotNullParameter(chronicDurationInYear, "chronic_duration_in_year");
        Intrinsics.checkNotNullParameter(chronicDurationInYearValue, "chronic_duration_in_year_value");
        this.chronicDiseases = chronicDiseases;
        this.chronicDurationInYear = chronicDurationInYear;
        this.chronicDurationInYearValue = chronicDurationInYearValue;
        this.medications = medications;
        this.allergies = allergies;
        this.visitDoctorBefore = visitDoctorBefore;
        this.medicalReports = medicalReports;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HistorySection)) {
            return false;
        }
        HistorySection historySection = (HistorySection) obj;
        if (!Intrinsics.areEqual(this.chronicDiseases, historySection.chronicDiseases)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chronicDurationInYear, historySection.chronicDurationInYear)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.chronicDurationInYearValue, historySection.chronicDurationInYearValue)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.medications, historySection.medications)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.allergies, historySection.allergies)) {
            return false;
        }
        // The boolean is compared directly, just before the reports list.
        if (this.visitDoctorBefore != historySection.visitDoctorBefore) {
            return false;
        }
        return Intrinsics.areEqual(this.medicalReports, historySection.medicalReports);
    }

    @Override
    public int hashCode() {
        List diseases = this.chronicDiseases;
        // Null lists and strings add 0 at their step, and the required duration pair is folded
        // through HashUtils.combineHash.
        int withMedications = (HashUtils.combineHash(HashUtils.combineHash((diseases == null ? 0 : diseases.hashCode()) * 31, 31, this.chronicDurationInYear), 31, this.chronicDurationInYearValue) + (this.medications == null ? 0 : this.medications.hashCode())) * 31;
        String allergyText = this.allergies;
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int withVisit = (((withMedications + (allergyText == null ? 0 : allergyText.hashCode())) * 31) + (this.visitDoctorBefore ? 1231 : 1237)) * 31;
        List reports = this.medicalReports;
        return withVisit + (reports != null ? reports.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The Object casts send the nullable values through string concatenation, so nulls print
        // as null.
        return "HistorySection(chronic_diseases=" + ((Object) this.chronicDiseases) + ", chronic_duration_in_year=" + this.chronicDurationInYear + ", chronic_duration_in_year_value=" + this.chronicDurationInYearValue + ", medications=" + ((Object) this.medications) + ", allergies=" + ((Object) this.allergies) + ", visit_doctor_before=" + this.visitDoctorBefore + ", medical_reports=" + ((Object) this.medicalReports) + ')';
    }
}
