/*
 * Acts as a three-argument item body: given the item scope, the composer and an int of change
 * flags, it either takes the skip branch or hands L_2.a a fresh MenuRowLambda built from its six
 * captured values, with LambdaHolder.buttonLabelLambda as the content. LazyListContent builds one
 * of these on each list pass and shares its adapter, states and callback with it.
 */
package app.ui.menu;

import L.L_2;

import P.W_2;
import P.o_2;

import a0.p_2;

import android.content.Context;

import app.ui.rows.MenuRowLambda;

import m7.n_2;

public final class ActionRowContent extends z7.l_2 implements y7.f_2 {
    public final p_2 adapter;
    public final Context context;
    public final String title;
    public final y7.c_2 onClick;
    public final W_2 nameState;
    public final W_2 valueState;

    public ActionRowContent(p_2 itemList, Context context, String str, y7.c_2 function1, W_2 stateHolder, W_2 stateHolder2) {
        super(3);
        this.adapter = itemList;
        this.context = context;
        this.title = str;
        this.onClick = function1;
        this.nameState = stateHolder;
        this.valueState = stateHolder2;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        C.c_2 item = (C.c_2) obj;
        o_2 composer = (o_2) obj2;
        int intValue = ((Number) obj3).intValue();
        z7.k_2.f(item, "$this$item");
        // The skip branch runs only when the flags masked with 81 equal 16 and composer.z()
        // returns true; flags of 17 mask to 17, so the body always runs for them.
        if ((intValue & 81) != 16 || !composer.z()) {
            W_2 stateHolder = this.nameState;
            W_2 stateHolder2 = this.valueState;
            p_2 itemList = this.adapter;
            Context context = this.context;
            String str = this.title;
            y7.c_2 function1 = this.onClick;
            L_2.a(new MenuRowLambda(itemList, context, str, function1, stateHolder, stateHolder2), androidx.compose.foundation.layout.b_2.i(c0.l_2.a, 0.0F, 10, 0.0F, 0.0F, 13).e(androidx.compose.foundation.layout.b_2.a), false, null, null, null, null, null, LambdaHolder.buttonLabelLambda, composer, 805306416, 508);
        } else {
            composer.M();
        }
        return n_2.a;
    }
}
