/*
 * Draws one of two option selectors for an optional IdName item, with a dismiss callback wired in.
 * On each call, b fills in flag bits from the dismissing value and turns the item into its id, or
 * null. It then reuses or builds a SelectionCallback wrapping onDismiss and the dismissing value,
 * and hands it to UiHelpers. variant 0 uses showSpecialOptionSelector; every other value uses
 * showOptionSelector.
 */
package app.clinic.compose;

import app.model2.IdName;
import app.ui.util.UiHelpers;

public final class DismissSheetLambda extends z7.l_2 implements y7.f_2 {
    // Selects which option selector this lambda shows
    public final int variant;
    public final IdName item;
    public final z7.l_2 onDismiss;
    public final c0.o_2 modifier;

    /**
     * variant is the last constructor argument even though it is the first field; callers must
     * pass it last.
     */
    public DismissSheetLambda(IdName item, y7.c_2 onDismiss, c0.o_2 modifier, int variant) {
        super(3);
        this.variant = variant;
        this.item = item;
        this.onDismiss = (z7.l_2) onDismiss;
        this.modifier = modifier;
    }

    @Override
    public final Object b(Object dismissing, Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                y7.a_2 dismissing2 = (y7.a_2) dismissing;
                P.o_2 composer2 = (P.o_2) composer;
                int changed2 = ((Number) changed).intValue();
                z7.k_2.f(dismissing2, "dismissing");
                // When bits 1 to 3 are clear, 4 is OR-ed in if composer2.h(dismissing2) is true
                // and 2 if it is false.
                if ((changed2 & 14) == 0) {
                    changed2 |= composer2.h(dismissing2) ? 4 : 2;
                }
                if ((changed2 & 91) == 18 && composer2.z()) {
                    composer2.M();
                } else {
                    // A null item gives a null id rather than an exception; otherwise the int id
                    // is boxed.
                    Integer num = null;
                    IdName idName = this.item;
                    if (idName != null) {
                        num = Integer.valueOf(idName.id);
                    }
                    composer2.R(-2053148444);
                    z7.l_2 callback = this.onDismiss;
                    // The non-short-circuit | makes composer2.f(callback) run even when the left
                    // test is already true. A rebuild is due when the dismissing bits equal 4 or f
                    // reports true. For example, flags of 4 always rebuild, while flags of 2
                    // rebuild only if f is true.
                    boolean changed3 = (changed2 & 14) == 4 | composer2.f(callback);
                    Object remembered = composer2.I();
                    // The value from I() is reused unless a rebuild is due or it equals P.k_2.a.
                    // In those cases a new SelectionCallback is made and passed to b0.
                    if (changed3 || remembered == P.k_2.a) {
                        // The 11 is passed to SelectionCallback as is; the other branch passes 16.
                        remembered = new SelectionCallback((y7.c_2) callback, dismissing2, 11);
                        composer2.b0(remembered);
                    }
                    composer2.q(false);
                    UiHelpers.showSpecialOptionSelector(num, (y7.c_2) remembered, this.modifier, composer2, 0);
                }
                return m7.n_2.a;
            // Any variant other than 0 lands here. The steps match case 0 except for the R key,
            // the SelectionCallback number and the selector called.
            default:
                y7.a_2 dismissing3 = (y7.a_2) dismissing;
                P.o_2 composer3 = (P.o_2) composer;
                int changed4 = ((Number) changed).intValue();
                z7.k_2.f(dismissing3, "dismissing");
                if ((changed4 & 14) == 0) {
                    changed4 |= composer3.h(dismissing3) ? 4 : 2;
                }
                if ((changed4 & 91) == 18 && composer3.z()) {
                    composer3.M();
                } else {
                    Integer num2 = null;
                    IdName idName2 = this.item;
                    if (idName2 != null) {
                        num2 = Integer.valueOf(idName2.id);
                    }
                    composer3.R(-2053133460);
                    z7.l_2 callback2 = this.onDismiss;
                    boolean changed5 = (changed4 & 14) == 4 | composer3.f(callback2);
                    Object remembered2 = composer3.I();
                    if (changed5 || remembered2 == P.k_2.a) {
                        remembered2 = new SelectionCallback((y7.c_2) callback2, dismissing3, 16);
                        composer3.b0(remembered2);
                    }
                    composer3.q(false);
                    UiHelpers.showOptionSelector(num2, (y7.c_2) remembered2, this.modifier, composer3, 0);
                }
                return m7.n_2.a;
        }
    }
}
