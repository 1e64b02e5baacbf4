/*
 * Renders one entry of a selectable menu per call. It reads the item at the given index and shows
 * it through UiHelpers.showOptionItem with a remembered click handler. After the last index it
 * adds a text input while selectedItemState holds a non-null item. The same context, title,
 * popupState, callback and two states feed both the submit action and the MenuRowLambda passed to
 * that input.
 */
package app.ui.menu;

import B.M;
import B.q_2;

import C0.Z_2;
import C0.h1_2;

import G.X_2;
import G.Y_2;

import P.K0_2;
import P.Q_2;
import P.W_2;
import P.o_2;

import android.content.Context;

import app.model2.IdName;
import app.ui.rows.MenuRowLambda;
import app.ui.util.UiHelpers;

import m7.n_2;

import java.util.ArrayList;

public final class MenuItemContent extends z7.l_2 implements y7.g_2 {
    public final ArrayList items;
    public final y7.c_2 onItemClick;
    public final W_2 selectedItemState;
    public final W_2 labelState;
    public final Context context;
    public final String title;
    public final h1_2 popupState;

    public MenuItemContent(ArrayList arrayList, y7.c_2 function1, W_2 stateHolder, W_2 stateHolder2, Context context, String str, h1_2 popupState) {
        super(4);
        this.items = arrayList;
        this.onItemClick = function1;
        this.selectedItemState = stateHolder;
        this.labelState = stateHolder2;
        this.context = context;
        this.title = str;
        this.popupState = popupState;
    }

    @Override
    public final Object e(Object obj, Object obj2, Object obj3, Object obj4) {
        C.c_2 scope = (C.c_2) obj;
        int intValue = ((Number) obj2).intValue();
        o_2 composer = (o_2) obj3;
        int intValue2 = ((Number) obj4).intValue();
        z7.k_2.f(scope, "$this$BaseSelectableMenuUI");
        // When the bits under mask 112 are clear, the index decides them: 32 is ORed in if
        // composer.d(intValue) returns true, and 16 otherwise; for example, flags of 0 become 16
        // or 32.
        if ((intValue2 & 112) == 0) {
            intValue2 |= composer.d(intValue) ? 32 : 16;
        }
        // The skip branch needs the flags masked with 721 to equal 144 and composer.z() to return
        // true.
        if ((intValue2 & 721) != 144 || !composer.z()) {
            ArrayList arrayList = this.items;
            // The index must lie within items, because ArrayList.get throws
            // IndexOutOfBoundsException otherwise.
            IdName idName = (IdName) arrayList.get(intValue);
            composer.R(912917471);
            boolean changed = composer.f(idName);
            y7.c_2 function1 = this.onItemClick;
            boolean changed2 = changed | composer.f(function1);
            Object rememberedValue = composer.I();
            boolean z = changed2;
            Q_2 obj5 = P.k_2.a;
            K0_2 stateHolder = this.selectedItemState;
            // The handler is rebuilt when composer.f reports a change in the item or the callback,
            // or when the stored value equals P.k_2.a; otherwise the stored handler is reused.
            if (z || rememberedValue == obj5) {
                rememberedValue = new M(idName, function1, stateHolder, 17);
                composer.b0(rememberedValue);
            }
            composer.q(false);
            UiHelpers.showOptionItem(idName, (y7.c_2) rememberedValue, composer, 0);
            // After the last item, an input field is shown while an item is selected
            if (intValue == arrayList.size() - 1 && ((IdName) stateHolder.getValue()) != null) {
                W_2 stateHolder2 = this.labelState;
                String str = (String) stateHolder2.getValue();
                IdName idName2 = (IdName) stateHolder.getValue();
                // A selected item whose value is null yields an empty string here.
                String str2 = idName2 != null ? idName2.value : null;
                if (str2 == null) {
                    str2 = "";
                }
                p0.f_2 defaultIcon = c8.l_2.I();
                Y_2 keyboardOptions = Y_2.a(Y_2.g, 0, 7, 119);
                Object obj6 = X_2.g;
                W_2 stateHolder3 = this.labelState;
                W_2 stateHolder4 = this.selectedItemState;
                Context context = this.context;
                String str3 = this.title;
                h1_2 popupState = this.popupState;
                y7.c_2 function12 = this.onItemClick;
                q_2 submitAction = new q_2(context, str3, popupState, function12, stateHolder3, stateHolder4, 1);
                X_2 keyboardActions = new X_2(62, submitAction);
                composer.R(912928084);
                Object rememberedValue2 = composer.I();
                // Unlike the item handler, this callback has no change check: once stored, it is
                // reused for as long as composer.I() returns it.
                if (rememberedValue2 == obj5) {
                    rememberedValue2 = new Z_2(stateHolder2, 3);
                    composer.b0(rememberedValue2);
                }
                y7.c_2 onValueChange = (y7.c_2) rememberedValue2;
                composer.q(false);
                W_2 stateHolder5 = this.labelState;
                W_2 stateHolder6 = this.selectedItemState;
                Context context2 = this.context;
                String str4 = this.title;
                h1_2 popupState2 = this.popupState;
                y7.c_2 function13 = this.onItemClick;
                // The value of the selected item fills the argument slot that TextFieldContent
                // fills with its label, and the labelState text fills the slot that
                // TextFieldContent fills with its own state text.
                android.support.v4.media.session.a_2.b(null, "", str, onValueChange, str2, 0L, 0L, 0L, 0L, 0.0F, 0, keyboardOptions, keyboardActions, false, defaultIcon, null, new MenuRowLambda(context2, str4, popupState2, function13, stateHolder5, stateHolder6), composer, 3120, 0, 42977);
            }
        } else {
            composer.M();
        }
        return n_2.a;
    }
}
