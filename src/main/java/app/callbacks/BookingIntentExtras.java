/*
 * Copies a doctor's details into an Intent so the screen it starts can read them back from its
 * extras. The object is a Kotlin Function1 built from a DoctorUi and an index. The caller hands it
 * the Intent and gets Unit back. Every branch writes the same fourteen keys with the same values,
 * so the receiving Bundle is identical whichever index was passed, including indexes above 2.
 */
package app.callbacks;

import android.content.Intent;

import app.consultation.model.DoctorUi;
import app.ui.util.UiHelpers;

import com.solletor.tabibipatients.ContainerActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Fills the intent that opens the booking screen (fragment code 9) for a doctor;
 * the cases differ only in the order in which the extras are put.
 */
public final class BookingIntentExtras extends Lambda implements Function1 {

    /**
     * Only selects a switch branch in invoke; nothing else in this class reads it.
     */
    public final int caseIndex;
    /**
     * Held by reference and read on each invoke, so the extras reflect this DoctorUi's state at
     * that call, not at construction.
     */
    public final DoctorUi booking;

    /**
     * super(1) sets the arity that Kotlin's Lambda reports for this one-argument function.
     */
    public BookingIntentExtras(DoctorUi booking, int caseIndex) {
        super(1);
        this.caseIndex = caseIndex;
        this.booking = booking;
    }

    @Override
    public final Object invoke(Object $this$startActivity) {
        int defaultFragment;
        defaultFragment = ContainerActivity.DEFAULT_FRAGMENT;
        DoctorUi doctor = booking;
        Intent intent;
        switch (caseIndex) {
            case 0:
                intent = (Intent) $this$startActivity;
                // A null argument passes the cast above but fails this Kotlin null check; a
                // non-null argument that is not an Intent already failed at the cast.
                Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
                // Fragment code 9 and the post_p flag are written first; no key is written twice
                // within a branch, so no value is replaced.
                intent.putExtra("frag_c", 9);
                intent.putExtra("post_p", true);
                intent.putExtra("bun_cl_id", doctor.clinicId);
                intent.putExtra("bun_cl_ar", doctor.clinicAr);
                intent.putExtra("bun_cl_en", doctor.clinicEn);
                intent.putExtra("bun_id", doctor.id);
                // bun_m_id holds the whole doctor as the string UiHelpers.toJsonString returns,
                // alongside the individual fields written under their own keys.
                intent.putExtra("bun_m_id", UiHelpers.toJsonString(doctor));
                intent.putExtra("bun_na_a", doctor.nameAr);
                intent.putExtra("bun_na_e", doctor.nameEn);
                // The count is read through getConsultationCount() at the moment this branch runs,
                // not taken from a stored field.
                intent.putExtra("bun_cou", doctor.getConsultationCount());
                intent.putExtra("bun_avg", doctor.rateAvg);
                intent.putExtra("bun_ra", doctor.rateCount);
                intent.putExtra("bun_av", doctor.avatar);
                // bun_desc is always the empty string here, whatever the doctor holds.
                intent.putExtra("bun_desc", "");
                return Unit.INSTANCE;
            case 1:
                intent = (Intent) $this$startActivity;
                Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
                intent.putExtra("frag_c", 9);
                intent.putExtra("post_p", true);
                intent.putExtra("bun_id", doctor.id);
                intent.putExtra("bun_na_a", doctor.nameAr);
                intent.putExtra("bun_na_e", doctor.nameEn);
                intent.putExtra("bun_cl_id", doctor.clinicId);
                intent.putExtra("bun_cl_ar", doctor.clinicAr);
                intent.putExtra("bun_cl_en", doctor.clinicEn);
                intent.putExtra("bun_cou", doctor.getConsultationCount());
                intent.putExtra("bun_avg", doctor.rateAvg);
                intent.putExtra("bun_ra", doctor.rateCount);
                intent.putExtra("bun_av", doctor.avatar);
                intent.putExtra("bun_desc", "");
                intent.putExtra("bun_m_id", UiHelpers.toJsonString(doctor));
                return Unit.INSTANCE;
            case 2:
                intent = (Intent) $this$startActivity;
                Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
                intent.putExtra("frag_c", 9);
                intent.putExtra("post_p", true);
                intent.putExtra("bun_id", doctor.id);
                intent.putExtra("bun_na_a", doctor.nameAr);
                intent.putExtra("bun_na_e", doctor.nameEn);
                intent.putExtra("bun_cl_id", doctor.clinicId);
                intent.putExtra("bun_cl_ar", doctor.clinicAr);
                intent.putExtra("bun_cl_en", doctor.clinicEn);
                intent.putExtra("bun_cou", doctor.getConsultationCount());
                intent.putExtra("bun_avg", doctor.rateAvg);
                intent.putExtra("bun_ra", doctor.rateCount);
                intent.putExtra("bun_av", doctor.avatar);
                intent.putExtra("bun_desc", "");
                intent.putExtra("bun_m_id", UiHelpers.toJsonString(doctor));
                return Unit.INSTANCE;
            // Index 3 and any value outside 0 to 2, negative ones included, fall here.
            default:
                intent = (Intent) $this$startActivity;
                Intrinsics.checkNotNullParameter(intent, "$this$startActivity");
                intent.putExtra("frag_c", 9);
                intent.putExtra("post_p", true);
                intent.putExtra("bun_cl_id", doctor.clinicId);
                intent.putExtra("bun_cl_ar", doctor.clinicAr);
                intent.putExtra("bun_cl_en", doctor.clinicEn);
                intent.putExtra("bun_id", doctor.id);
                intent.putExtra("bun_m_id", UiHelpers.toJsonString(doctor));
                intent.putExtra("bun_na_a", doctor.nameAr);
                intent.putExtra("bun_na_e", doctor.nameEn);
                intent.putExtra("bun_cou", doctor.getConsultationCount());
                intent.putExtra("bun_avg", doctor.rateAvg);
                intent.putExtra("bun_ra", doctor.rateCount);
                intent.putExtra("bun_av", doctor.avatar);
                intent.putExtra("bun_desc", "");
                return Unit.INSTANCE;
        }
    }
}
