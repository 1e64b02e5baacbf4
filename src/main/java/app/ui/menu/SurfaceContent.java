/*
 * Two-argument content that, unless it takes the skip branch, builds a padded modifier from
 * c0.l_2.a and a new LazyListContent holding all eight captured values. It then hands both to
 * B7.a_2.a with flags of 6. Each run makes a fresh LazyListContent, so the list body is rebuilt
 * from the same captured holders.
 */
package app.ui.menu;

import C0.h1_2;

import P.W_2;
import P.o_2;

import a0.p_2;

import android.content.Context;

import m7.n_2;

public final class SurfaceContent extends z7.l_2 implements y7.e_2 {
    public final p_2 adapter;
    public final W_2 searchState;
    public final String title;
    public final W_2 inputState;
    public final Context context;
    public final String label;
    public final h1_2 popupState;
    public final y7.c_2 onClick;

    public SurfaceContent(p_2 itemList, W_2 stateHolder, String str, W_2 stateHolder2, Context context, String str2, h1_2 popupState, y7.c_2 function1) {
        super(2);
        this.adapter = itemList;
        this.searchState = stateHolder;
        this.title = str;
        this.inputState = stateHolder2;
        this.context = context;
        this.label = str2;
        this.popupState = popupState;
        this.onClick = function1;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        o_2 composer = (o_2) obj;
        // The skip branch runs only when the flags masked with 11 equal 2 and composer.z() returns
        // true; flags of 3 mask to 3, so the body runs for them.
        if ((((Number) obj2).intValue() & 11) != 2 || !composer.z()) {
            c0.o_2 modifier = androidx.compose.foundation.layout.b_2.i(c0.l_2.a, 0.0F, 20, 0.0F, 5, 5);
            h1_2 popupState = this.popupState;
            y7.c_2 function1 = this.onClick;
            p_2 itemList = this.adapter;
            W_2 stateHolder = this.searchState;
            LazyListContent block = new LazyListContent(itemList, stateHolder, this.title, this.inputState, this.context, this.label, popupState, function1);
            B7.a_2.a(modifier, null, null, false, null, null, null, false, block, composer, 6);
        } else {
            composer.M();
        }
        return n_2.a;
    }
}
