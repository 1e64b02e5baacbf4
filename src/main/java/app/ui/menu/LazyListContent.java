/*
 * Fills a list receiver in three steps. First it adds size items through B.a_2.f with a
 * LazyItemsLambda. Next it adds a TextFieldContent item, but only while searchState holds true.
 * Last it adds one ActionRowContent item through B.a_2.e. SurfaceContent creates this object with
 * all eight values, which are handed on to the item bodies.
 */
package app.ui.menu;

import C0.h1_2;

import P.K0_2;
import P.W_2;

import a0.p_2;

import android.content.Context;

import app.clinic.compose.LazyItemsLambda;

import m7.n_2;

public final class LazyListContent extends z7.l_2 implements y7.c_2 {
    public final p_2 adapter;
    public final W_2 searchState;
    public final String title;
    public final W_2 inputState;
    public final Context context;
    public final String label;
    public final h1_2 popupState;
    public final y7.c_2 onClick;

    public LazyListContent(p_2 itemList, W_2 stateHolder, String str, W_2 stateHolder2, Context context, String str2, h1_2 popupState, y7.c_2 function1) {
        super(1);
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
    public final Object d(Object obj) {
        C.h_2 lazyColumn = (C.h_2) obj;
        z7.k_2.f(lazyColumn, "$this$LazyColumn");
        p_2 itemList = this.adapter;
        // The size is read once per call; an empty adapter adds no list items, but the action row
        // item is still added.
        int size = itemList.size();
        K0_2 stateHolder = this.searchState;
        LazyItemsLambda lazyItemsLambda = new LazyItemsLambda(itemList, stateHolder, 1);
        B.a_2.f(lazyColumn, size, new X.a_2(2092686690, lazyItemsLambda, true));
        // The text field item is only added while the flag state is set
        if ((Boolean) stateHolder.getValue()) {
            String str2 = this.label;
            h1_2 popupState = this.popupState;
            String str3 = this.title;
            W_2 stateHolder2 = this.inputState;
            Context context = this.context;
            // The roles swap here: this.title becomes the label of TextFieldContent, and
            // this.label becomes its title.
            TextFieldContent textFieldContent = new TextFieldContent(str3, stateHolder2, context, str2, popupState);
            B.a_2.e(lazyColumn, new X.a_2(-293220848, textFieldContent, true));
        }
        // searchState serves both as the Boolean flag checked above and as the nameState of
        // ActionRowContent.
        W_2 stateHolder3 = this.searchState;
        W_2 stateHolder4 = this.inputState;
        p_2 itemList2 = this.adapter;
        Context context2 = this.context;
        String str4 = this.label;
        y7.c_2 function1 = this.onClick;
        // this.label is passed as the title of ActionRowContent, and inputState as its valueState.
        ActionRowContent actionRowContent = new ActionRowContent(itemList2, context2, str4, function1, stateHolder3, stateHolder4);
        B.a_2.e(lazyColumn, new X.a_2(323789003, actionRowContent, true));
        return n_2.a;
    }
}
