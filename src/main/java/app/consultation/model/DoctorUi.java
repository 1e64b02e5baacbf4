/*
 * Represents a doctor for display: identity, Arabic and English names, clinic details, ratings,
 * counts, an optional ranking, monthly medals and a last app-open time. Besides value equality
 * over every field, it offers two derived reads. getConsultationCount clamps the stored count at
 * zero, and findMedalForDate picks the medal whose month and year match a given date. The
 * constructor stores the consultation count twice; equals and hashCode use consultationCount, and
 * the getter uses consultationCountRaw.
 */
package app.consultation.model;

import app.ui.HashUtils;
import app.util.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;

public final class DoctorUi {
    public final String address;
    public final String avatar;
    /**
     * Stored as passed, possibly negative; equality and hashing use this value.
     */
    public final int consultationCount;
    /**
     * Holds the same argument as consultationCount and is read only by getConsultationCount.
     */
    public final int consultationCountRaw;
    /**
     * A separate string count, nullable, with no link to the int counts.
     */
    public final String consultsCount;
    public final String clinicAr;
    public final String clinicEn;
    public final String clinicId;
    public final String clinicPhone;
    public final String experience;
    public final String id;
    public final Date lastAppOpenTime;
    /**
     * Nullable; when it is null, findMedalForDate returns null without scanning.
     */
    public final ArrayList<Medal> medals;

    /**
     * Makes no null checks. equals and hashCode call methods directly on id, the names, avatar,
     * the clinic strings, experience, qualifications, address and clinicPhone, so those must be
     * non-null. topDoctorRanking, medals, lastAppOpenTime and consultsCount may be null.
     */
    public DoctorUi(String id, String nameAr, String nameEn, String avatar, int consultationCount, float rateCount, float rateAvg, String clinicAr, String clinicEn, String clinicId, String experience, String qualifications, String address, String clinicPhone, Integer topDoctorRanking, ArrayList<Medal> medals, Date lastAppOpenTime, String consultsCount) {
        this.id = id;
        this.nameAr = nameAr;
        this.nameEn = nameEn;
        this.avatar = avatar;
        this.consultationCount = consultationCount;
        this.rateCount = rateCount;
        this.rateAvg = rateAvg;
        this.clinicAr = clinicAr;
        this.clinicEn = clinicEn;
        this.clinicId = clinicId;
        this.experience = experience;
        this.qualifications = qualifications;
        this.address = address;
        this.clinicPhone = clinicPhone;
        this.topDoctorRanking = topDoctorRanking;
        this.medals = medals;
        this.lastAppOpenTime = lastAppOpenTime;
        this.consultsCount = consultsCount;
        this.consultationCountRaw = consultationCount;
    }

    // Returns the medal awarded for the month and year of the given date, or null.
    public final Medal findMedalForDate(Date date) {
        // Throws at once if date is null.
        Intrinsics.checkNotNullParameter(date, "today");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        // Calendar field 1 is YEAR and field 2 is MONTH, which is zero-based, so 1 is added. A
        // date in March therefore gives 3 before it is compared with medal.month.
        Integer currentYear = Integer.valueOf(calendar.get(1));
        Integer currentMonth = Integer.valueOf(calendar.get(2) + 1);
        ArrayList medalList = this.medals;
        // A null list returns null here, and an empty list also ends in null after the loop.
        if (medalList == null) {
            return null;
        }
        // Linear scan that returns the first medal whose year and month both match; later entries
        // for the same month are never reached. A null year or month on a medal counts as 0.
        Iterator it = medalList.iterator();
        while (it.hasNext()) {
            Medal medal = (Medal) it.next();
            Integer year = medal.year;
            if ((year != null ? year.intValue() : 0) != currentYear.intValue()) {
                continue;
            }
            Integer month = medal.month;
            if ((month != null ? month.intValue() : 0) == currentMonth.intValue()) {
                return medal;
            }
        }
        return null;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoctorUi)) {
            return false;
        }
        DoctorUi doctorUi = (DoctorUi) obj;
        if (!this.id.equals(doctorUi.id)) {
            return false;
        }
        if (!this.nameAr.equals(doctorUi.nameAr)) {
            return false;
        }
        if (!this.nameEn.equals(doctorUi.nameEn)) {
            return false;
        }
        if (!this.avatar.equals(doctorUi.avatar)) {
            return false;
        }
        if (this.consultationCount != doctorUi.consultationCount) {
            return false;
        }
        // The floats use Float.compare, so NaN equals NaN, and 0.0 and -0.0 differ.
        if (Float.compare(this.rateCount, doctorUi.rateCount) != 0) {
            return false;
        }
        if (Float.compare(this.rateAvg, doctorUi.rateAvg) != 0) {
            return false;
        }
        if (!this.clinicAr.equals(doctorUi.clinicAr)) {
            return false;
        }
        if (!this.clinicEn.equals(doctorUi.clinicEn)) {
            return false;
        }
        if (!this.clinicId.equals(doctorUi.clinicId)) {
            return false;
        }
        if (!this.experience.equals(doctorUi.experience)) {
            return false;
        }
        if (!this.qualifications.equals(doctorUi.qualifications)) {
            return false;
        }
        if (!this.address.equals(doctorUi.address)) {
            return false;
        }
        if (!this.clinicPhone.equals(doctorUi.clinicPhone)) {
            return false;
        }
        // From the ranking onward the fields are nullable and are compared with areEqual.
        if (!Intrinsics.areEqual(this.topDoctorRanking, doctorUi.topDoctorRanking)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.medals, doctorUi.medals)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastAppOpenTime, doctorUi.lastAppOpenTime)) {
            return false;
        }
        return Intrinsics.areEqual(this.consultsCount, doctorUi.consultsCount);
    }

    // Negative counts are shown as zero.
    public final int getConsultationCount() {
        // Reads consultationCountRaw: -3 gives 0, and 7 stays 7.
        return Math.max(this.consultationCountRaw, 0);
    }

    @Override
    public int hashCode() {
        // Folds the fields in equals order, seeded with id's hash times 31. Strings go through
        // HashUtils.combineHash, and the two floats go through ToStringHelper.combineFloatHash.
        int idHash = this.id.hashCode() * 31;
        int fieldsHash = HashUtils.combineHash(HashUtils.combineHash(HashUtils.combineHash(HashUtils.combineHash(HashUtils.combineHash(HashUtils.combineHash(HashUtils.combineHash(ToStringHelper.combineFloatHash(ToStringHelper.combineFloatHash((HashUtils.combineHash(HashUtils.combineHash(HashUtils.combineHash(idHash, 31, this.nameAr), 961, this.nameEn), 31, this.avatar) + this.consultationCount) * 31, this.rateCount, 31), this.rateAvg, 31), 31, this.clinicAr), 31, this.clinicEn), 31, this.clinicId), 31, this.experience), 31, this.qualifications), 31, this.address), 31, this.clinicPhone);
        // Each trailing nullable field adds 0 when null, before the next multiply by 31.
        Integer ranking = this.topDoctorRanking;
        int withRanking = (fieldsHash + (ranking == null ? 0 : ranking.hashCode())) * 31;
        ArrayList medalList = this.medals;
        int withMedals = (withRanking + (medalList == null ? 0 : medalList.hashCode())) * 31;
        Date openTime = this.lastAppOpenTime;
        int withOpenTime = (withMedals + (openTime == null ? 0 : openTime.hashCode())) * 31;
        String consults = this.consultsCount;
        return withOpenTime + (consults != null ? consults.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Some labels differ from the field names, such as ConsultationCount_, last_app_open_time
        // and consults_count. An empty desc= entry is always written after nameEn.
        StringBuilder sb = new StringBuilder("DoctorUi(id=");
        sb.append(this.id);
        sb.append(", nameAr=");
        sb.append(this.nameAr);
        sb.append(", nameEn=");
        sb.append(this.nameEn);
        sb.append(", desc=, avatar=");
        sb.append(this.avatar);
        sb.append(", ConsultationCount_=");
        sb.append(this.consultationCount);
        sb.append(", rateCount=");
        sb.append(this.rateCount);
        sb.append(", rateAvg=");
        sb.append(this.rateAvg);
        sb.append(", clinicAr=");
        sb.append(this.clinicAr);
        sb.append(", clinicEn=");
        sb.append(this.clinicEn);
        sb.append(", clinicId=");
        sb.append(this.clinicId);
        sb.append(", expirience=");
        sb.append(this.experience);
        sb.append(", qulifications=");
        sb.append(this.qualifications);
        sb.append(", address=");
        sb.append(this.address);
        sb.append(", clinicPhone=");
        sb.append(this.clinicPhone);
        sb.append(", topDoctorRanking=");
        sb.append(this.topDoctorRanking);
        sb.append(", medals=");
        sb.append(this.medals);
        sb.append(", last_app_open_time=");
        sb.append(this.lastAppOpenTime);
        sb.append(", consults_count=");
        return ToStringHelper.finishString(sb, this.consultsCount, ")");
    }

    public final String nameAr;
    public final String nameEn;
    public final float rateAvg;
    public final float rateCount;
    public final String qualifications;
    /**
     * Nullable ranking; included in equals and hashCode.
     */
    public final Integer topDoctorRanking;
}
