/*
 * Models one consultation: ids, names with English variants, clinic, assigned doctor, message
 * counters, timestamps and status codes. Most fields are fixed by the constructor. isFavorite,
 * offlineDocId, medicationStatus and cachedStale can change later, and of these only isFavorite
 * takes part in equals and hashCode. copy rebuilds an instance with a new status, symptoms or
 * doctor and carries medicationStatus across. The helpers map status and pay status codes to
 * string resource ids, decide whether payment applies, flag pro consultations, and compute a
 * cached staleness flag from the first available of three time sources.
 */
package app.consultation;

import common.AddressInfo;
import config.FeatureFlags;
import app.read.options.ViewUtils;

import com.google.firebase.Timestamp;

import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ConsultationUi {
    public final String id;

    public final String userId;

    public final String patientName;

    public final String nameEn;

    public final String desc;

    public final String clinicId;

    public final String clinic;

    public final String clinicEn;

    public final String avatar;

    public final int chatCount;

    public final AddressInfo timeAgo;

    public final int status;

    public final Date interactiveLastUpdate;
    public final List<ArticleAuthor> symptoms;
    public final boolean assignedToElse;
    public final String docId;
    public final String docNameAr;
    public final String docNameEn;
    /**
     * The only mutable field that counts in equals and hashCode. Toggling it changes both, so an
     * instance held in a hashed collection is no longer found under its old hash.
     */
    public boolean isFavorite;
    public final boolean isDoctorRated;
    public final Integer newMessageFromPatient;
    /**
     * The id of the document this one is a device-made copy of (the consultation list's page
     * collector, ConsultationListCollector 0, drops the changes of such copies). No consultation of
     * this version is copied so, and the mapper sets none: it stays null.
     */
    public String offlineDocId;

    /**
     * The consultation's medication status (medication_status): the doctor's menu leaves out its
     * item 5 at 2. Set by the mapper after construction; null when the field is missing.
     */
    public Integer medicationStatus;

    public final Integer newMessageFromDoc;

    public final Date createdAt;

    public final Timestamp assignedToDoctorAt;

    public final AddressInfo lastInteractionTimeAgo;

    public final Integer consType;

    public final Integer payStatus;

    public final Integer consultationType;

    public final Integer version;

    /**
     * Memo for isStale: null until the first call, then the computed flag. It is left out of
     * equals, hashCode and copy, so a copy starts at null and recomputes. Setting it back to null
     * forces a recompute.
     */
    public Boolean cachedStale;

    /**
     * Takes 29 values by position. The parameter assinedToElse fills assignedToElse, and
     * assigned_to_doctor_at fills assignedToDoctorAt. offlineDocId, medicationStatus and
     * cachedStale are not parameters, so they start null.
     */
    public ConsultationUi(String id, String userId, String patientName, String nameEn, String desc, String clinicId, String clinic, String clinicEn, String avatar, int chatCount, AddressInfo timeAgo, int status, Date interactiveLastUpdate, List<ArticleAuthor> symptoms, boolean assinedToElse, String docId, String docNameAr, String docNameEn, boolean isFavorite, boolean isDoctorRated, Integer newMessageFromPatient, Integer newMessageFromDoc, Date createdAt, Timestamp assigned_to_doctor_at, AddressInfo lastInteractionTimeAgo, Integer consType, Integer payStatus, Integer consultationType, Integer version) {
        this.id = id;
        this.userId = userId;
        this.patientName = patientName;
        this.nameEn = nameEn;
        this.desc = desc;
        this.clinicId = clinicId;
        this.clinic = clinic;
        this.clinicEn = clinicEn;
        this.avatar = avatar;
        this.chatCount = chatCount;
        this.timeAgo = timeAgo;
        this.status = status;
        this.interactiveLastUpdate = interactiveLastUpdate;
        this.symptoms = symptoms;
        this.assignedToElse = assinedToElse;
        this.docId = docId;
        this.docNameAr = docNameAr;
        this.docNameEn = docNameEn;
        this.isFavorite = isFavorite;
        this.isDoctorRated = isDoctorRated;
        this.newMessageFromPatient = newMessageFromPatient;
        this.newMessageFromDoc = newMessageFromDoc;
        this.createdAt = createdAt;
        this.assignedToDoctorAt = assigned_to_doctor_at;
        this.lastInteractionTimeAgo = lastInteractionTimeAgo;
        this.consType = consType;
        this.payStatus = payStatus;
        this.consultationType = consultationType;
        this.version = version;
    }

    // Bits in mask mark the arguments that fall back to the source's values.
    public static ConsultationUi copy(ConsultationUi consultationUi, int status, List<ArticleAuthor> symptoms, String docId, String docNameAr, String docNameEn, int mask) {
        // Each replaceable field has its own bit: 2048 status, 8192 symptoms, 32768 docId, 65536
        // docNameAr, 131072 docNameEn. For example, mask 10240 (2048 + 8192) keeps the source's
        // status and symptoms and takes the three doctor arguments, while mask 0 takes all five
        // arguments. Bits other than these five have no effect.
        int newStatus = (mask & 2048) != 0 ? consultationUi.status : status;
        List<ArticleAuthor> newSymptoms = (mask & 8192) != 0 ? consultationUi.symptoms : symptoms;
        String newDocId = (mask & 32768) != 0 ? consultationUi.docId : docId;
        String newDocNameAr = (mask & 65536) != 0 ? consultationUi.docNameAr : docNameAr;
        String newDocNameEn = (mask & 131072) != 0 ? consultationUi.docNameEn : docNameEn;
        // Every other field, including the source's current isFavorite value, comes from the
        // source. offlineDocId and cachedStale are not carried, so the copy starts with both null.
        ConsultationUi result = new ConsultationUi(consultationUi.id, consultationUi.userId, consultationUi.patientName, consultationUi.nameEn, consultationUi.desc, consultationUi.clinicId, consultationUi.clinic, consultationUi.clinicEn, consultationUi.avatar, consultationUi.chatCount, consultationUi.timeAgo, newStatus, consultationUi.interactiveLastUpdate, newSymptoms, consultationUi.assignedToElse, newDocId, newDocNameAr, newDocNameEn, consultationUi.isFavorite, consultationUi.isDoctorRated, consultationUi.newMessageFromPatient, consultationUi.newMessageFromDoc, consultationUi.createdAt, consultationUi.assignedToDoctorAt, consultationUi.lastInteractionTimeAgo, consultationUi.consType, consultationUi.payStatus, consultationUi.consultationType, consultationUi.version);
        // medicationStatus is not a constructor parameter, so it has to be carried over by hand;
        // without this line the copy would lose it.
        result.medicationStatus = consultationUi.medicationStatus;
        return result;
    }

    // A consultation created as a paid one carries a pay status (pay_status 6, then 9 once the
    // receipt is sent); only those show the payment row.
    public final boolean requiresPayment() {
        // Any non-null payStatus counts here, including values payStatusTextRes has no text for.
        // For example, 5 gives true here but null there.
        return this.payStatus != null;
    }

    // Returns a string resource id for the pay status, or null.
    public final Integer payStatusTextRes() {
        Integer num = this.payStatus;
        // Checks 6, 9, 8 and 7 in turn, and each maps to its own resource id. A null or any other
        // value yields null, so callers must handle a missing label.
        return (num != null && num.intValue() == 6) ? Integer.valueOf(2131886696) : (num != null && num.intValue() == 9) ? Integer.valueOf(2131886850) : (num != null && num.intValue() == 8) ? Integer.valueOf(2131886694) : (num != null && num.intValue() == 7) ? Integer.valueOf(2131886679) : null;
    }

    // Returns a string resource id for the status.
    public final int statusTextRes() {
        int i = this.status;
        // Status 1 and any unlisted value, such as 0, 4 or a negative, share the same resource id.
        // Statuses 2 and 3 each have their own.
        return i == 1 ? 2131886700 : i == 2 ? 2131886185 : i == 3 ? 2131886232 : 2131886700;
    }

    /**
     * Computes the flag once and caches it in cachedStale. Status 3 is never stale. Otherwise a
     * time-ago value is taken from lastInteractionTimeAgo, or else from assignedToDoctorAt (via
     * toDate) or createdAt, each run through ViewUtils.toTimeAgo. The consultation is stale when
     * that value exists and its amount is 7 or more.
     */
    public final Boolean isStale() {
        if (this.cachedStale == null) {
            boolean shouldBeStale;
            if (this.status != 3) {
                AddressInfo daysDiff = this.lastInteractionTimeAgo;
                // The fallbacks run only when lastInteractionTimeAgo is null, so a stored value
                // wins even if the other timestamps would give a larger amount.
                if (daysDiff == null) {
                    Timestamp assignedAt = this.assignedToDoctorAt;
                    Date date;
                    if (assignedAt != null && (date = assignedAt.toDate()) != null) {
                        daysDiff = ViewUtils.toTimeAgo(date);
                    }
                    // createdAt is tried only if the assignment time gave nothing, either because
                    // it is missing or because toTimeAgo returned null.
                    if (daysDiff == null && this.createdAt != null) {
                        daysDiff = ViewUtils.toTimeAgo(this.createdAt);
                    }
                }
                // With no source at all the result is false. Example: status 2, no
                // last-interaction value, and an assignment time whose toTimeAgo amount is 9 gives
                // stale; an amount of 6 gives not stale.
                shouldBeStale = daysDiff != null && daysDiff.amount >= 7L;
            } else {
                shouldBeStale = false;
            }
            // Once stored, the flag is returned by later calls without calling toTimeAgo again.
            this.cachedStale = shouldBeStale;
        }
        return this.cachedStale;
    }

    public final boolean isSpecialConsultation() {
        // FeatureFlags.proEnabled is read on every call, so the same instance can give a different
        // answer if the flag changes. A null consType or any value other than 10 gives false.
        if (FeatureFlags.proEnabled) {
            Integer num = this.consType;
            if (num != null && num.intValue() == 10) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean equals(Object other) {
        // Compares all 29 constructor fields: primitives with !=, the rest with
        // Intrinsics.areEqual, which treats two nulls as equal. offlineDocId, medicationStatus and
        // cachedStale are not compared, so two instances that differ only there are equal.
        if (this == other) return true;
        if (!(other instanceof ConsultationUi)) return false;
        ConsultationUi consultationUi = (ConsultationUi) other;
        if (!Intrinsics.areEqual(this.id, consultationUi.id)) return false;
        if (!Intrinsics.areEqual(this.userId, consultationUi.userId)) return false;
        if (!Intrinsics.areEqual(this.patientName, consultationUi.patientName)) return false;
        if (!Intrinsics.areEqual(this.nameEn, consultationUi.nameEn)) return false;
        if (!Intrinsics.areEqual(this.desc, consultationUi.desc)) return false;
        if (!Intrinsics.areEqual(this.clinicId, consultationUi.clinicId)) return false;
        if (!Intrinsics.areEqual(this.clinic, consultationUi.clinic)) return false;
        if (!Intrinsics.areEqual(this.clinicEn, consultationUi.clinicEn)) return false;
        if (!Intrinsics.areEqual(this.avatar, consultationUi.avatar)) return false;
        if (this.chatCount != consultationUi.chatCount) return false;
        if (!Intrinsics.areEqual(this.timeAgo, consultationUi.timeAgo)) return false;
        if (this.status != consultationUi.status) return false;
        if (!Intrinsics.areEqual(this.interactiveLastUpdate, consultationUi.interactiveLastUpdate)) return false;
        if (!Intrinsics.areEqual(this.symptoms, consultationUi.symptoms)) return false;
        if (this.assignedToElse != consultationUi.assignedToElse) return false;
        if (!Intrinsics.areEqual(this.docId, consultationUi.docId)) return false;
        if (!Intrinsics.areEqual(this.docNameAr, consultationUi.docNameAr)) return false;
        if (!Intrinsics.areEqual(this.docNameEn, consultationUi.docNameEn)) return false;
        if (this.isFavorite != consultationUi.isFavorite) return false;
        if (this.isDoctorRated != consultationUi.isDoctorRated) return false;
        if (!Intrinsics.areEqual(this.newMessageFromPatient, consultationUi.newMessageFromPatient)) return false;
        if (!Intrinsics.areEqual(this.newMessageFromDoc, consultationUi.newMessageFromDoc)) return false;
        if (!Intrinsics.areEqual(this.createdAt, consultationUi.createdAt)) return false;
        if (!Intrinsics.areEqual(this.assignedToDoctorAt, consultationUi.assignedToDoctorAt)) return false;
        if (!Intrinsics.areEqual(this.lastInteractionTimeAgo, consultationUi.lastInteractionTimeAgo)) return false;
        if (!Intrinsics.areEqual(this.consType, consultationUi.consType)) return false;
        if (!Intrinsics.areEqual(this.payStatus, consultationUi.payStatus)) return false;
        if (!Intrinsics.areEqual(this.consultationType, consultationUi.consultationType)) return false;
        if (!Intrinsics.areEqual(this.version, consultationUi.version)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Requires id, userId, patientName, nameEn, desc, clinicId, clinic, clinicEn, avatar,
        // docId, docNameAr and docNameEn to be non-null: they are dereferenced directly, and a
        // null among them throws NullPointerException. Every other object field adds 0 when null.
        int result = this.id.hashCode();
        result = result * 31 + this.userId.hashCode();
        result = result * 31 + this.patientName.hashCode();
        result = result * 31 + this.nameEn.hashCode();
        result = result * 31 + this.desc.hashCode();
        result = result * 31 + this.clinicId.hashCode();
        result = result * 31 + this.clinic.hashCode();
        result = result * 31 + this.clinicEn.hashCode();
        result = result * 31 + this.avatar.hashCode();
        result = result * 31 + this.chatCount;
        AddressInfo addressInfo = this.timeAgo;
        int i = 0;
        result = result * 31 + (addressInfo == null ? 0 : addressInfo.hashCode());
        result = result * 31 + this.status;
        Date date = this.interactiveLastUpdate;
        result = result * 31 + (date == null ? 0 : date.hashCode());
        List<ArticleAuthor> list = this.symptoms;
        result = result * 31 + (list == null ? 0 : list.hashCode());
        // Booleans add 1231 for true and 1237 for false, the same values Boolean.hashCode uses;
        // int fields add their own value.
        result = result * 31 + (this.assignedToElse ? 1231 : 1237);
        result = result * 31 + this.docId.hashCode();
        result = result * 31 + this.docNameAr.hashCode();
        result = result * 31 + this.docNameEn.hashCode();
        result = result * 31 + (this.isFavorite ? 1231 : 1237);
        result = result * 31 + (this.isDoctorRated ? 1231 : 1237);
        Integer num = this.newMessageFromPatient;
        result = result * 31 + (num == null ? 0 : num.hashCode());
        num = this.newMessageFromDoc;
        result = result * 31 + (num == null ? 0 : num.hashCode());
        Date date2 = this.createdAt;
        result = result * 31 + (date2 == null ? 0 : date2.hashCode());
        Timestamp timestamp = this.assignedToDoctorAt;
        result = result * 31 + (timestamp == null ? 0 : timestamp.hashCode());
        AddressInfo addressInfo2 = this.lastInteractionTimeAgo;
        result = result * 31 + (addressInfo2 == null ? 0 : addressInfo2.hashCode());
        Integer num2 = this.consType;
        result = result * 31 + (num2 == null ? 0 : num2.hashCode());
        num2 = this.payStatus;
        result = result * 31 + (num2 == null ? 0 : num2.hashCode());
        num2 = this.consultationType;
        result = result * 31 + (num2 == null ? 0 : num2.hashCode());
        Integer num3 = this.version;
        // version is folded last through i, which stays 0 when version is null.
        if (num3 != null) {
            i = num3.hashCode();
        }
        return result * 31 + i;
    }

    @Override
    public String toString() {
        // Labels mostly match the field names, but assignedToElse prints as assinedToElse and
        // assignedToDoctorAt as assigned_to_doctor_at. offlineDocId, medicationStatus and
        // cachedStale are not printed.
        return "ConsultationUi(id=" + this.id + ", userId=" + this.userId + ", patientName=" + this.patientName + ", nameEn=" + this.nameEn + ", desc=" + this.desc + ", clinicId=" + this.clinicId + ", clinic=" + this.clinic + ", clinicEn=" + this.clinicEn + ", avatar=" + this.avatar + ", chatCount=" + this.chatCount + ", timeAgo=" + this.timeAgo + ", status=" + this.status + ", interactiveLastUpdate=" + this.interactiveLastUpdate + ", symptoms=" + this.symptoms + ", assinedToElse=" + this.assignedToElse + ", docId=" + this.docId + ", docNameAr=" + this.docNameAr + ", docNameEn=" + this.docNameEn + ", isFavorite=" + this.isFavorite + ", isDoctorRated=" + this.isDoctorRated + ", newMessageFromPatient=" + this.newMessageFromPatient + ", newMessageFromDoc=" + this.newMessageFromDoc + ", createdAt=" + this.createdAt + ", assigned_to_doctor_at=" + this.assignedToDoctorAt + ", lastInteractionTimeAgo=" + this.lastInteractionTimeAgo + ", consType=" + this.consType + ", payStatus=" + this.payStatus + ", consultationType=" + this.consultationType + ", version=" + this.version + ')';
    }
}
