/*
 * Holds one consultation submission: creation time, the user id, the doctor and patient names in
 * Arabic and English, the clinic, a type code, free text and the nested detail sections. Status
 * and symptoms are not stored but fixed at 1 and null, and toString, hashCode and equals all treat
 * them as those constants, so the three stay consistent with each other. The constructor
 * null-checks six of its string parameters; the others may be null unless a method dereferences
 * them.
 */
package app.consultation.model;

import java.util.Date;
import kotlin.jvm.internal.Intrinsics;

public final class ConsultationRequest {
    public final String clinicEn;
    public final Date createdAt;
    public final ConsultationDetailRequest details;
    public final String docId;
    public final String docNameAr;
    public final String docNameEn;
    public final String text;
    public final String clinicId;
    public final String clinicAr;
    public final int consultationType;
    public final String patientNameAr;
    public final String patientNameEn;
    public final String userId;

    /**
     * createdAt, userId and details are not checked here, but hashCode and equals call methods on
     * them directly, so they must be non-null for either method to work. docId and the two doctor
     * names may be null.
     */
    public ConsultationRequest(Date createdAt, String userId, String docId, String docNameAr, String docNameEn, String patient_name_ar, String patient_name_en, String clinic_id, String clinic_ar, String clinic_en, int consultationType, String text, ConsultationDetailRequest details) {
        // These checks run before any field is set, so a null patient name, clinic value or text
        // throws a NullPointerException naming the parameter, and no object is made.
        Intrinsics.checkNotNullParameter(patient_name_ar, "patient_name_ar");
        Intrinsics.checkNotNullParameter(patient_name_en, "patient_name_en");
        Intrinsics.checkNotNullParameter(clinic_id, "clinic_id");
        Intrinsics.checkNotNullParameter(clinic_ar, "clinic_ar");
        Intrinsics.checkNotNullParameter(clinic_en, "clinic_en");
        Intrinsics.checkNotNullParameter(text, "text");
        this.createdAt = createdAt;
        this.userId = userId;
        this.docId = docId;
        this.docNameAr = docNameAr;
        this.docNameEn = docNameEn;
        this.patientNameAr = patient_name_ar;
        this.patientNameEn = patient_name_en;
        this.clinicId = clinic_id;
        this.clinicAr = clinic_ar;
        this.clinicEn = clinic_en;
        this.consultationType = consultationType;
        this.text = text;
        this.details = details;
    }

    // status is always 1 and symptoms always null
    @Override
    public final String toString() {
        return "SubmitConsultationV2ApiRequest(created_at=" + this.createdAt + ", status=1, user_id=" + this.userId + ", doc_id=" + this.docId + ", doc_name_ar=" + this.docNameAr + ", doc_name_en=" + this.docNameEn + ", patient_name_ar=" + this.patientNameAr + ", patient_name_en=" + this.patientNameEn + ", clinic_id=" + this.clinicId + ", clinic_ar=" + this.clinicAr + ", clinic_en=" + this.clinicEn + ", consultation_type=" + this.consultationType + ", text=" + this.text + ", symptoms=null, details=" + this.details + ')';
    }

    @Override
    public final int hashCode() {
        // the constant status 1 follows createdAt
        int result = (this.createdAt.hashCode() * 31 + 1) * 31 + this.userId.hashCode();
        // Nullable doctor fields add 0 when null, which matches equals, since equals compares them
        // with a null-tolerant check.
        result = result * 31 + (this.docId == null ? 0 : this.docId.hashCode());
        result = result * 31 + (this.docNameAr == null ? 0 : this.docNameAr.hashCode());
        result = result * 31 + (this.docNameEn != null ? this.docNameEn.hashCode() : 0);
        result = result * 31 + this.patientNameAr.hashCode();
        result = result * 31 + this.patientNameEn.hashCode();
        result = result * 31 + this.clinicId.hashCode();
        result = result * 31 + this.clinicAr.hashCode();
        result = result * 31 + this.clinicEn.hashCode();
        // The int type code is added unchanged: with a running value r the step gives r * 31 +
        // consultationType, for example 100 * 31 + 2 = 3102.
        result = result * 31 + this.consultationType;
        result = result * 31 + this.text.hashCode();
        // the null symptoms add 0
        result = result * 31;
        return result * 31 + this.details.hashCode();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ConsultationRequest) {
            ConsultationRequest consultationRequest = (ConsultationRequest) other;
            // Fields are compared in the same order that hashCode folds them. The check on two
            // nulls stands for the fixed symptoms and is always true, so only the stored fields
            // decide equality.
            return this.createdAt.equals(consultationRequest.createdAt) && this.userId.equals(consultationRequest.userId) && Intrinsics.areEqual(this.docId, consultationRequest.docId) && Intrinsics.areEqual(this.docNameAr, consultationRequest.docNameAr) && Intrinsics.areEqual(this.docNameEn, consultationRequest.docNameEn) && Intrinsics.areEqual(this.patientNameAr, consultationRequest.patientNameAr) && Intrinsics.areEqual(this.patientNameEn, consultationRequest.patientNameEn) && Intrinsics.areEqual(this.clinicId, consultationRequest.clinicId) && Intrinsics.areEqual(this.clinicAr, consultationRequest.clinicAr) && Intrinsics.areEqual(this.clinicEn, consultationRequest.clinicEn) && this.consultationType == consultationRequest.consultationType && Intrinsics.areEqual(this.text, consultationRequest.text) && Intrinsics.areEqual((Object) null, (Object) null) && this.details.equals(consultationRequest.details);
        }
        return false;
    }
}
