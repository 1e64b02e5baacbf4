/*
 * Item body for a single text input bound to textState. The current text is shown, edits go
 * through a remembered Z_2 callback, keyboard actions come from a DatePickerListener, and the
 * trailing content comes from D_2. The context, title and popupState reach both the keyboard
 * action and the trailing content, each paired with the same textState.
 */
package app.ui.menu;

import C0.Z_2;
import C0.h1_2;

import G.D_2;
import G.X_2;
import G.Y_2;

import P.W_2;
import P.o_2;

import android.content.Context;

import app.ui.input.DatePickerListener;

import m7.n_2;

public final class TextFieldContent extends z7.l_2 implements y7.f_2 {
    public final String label;
    public final W_2 textState;
    public final Context context;
    public final String title;
    public final h1_2 popupState;

    public TextFieldContent(String str, W_2 stateHolder, Context context, String str2, h1_2 popupState) {
        super(3);
        this.label = str;
        this.textState = stateHolder;
        this.context = context;
        this.title = str2;
        this.popupState = popupState;
    }

    @Override
    public final Object b(Object obj, Object obj2, Object obj3) {
        C.c_2 item = (C.c_2) obj;
        o_2 composer = (o_2) obj2;
        int intValue = ((Number) obj3).intValue();
        z7.k_2.f(item, "$this$item");
        // The skip branch runs only when the flags masked with 81 equal 16 and composer.z()
        // returns true.
        if ((intValue & 81) != 16 || !composer.z()) {
            W_2 stateHolder = this.textState;
            String str = (String) stateHolder.getValue();
            p0.f_2 defaultIcon = c8.l_2.I();
            Y_2 keyboardOptions = Y_2.a(Y_2.g, 0, 7, 119);
            Context context = this.context;
            String title = this.title;
            h1_2 popupState = this.popupState;
            X_2 keyboardActions = new X_2(62, new DatePickerListener(context, title, popupState, stateHolder, 2));
            composer.R(-1376199473);
            Object rememberedValue = composer.I();
            // The Z_2 callback is made only while the stored value equals P.k_2.a, so it keeps
            // whichever textState it was first built with.
            if (rememberedValue == P.k_2.a) {
                rememberedValue = new Z_2(stateHolder, 4);
                composer.b0(rememberedValue);
            }
            y7.c_2 onValueChange = (y7.c_2) rememberedValue;
            composer.q(false);
            D_2 trailingContent = new D_2(context, title, popupState, stateHolder, 1);
            // this.label fills the argument slot that MenuItemContent fills with the value of the
            // selected item.
            android.support.v4.media.session.a_2.b(null, "", str, onValueChange, this.label, 0L, 0L, 0L, 0L, 0.0F, 0, keyboardOptions, keyboardActions, false, defaultIcon, null, trailingContent, composer, 3120, 0, 42977);
        } else {
            composer.M();
        }
        return n_2.a;
    }
}
