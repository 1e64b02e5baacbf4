/*
 * Holds the seven sections of a consultation's details as one immutable value: personal info,
 * history, complaint, and optional women, child, adult and elderly sections. equals compares all
 * seven fields with a null-tolerant check, and hashCode folds the same seven fields in the same
 * order, so two requests that are equal always hash alike.
 */
package app.consultation.model;

import com.solletor.tabibipatients.ui.model.WomenSection;
import kotlin.jvm.internal.Intrinsics;

public final class ConsultationDetailRequest {
    public final AdultSection adultSection;
    public final ChildSection childSection;
    public final ComplaintSection complaint;
    public final ElderlySection elderlySection;
    public final HistorySection history;
    public final PersonalInfo personalInfo;
    public final WomenSection womenSection;

    /**
     * No argument is checked here, but hashCode calls hashCode on personalInfo, history and
     * complaint directly, so those three must be non-null before the object is hashed. The four
     * age or gender sections may be null.
     */
    public ConsultationDetailRequest(PersonalInfo personalInfo, HistorySection history, WomenSection womenSection, ComplaintSection complaint, ChildSection childSection, AdultSection adultSection, ElderlySection elderlySection) {
        this.personalInfo = personalInfo;
        this.history = history;
        this.womenSection = womenSection;
        this.complaint = complaint;
        this.childSection = childSection;
        this.adultSection = adultSection;
        this.elderlySection = elderlySection;
    }

    @Override
    public final String toString() {
        // The label and the snake_case keys in this string differ from the class and field names,
        // so logs show the object under that label and those keys.
        return "SubmitConsultationDetailV2ApiRequest(personal_info=" + this.personalInfo + ", history=" + this.history + ", women_section=" + this.womenSection + ", complaint=" + this.complaint + ", child_section=" + this.childSection + ", adult_section=" + this.adultSection + ", elderly_section=" + this.elderlySection + ')';
    }

    @Override
    public final int hashCode() {
        // Each step multiplies the running value by 31 and adds the next field's hash, with a null
        // optional section adding 0. For example, hashes 2 and 3 for personalInfo and history give
        // (2 * 31 + 3) * 31 = 2015 before womenSection is added.
        int result = ((this.personalInfo.hashCode() * 31) + this.history.hashCode()) * 31;
        int i = 0;
        int hashCode = (result + (this.womenSection == null ? 0 : this.womenSection.hashCode())) * 31;
        int hashCode2 = (hashCode + this.complaint.hashCode()) * 31;
        ChildSection childSection = this.childSection;
        int hashCode3 = (hashCode2 + (childSection == null ? 0 : childSection.hashCode())) * 31;
        AdultSection adultSection = this.adultSection;
        int hashCode4 = (hashCode3 + (adultSection == null ? 0 : adultSection.hashCode())) * 31;
        ElderlySection elderlySection = this.elderlySection;
        if (elderlySection != null) {
            i = elderlySection.hashCode();
        }
        return hashCode4 + i;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof ConsultationDetailRequest) {
            ConsultationDetailRequest consultationDetailRequest = (ConsultationDetailRequest) other;
            return Intrinsics.areEqual(this.personalInfo, consultationDetailRequest.personalInfo) && Intrinsics.areEqual(this.history, consultationDetailRequest.history) && Intrinsics.areEqual(this.womenSection, consultationDetailRequest.womenSection) && Intrinsics.areEqual(this.complaint, consultationDetailRequest.complaint) && Intrinsics.areEqual(this.childSection, consultationDetailRequest.childSection) && Intrinsics.areEqual(this.adultSection, consultationDetailRequest.adultSection) && Intrinsics.areEqual(this.elderlySection, consultationDetailRequest.elderlySection);
        }
        return false;
    }
}
