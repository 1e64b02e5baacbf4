/*
 * Draws one row of a lazily built list for a given index, in one of three forms chosen by variant:
 * an image item (0), a SelectableItem row (1) or an IdName item (any other value). Each form fills
 * in flag bits from the index. It then either calls the composer's M() or takes the item at that
 * index and draws it. Forms 1 and 2 also make an L.L_2.c call after every row but the last.
 */
package app.clinic.compose;

import P.W_2;

import java.util.List;

import app.model2.IdName;
import app.model2.ImageSource;
import app.option.SelectableItem;
import app.read.options.ViewUtils;
import app.ui.util.UiHelpers;

public final class LazyItemsLambda extends z7.l_2 implements y7.g_2 {
    // Selects which kind of list row this lambda renders
    public final int variant;
    /**
     * Must be an I7.b_2 for variant 0 and an a0.p_2 for variant 1, since those branches cast it;
     * other variants use it as a plain List of IdName.
     */
    public final List items;
    /**
     * Its meaning depends on variant: variant 0 wraps it in K.v_2, variant 1 casts it to W_2, and
     * other variants cast it to y7.c_2 and use it as the row callback. A mismatch throws
     * ClassCastException when a row is drawn.
     */
    public final Object scope;

    public LazyItemsLambda(List items, Object scope, int variant) {
        super(4);
        this.variant = variant;
        this.items = items;
        this.scope = scope;
    }

    @Override
    public final Object e(Object itemScope, Object index, Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                C.c_2 lazyScope = (C.c_2) itemScope;
                int intValue = ((Number) index).intValue();
                P.o_2 composer2 = (P.o_2) composer;
                int intValue2 = ((Number) changed).intValue();
                z7.k_2.f(lazyScope, "$this$items");
                // Mask 112 covers bits 4 to 6. When they are clear, 32 is OR-ed in if
                // composer2.d(index) is true and 16 if it is false.
                if ((intValue2 & 112) == 0) {
                    intValue2 |= composer2.d(intValue) ? 32 : 16;
                }
                // Mask 721 (binary 1011010001) keeps bits 0, 4, 6, 7 and 9. The row is skipped
                // only when these equal 144 (bits 4 and 7) and composer2.z() is true.
                if ((intValue2 & 721) == 144 && composer2.z()) {
                    composer2.M();
                } else {
                    ImageSource imageSource = (ImageSource) ((I7.b_2) this.items).get(intValue);
                    composer2.R(1208338646);
                    Object target = this.scope;
                    // A new callback is built when the index bits equal 32 or composer2.f(target)
                    // is true; the | evaluates both sides every time.
                    boolean changed2 = (intValue2 & 112) == 32 | composer2.f(target);
                    Object remembered = composer2.I();
                    if (changed2 || remembered == P.k_2.a) {
                        remembered = new K.v_2(target, intValue, 1);
                        composer2.b0(remembered);
                    }
                    composer2.q(false);
                    // Rows of this form always get weight 0.0f and a null modifier.
                    ViewUtils.showImageItem(imageSource, 0.0f, (y7.a_2) remembered, null, composer2, 0);
                }
                return m7.n_2.a;
            case 1:
                C.c_2 lazyScope2 = (C.c_2) itemScope;
                int intValue3 = ((Number) index).intValue();
                P.o_2 composer3 = (P.o_2) composer;
                int intValue4 = ((Number) changed).intValue();
                z7.k_2.f(lazyScope2, "$this$items");
                // Same flag logic as case 0, written inline. The filled-in flags serve only this
                // test and are not kept.
                if ((((intValue4 & 112) == 0 ? (composer3.d(intValue3) ? 32 : 16) | intValue4 : intValue4) & 721) == 144 && composer3.z()) {
                    composer3.M();
                } else {
                    a0.p_2 list = (a0.p_2) this.items;
                    SelectableItem option = (SelectableItem) list.get(intValue3);
                    composer3.R(-1376217503);
                    // The rebuild test passes the constant 6 to composer3.d together with
                    // composer3.f(list); the row index does not enter it.
                    boolean changed3 = composer3.d(6) | composer3.f(list);
                    Object remembered2 = composer3.I();
                    if (changed3 || remembered2 == P.k_2.a) {
                        remembered2 = new Z0.c_2(16, list, (W_2) this.scope);
                        composer3.b0(remembered2);
                    }
                    composer3.q(false);
                    UiHelpers.showOptionRow(option, (y7.c_2) remembered2, composer3, 8);
                    // Runs after every row but the last: for a list of size 3 it runs after
                    // indexes 0 and 1 but not 2, and a single-item list gets none.
                    if (intValue3 != list.size() - 1) {
                        L.L_2.c(null, 0L, 0.0f, 0.0f, composer3, 0);
                    }
                }
                return m7.n_2.a;
            default:
                C.c_2 lazyScope3 = (C.c_2) itemScope;
                int intValue5 = ((Number) index).intValue();
                P.o_2 composer4 = (P.o_2) composer;
                int intValue6 = ((Number) changed).intValue();
                z7.k_2.f(lazyScope3, "$this$items");
                if ((((intValue6 & 112) == 0 ? (composer4.d(intValue5) ? 32 : 16) | intValue6 : intValue6) & 721) == 144 && composer4.z()) {
                    composer4.M();
                } else {
                    List list2 = this.items;
                    // Here scope itself is handed to showOptionItem as the callback, with no
                    // remembered wrapper built.
                    UiHelpers.showOptionItem((IdName) list2.get(intValue5), (y7.c_2) this.scope, composer4, 0);
                    if (intValue5 != list2.size() - 1) {
                        L.L_2.c(null, 0L, 0.0f, 0.0f, composer4, 0);
                    }
                }
                return m7.n_2.a;
        }
    }
}
