/*
 * No-argument action that opens a consultation from the landing screen, passing the stored
 * consultationFor value and a consultation type picked by the variant.
 */
package app.ui.gallery;

import com.solletor.tabibipatients.ui.LandingActivity;
import com.solletor.tabibipatients.ui.consultation.ConsultationActivity;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ConsultationNavigation extends Lambda implements Function0 {
    public final int consultationFor;
    public final int variant;
    public final LandingActivity activity;

    /**
     * The second int becomes consultationFor and the third picks the variant.
     */
    public ConsultationNavigation(LandingActivity landingActivity, int i, int i2) {
        super(0);
        this.variant = i2;
        this.activity = landingActivity;
        this.consultationFor = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        LandingActivity landingActivity = this.activity;
        int i = this.consultationFor;
        switch (this.variant) {
            // Variant 0 sends cons_type 7 and then overrides the activity transition with two
            // fixed animation resources.
            case 0:
                int i2 = ConsultationActivity.STABILITY;
                landingActivity.startConsultation(new Pair("cons_for", Integer.valueOf(i)), new Pair("cons_type", 7));
                landingActivity.overridePendingTransition(17432576, 17432577);
                return unit;
            // Any other variant sends cons_type 6 and keeps the default transition.
            default:
                int i3 = ConsultationActivity.STABILITY;
                landingActivity.startConsultation(new Pair("cons_for", Integer.valueOf(i)), new Pair("cons_type", 6));
                return unit;
        }
    }
}
