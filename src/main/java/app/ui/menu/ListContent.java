/*
 * Re-runs one of two UiHelpers functions with the captured list, callback and modifier: variant 0
 * calls showOptionsList and any other value calls showOptionsRow. The stored flags are passed with
 * bit 0 set through P.d_2.T, and the incoming int is read but not used.
 */
package app.ui.menu;

import c0.o_2;

import app.ui.util.UiHelpers;

import m7.n_2;

import java.util.List;

public final class ListContent extends z7.l_2 implements y7.e_2 {
    public final int variant;
    public final List items;
    public final y7.c_2 onClick;
    public final o_2 modifier;
    public final int changedFlags;

    public ListContent(List list, y7.c_2 function1, o_2 modifier, int i, int i2) {
        super(2);
        this.variant = i2;
        this.items = list;
        this.onClick = function1;
        this.modifier = modifier;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        P.o_2 composer = (P.o_2) obj;
        ((Number) obj2).intValue();
        // Stored flags of 4 become 5 here, while 5 stays 5.
        int updateChangedFlags = P.d_2.T(this.changedFlags | 1);
        o_2 modifier = this.modifier;
        List list = this.items;
        y7.c_2 function1 = this.onClick;
        switch (i) {
            case 0:
                UiHelpers.showOptionsList(list, function1, modifier, composer, updateChangedFlags);
                break;
            default:
                UiHelpers.showOptionsRow(list, function1, modifier, composer, updateChangedFlags);
                break;
        }
        return n_2.a;
    }
}
