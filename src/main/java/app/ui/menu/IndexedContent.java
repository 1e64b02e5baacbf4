package app.ui.menu;

import c0.o_2;

import app.ui.util.UiHelpers;

import m7.n_2;

/**
 * Variant 0 shows the special option selector, and any other value shows the gender selector.
 * selectedIndex is passed on as is, null included.
 */
public final class IndexedContent extends z7.l_2 implements y7.e_2 {
    public final int variant;
    public final Integer selectedIndex;
    public final y7.c_2 onClick;
    public final o_2 modifier;
    public final int changedFlags;

    public IndexedContent(Integer num, y7.c_2 function1, o_2 modifier, int i, int i2) {
        super(2);
        this.variant = i2;
        this.selectedIndex = num;
        this.onClick = function1;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        P.o_2 composer = (P.o_2) obj;
        ((Number) obj2).intValue();
        // Bit 0 is forced on before T; for example, flags of 4 become 5.
        int updateChangedFlags = P.d_2.T(this.changedFlags | 1);
        o_2 modifier = this.modifier;
        Integer num = this.selectedIndex;
        y7.c_2 function1 = this.onClick;
        switch (i) {
            case 0:
                UiHelpers.showSpecialOptionSelector(num, function1, modifier, composer, updateChangedFlags);
                break;
            default:
                UiHelpers.showGenderSelector(num, function1, modifier, composer, updateChangedFlags);
                break;
        }
        return n_2.a;
    }
}
