/*
 * Boolean-taking callback with three variants chosen by the variant field. Two of them mark a
 * rating prompt as handled on the target screen, and the third enables a Toggle from a supplier.
 * It always returns Unit.
 */
package app.ui.gallery;

import com.solletor.tabibipatients.ui.LandingActivity;

import app.consultation2.ConsultFragment;
import control.Toggle;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanCallback extends Lambda implements Function1 {
    public final int variant;
    public final boolean flag;
    public final Object target;

    public BooleanCallback(int i, Object obj, boolean z) {
        super(1);
        this.variant = i;
        this.flag = z;
        this.target = obj;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Object obj2 = this.target;
        boolean z = this.flag;
        switch (this.variant) {
            case 0:
                // Both the argument and the flag must be true; otherwise nothing happens.
                if (((Boolean) obj).booleanValue() && z) {
                    int i = LandingActivity.DEFAULT_TAB;
                    ((LandingActivity) obj2).markAppRateShown();
                    return unit;
                }
                return unit;
            case 1:
                if (((Boolean) obj).booleanValue() && z) {
                    ((ConsultFragment) obj2).markRated();
                    return unit;
                }
                return unit;
            // Here the argument is the Toggle and the target is a Function0. A false flag with the
            // supplier returning true enables the Toggle, and any other combination disables it.
            default:
                ((Toggle) obj).setEnabled(!z && ((Boolean) ((Function0) obj2).invoke()).booleanValue());
                return unit;
        }
    }
}
