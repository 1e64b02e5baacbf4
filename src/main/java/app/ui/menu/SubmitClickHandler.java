/*
 * Handles a submit action. Empty text in inputState shows message as a short Toast, duration 0
 * being Toast.LENGTH_SHORT. Otherwise popupState.a() is called when popupState is non-null, and
 * the text is wrapped in an IdName with maxLength as its first argument and passed to onSubmit.
 */
package app.ui.menu;

import C0.D0;
import C0.h1_2;

import P.K0_2;
import P.W_2;

import android.content.Context;
import android.widget.Toast;

import app.model2.IdName;

import m7.n_2;

public final class SubmitClickHandler extends z7.l_2 implements y7.c_2 {
    public final Context context;
    public final String message;
    public final h1_2 popupState;
    public final y7.c_2 onSubmit;
    public final int maxLength;
    public final W_2 inputState;

    public SubmitClickHandler(Context context, String str, h1_2 popupState, y7.c_2 function1, int i, W_2 stateHolder) {
        super(1);
        this.context = context;
        this.message = str;
        this.popupState = popupState;
        this.onSubmit = function1;
        this.maxLength = i;
        this.inputState = stateHolder;
    }

    @Override
    public final Object d(Object obj) {
        z7.k_2.f((G.W_2) obj, "$this$$receiver");
        K0_2 stateHolder = this.inputState;
        // Empty input shows the message instead of submitting
        if (((String) stateHolder.getValue()).length() == 0) {
            Toast.makeText(this.context, this.message, 0).show();
        } else {
            h1_2 popupState = this.popupState;
            // A null popupState skips only this step, and submission still goes ahead. A non-null
            // value must be a D0, or the cast throws.
            if (popupState != null) {
                ((D0) popupState).a();
            }
            // Only a length of zero counts as empty, so input of a single space is submitted as it
            // is.
            String value = (String) stateHolder.getValue();
            int maxLength = this.maxLength;
            IdName idName = new IdName(maxLength, value, null);
            this.onSubmit.d(idName);
        }
        return n_2.a;
    }
}
