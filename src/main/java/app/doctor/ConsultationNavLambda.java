/*
 * Starts the consultation screen from the doctor profile screen. It captures the profile fragment,
 * a consultation-for value and the $rpc$id selector. When invoked, it reads the doctor and clinic
 * IDs and their Arabic and English names from the fragment, pairs each with its key, and passes
 * eight key/value pairs to startConsultationActivity. Selector 0 sends cons_type 7 and then asks
 * the host activity for a fade transition; any other selector sends cons_type 6 and leaves the
 * transition alone.
 */
package app.doctor;

import android.app.Activity;

import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConsultationNavLambda extends Lambda<Object> implements Function0<Object> {
    /**
     * Sent unchanged as the cons_for value in both branches.
     */
    public final /* synthetic */ int $consultationFor;
    /**
     * Picks the branch in invoke: 0 takes the first case, and every other value takes the default.
     */
    public final /* synthetic */ int $rpc$id;
    public final /* synthetic */ DoctorProfileFragment this$0;

    /**
     * Mind the argument order: i is the consultation-for value and i2 is the selector, although
     * the fields are assigned in the other order.
     */
    public ConsultationNavLambda(DoctorProfileFragment doctorProfileFragment, int i, int i2) {
        super(0);
        this.$rpc$id = i2;
        this.this$0 = doctorProfileFragment;
        this.$consultationFor = i;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        DoctorProfileFragment doctorProfileFragment = this.this$0;
        int i = this.$consultationFor;
        int i2;
        Object stringOrDefault;
        String str;
        Object stringOrDefault2;
        String str2;
        Object stringOrDefault3;
        String str3;
        Object stringOrDefault4;
        String str4;
        Object stringOrDefault5;
        String str5;
        Object stringOrDefault6;
        Pair likeInfo2;
        Pair likeInfo3;
        Pair likeInfo4;
        Pair likeInfo5;
        Pair likeInfo6;
        Pair likeInfo7;
        Pair likeInfo8;
        switch (this.$rpc$id) {
            case 0:
                DoctorProfileFragment doctorProfileFragment2 = doctorProfileFragment;
                i2 = i;
                // Each fragment field passes through UiHelpers.stringOrDefault with "" as its
                // default before it is paired, so the six doctor and clinic values are built the
                // same way in both branches.
                stringOrDefault = UiHelpers.stringOrDefault(doctorProfileFragment.getDocId(), "");
                str = "doc_id";
                stringOrDefault2 = UiHelpers.stringOrDefault(doctorProfileFragment2.getNameAr(), "");
                str2 = "doc_ar";
                stringOrDefault3 = UiHelpers.stringOrDefault(doctorProfileFragment2.getNameEn(), "");
                str3 = "doc_en";
                stringOrDefault4 = UiHelpers.stringOrDefault(doctorProfileFragment2.getClinicId(), "");
                str4 = "cli_id";
                stringOrDefault5 = UiHelpers.stringOrDefault(doctorProfileFragment2.getClinicNameAr(), "");
                str5 = "cli_ar";
                stringOrDefault6 = UiHelpers.stringOrDefault(doctorProfileFragment2.getClinicNameEn(), "");
                likeInfo2 = new Pair(str, stringOrDefault);
                likeInfo3 = new Pair(str2, stringOrDefault2);
                likeInfo4 = new Pair(str3, stringOrDefault3);
                likeInfo5 = new Pair(str4, stringOrDefault4);
                likeInfo6 = new Pair(str5, stringOrDefault5);
                likeInfo7 = new Pair("cli_en", stringOrDefault6);
                // The captured int is boxed to Integer, so a captured 2 is sent as
                // Pair("cons_for", 2).
                likeInfo8 = new Pair("cons_for", Integer.valueOf(i2));
                // The two ints go first in the argument list, cons_for and then cons_type,
                // followed by the six doctor and clinic pairs; cons_type 7 marks this branch.
                doctorProfileFragment2.startConsultationActivity(likeInfo8, new Pair("cons_type", Integer.valueOf(7)), likeInfo2, likeInfo3, likeInfo4, likeInfo5, likeInfo6, likeInfo7);
                // getActivity returns null once the fragment is detached, so the transition
                // override is skipped then instead of throwing.
                Activity activity = doctorProfileFragment.getActivity();
                if (activity != null) {
                    // android.R.anim.fade_in, android.R.anim.fade_out
                    activity.overridePendingTransition(17432576, 17432577);
                }
                return unit;
            default:
                // Gathers the same six fields as case 0; only the cons_type value and the missing
                // transition differ.
                DoctorProfileFragment doctorProfileFragment3 = doctorProfileFragment;
                int i3 = i;
                stringOrDefault = UiHelpers.stringOrDefault(doctorProfileFragment.getDocId(), "");
                str = "doc_id";
                stringOrDefault2 = UiHelpers.stringOrDefault(doctorProfileFragment3.getNameAr(), "");
                str2 = "doc_ar";
                stringOrDefault3 = UiHelpers.stringOrDefault(doctorProfileFragment3.getNameEn(), "");
                str3 = "doc_en";
                stringOrDefault4 = UiHelpers.stringOrDefault(doctorProfileFragment3.getClinicId(), "");
                str4 = "cli_id";
                stringOrDefault5 = UiHelpers.stringOrDefault(doctorProfileFragment3.getClinicNameAr(), "");
                str5 = "cli_ar";
                stringOrDefault6 = UiHelpers.stringOrDefault(doctorProfileFragment3.getClinicNameEn(), "");
                likeInfo2 = new Pair(str, stringOrDefault);
                likeInfo3 = new Pair(str2, stringOrDefault2);
                likeInfo4 = new Pair(str3, stringOrDefault3);
                likeInfo5 = new Pair(str4, stringOrDefault4);
                likeInfo6 = new Pair(str5, stringOrDefault5);
                likeInfo7 = new Pair("cli_en", stringOrDefault6);
                likeInfo8 = new Pair("cons_for", Integer.valueOf(i3));
                // cons_type is 6 here, and no overridePendingTransition call follows, so the
                // activity's default animation applies.
                doctorProfileFragment3.startConsultationActivity(likeInfo8, new Pair("cons_type", Integer.valueOf(6)), likeInfo2, likeInfo3, likeInfo4, likeInfo5, likeInfo6, likeInfo7);
                return unit;
        }
    }
}
