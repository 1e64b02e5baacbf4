/*
 * Holds a consultation's complaint details as an immutable value: integer codes such as
 * complaintType and painScale, free-text fields, lists of media and examination URLs, a payment
 * end time, a payment image URL and a nested ConsultationDetailRequest. The constructor sets every
 * field once, and any of them may be null. equals, hashCode and toString each walk the same
 * seventeen fields in constructor order, so two instances built from equal values compare equal
 * and hash alike. Nothing here validates or converts the values.
 */
package app.consultation;

import app.consultation.model.ConsultationDetailRequest;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConsultationDetail {
    /**
     * Each list field keeps the caller's list reference as given, so changing that list after
     * construction changes what equals, hashCode and toString see.
     */
    public final List<String> soundsUrl;

    public final String thingsDecreasingIssue;

    /**
     * Compared and hashed through ConsultationDetailRequest's own equals and hashCode, so that
     * class's idea of equality carries into this one.
     */
    public final ConsultationDetailRequest detailsV2;
    public final List<String> complaintAttachmentsUrls;

    public final List<String> videosUrl;

    public final Integer complaintFrequency;
    public final List<String> medicalExaminationsImgs;
    public final String since;
    public final Integer complaintImprovement;

    /**
     * java.util.Date is mutable and is stored by reference, so changing it after construction
     * alters this instance's equality and hash.
     */
    public final Date payEndTime;

    public final Integer complaintType;

    public final Integer age;

    public final String paymentImgUrl;

    public final String painSpot;

    public final Integer painScale;
    public final Integer painNature;
    public final String thingsIncreasingIssue;
    /**
     * Parameters come in a different order from the field declarations and are passed by position.
     * Swapping two arguments of the same type, such as the Integer codes complaintType,
     * complaintImprovement and complaintFrequency, compiles without complaint. The parameter
     * PayEndTime fills payEndTime.
     */
    public ConsultationDetail(Integer age, String since, List<String> medicalExaminationsImgs, String thingsIncreasingIssue, String thingsDecreasingIssue, Integer complaintType, Integer complaintImprovement, Integer complaintFrequency, String painSpot, Integer painScale, Integer painNature, List<String> complaintAttachmentsUrls, List<String> videosUrl, List<String> soundsUrl, Date PayEndTime, String paymentImgUrl, ConsultationDetailRequest detailsV2) {
        this.age = age;
        this.since = since;
        this.medicalExaminationsImgs = medicalExaminationsImgs;
        this.thingsIncreasingIssue = thingsIncreasingIssue;
        this.thingsDecreasingIssue = thingsDecreasingIssue;
        this.complaintType = complaintType;
        this.complaintImprovement = complaintImprovement;
        this.complaintFrequency = complaintFrequency;
        this.painSpot = painSpot;
        this.painScale = painScale;
        this.painNature = painNature;
        this.complaintAttachmentsUrls = complaintAttachmentsUrls;
        this.videosUrl = videosUrl;
        this.soundsUrl = soundsUrl;
        this.payEndTime = PayEndTime;
        this.paymentImgUrl = paymentImgUrl;
        this.detailsV2 = detailsV2;
    }
    @Override
    public boolean equals(Object other) {
        // The identity shortcut comes first, then a type check that also rejects null. Each field
        // then goes through Intrinsics.areEqual, which treats two nulls as equal and otherwise
        // calls equals on this side's value.
        if (this == other) return true;
        if (!(other instanceof ConsultationDetail)) return false;
        ConsultationDetail consultationDetail = (ConsultationDetail) other;
        if (!Intrinsics.areEqual(this.age, consultationDetail.age)) return false;
        if (!Intrinsics.areEqual(this.since, consultationDetail.since)) return false;
        if (!Intrinsics.areEqual(this.medicalExaminationsImgs, consultationDetail.medicalExaminationsImgs)) return false;
        if (!Intrinsics.areEqual(this.thingsIncreasingIssue, consultationDetail.thingsIncreasingIssue)) return false;
        if (!Intrinsics.areEqual(this.thingsDecreasingIssue, consultationDetail.thingsDecreasingIssue)) return false;
        if (!Intrinsics.areEqual(this.complaintType, consultationDetail.complaintType)) return false;
        if (!Intrinsics.areEqual(this.complaintImprovement, consultationDetail.complaintImprovement)) return false;
        if (!Intrinsics.areEqual(this.complaintFrequency, consultationDetail.complaintFrequency)) return false;
        if (!Intrinsics.areEqual(this.painSpot, consultationDetail.painSpot)) return false;
        if (!Intrinsics.areEqual(this.painScale, consultationDetail.painScale)) return false;
        if (!Intrinsics.areEqual(this.painNature, consultationDetail.painNature)) return false;
        if (!Intrinsics.areEqual(this.complaintAttachmentsUrls, consultationDetail.complaintAttachmentsUrls)) return false;
        if (!Intrinsics.areEqual(this.videosUrl, consultationDetail.videosUrl)) return false;
        if (!Intrinsics.areEqual(this.soundsUrl, consultationDetail.soundsUrl)) return false;
        if (!Intrinsics.areEqual(this.payEndTime, consultationDetail.payEndTime)) return false;
        if (!Intrinsics.areEqual(this.paymentImgUrl, consultationDetail.paymentImgUrl)) return false;
        if (!Intrinsics.areEqual(this.detailsV2, consultationDetail.detailsV2)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        Integer num = this.age;
        int i = 0;
        // Starts from age's hash, or 0 when age is null, then folds each later field as result *
        // 31 + hash, with a null field adding 0. An instance with every field null hashes to 0.
        // One with only age = 5 hashes to 5 * 31^16 in int arithmetic, and overflow wraps
        // silently.
        int result = num == null ? 0 : num.hashCode();
        String str = this.since;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        List<String> list = this.medicalExaminationsImgs;
        result = result * 31 + (list == null ? 0 : list.hashCode());
        String str2 = this.thingsIncreasingIssue;
        result = result * 31 + (str2 == null ? 0 : str2.hashCode());
        str2 = this.thingsDecreasingIssue;
        result = result * 31 + (str2 == null ? 0 : str2.hashCode());
        Integer num2 = this.complaintType;
        result = result * 31 + (num2 == null ? 0 : num2.hashCode());
        num2 = this.complaintImprovement;
        result = result * 31 + (num2 == null ? 0 : num2.hashCode());
        num2 = this.complaintFrequency;
        result = result * 31 + (num2 == null ? 0 : num2.hashCode());
        str2 = this.painSpot;
        result = result * 31 + (str2 == null ? 0 : str2.hashCode());
        Integer num3 = this.painScale;
        result = result * 31 + (num3 == null ? 0 : num3.hashCode());
        num3 = this.painNature;
        result = result * 31 + (num3 == null ? 0 : num3.hashCode());
        List<String> list2 = this.complaintAttachmentsUrls;
        result = result * 31 + (list2 == null ? 0 : list2.hashCode());
        list2 = this.videosUrl;
        result = result * 31 + (list2 == null ? 0 : list2.hashCode());
        list2 = this.soundsUrl;
        result = result * 31 + (list2 == null ? 0 : list2.hashCode());
        Date date = this.payEndTime;
        result = result * 31 + (date == null ? 0 : date.hashCode());
        str = this.paymentImgUrl;
        result = result * 31 + (str == null ? 0 : str.hashCode());
        ConsultationDetailRequest consultationDetailRequest = this.detailsV2;
        // detailsV2 is folded last through i, which stays 0 when it is null.
        if (consultationDetailRequest != null) {
            i = consultationDetailRequest.hashCode();
        }
        return result * 31 + i;
    }

    @Override
    public String toString() {
        // Labels follow the constructor parameter names, so the payment deadline prints as
        // PayEndTime with a capital P. Lists and the nested request print through their own
        // toString.
        return "ConsultationDetail(age=" + this.age + ", since=" + this.since + ", medicalExaminationsImgs=" + this.medicalExaminationsImgs + ", thingsIncreasingIssue=" + this.thingsIncreasingIssue + ", thingsDecreasingIssue=" + this.thingsDecreasingIssue + ", complaintType=" + this.complaintType + ", complaintImprovement=" + this.complaintImprovement + ", complaintFrequency=" + this.complaintFrequency + ", painSpot=" + this.painSpot + ", painScale=" + this.painScale + ", painNature=" + this.painNature + ", complaintAttachmentsUrls=" + this.complaintAttachmentsUrls + ", videosUrl=" + this.videosUrl + ", soundsUrl=" + this.soundsUrl + ", PayEndTime=" + this.payEndTime + ", paymentImgUrl=" + this.paymentImgUrl + ", detailsV2=" + this.detailsV2 + ')';
    }
}
