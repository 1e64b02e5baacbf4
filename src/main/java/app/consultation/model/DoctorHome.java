/*
 * Flattens a DoctorUi into the values a home listing reads directly: Arabic name, clinic names,
 * avatar, consultation count and ratings. These are copied once in the constructor, and equality,
 * hashing and toString use only the wrapped model.
 */
package app.consultation.model;

import kotlin.jvm.internal.Intrinsics;

public final class DoctorHome {
    public final String avatar;
    public final String clinicAr;
    public final String clinicEn;
    public final int consultationCount;
    public final DoctorUi model;
    public final String nameAr;
    public final float rateAvg;
    public final float rateCount;

    public DoctorHome(DoctorUi doctorUi) {
        Intrinsics.checkNotNullParameter(doctorUi, "model");
        this.model = doctorUi;
        this.nameAr = doctorUi.nameAr;
        this.clinicAr = doctorUi.clinicAr;
        this.clinicEn = doctorUi.clinicEn;
        this.avatar = doctorUi.avatar;
        // Reads through getConsultationCount, so a negative raw count is stored as 0.
        this.consultationCount = doctorUi.getConsultationCount();
        this.rateAvg = doctorUi.rateAvg;
        this.rateCount = doctorUi.rateCount;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DoctorHome)) {
            return false;
        }
        // Only model is compared; the copied fields are all derived from it.
        return Intrinsics.areEqual(this.model, ((DoctorHome) obj).model);
    }

    @Override
    public int hashCode() {
        return this.model.hashCode();
    }

    @Override
    public String toString() {
        return "DoctorHome(model=" + this.model + ')';
    }
}
