/*
 * Routes each LiveData value into the sign-up form by kind. Kind 0 loads an image path into the
 * attach button. Kind 2 writes the date as text. Any other kind treats the value as a result
 * event. The content binding is fetched again on every change rather than held.
 */
package app.contact;

import androidx.lifecycle.Observer;

import app.injection.ErrorEvent;
import app.injection.MessageEvent;
import app.read.options.ViewUtils;
import app.ui.binding.ConsultationBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.solletor.tabibipatients.R;

/**
 * SignUpFragment's observers: kind 0 the avatar path (AuthVM.pathEvent) shown in the avatar view, kind 1 the sign-up result (AuthVM.inputError: an error code marks
 * its field, the success event opens the landing), kind 2 the picked birth date.
 */
public final class LiveDataObserver implements Observer<Object> {
    public final SignUpFragment fragment;
    public final int kind;

    public LiveDataObserver(SignUpFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        // The cast requires the content binding to be a ConsultationBinding; any other type throws
        // ClassCastException.
        ConsultationBinding c = (ConsultationBinding) fragment.getBinding().content;
        if (kind == 0) {
            // The value is cast to String, so a null path goes through to loadImage unchanged.
            ViewUtils.loadImage(c.attachButton, (String) value, 0, true, 0f, 0f, 0f, 0f, 0f, false, null, 0);
            return;
        }
        if (kind == 2) {
            // A null date clears the field instead of showing the text null.
            c.birthdateInput.setText(value == null ? "" : value.toString());
            return;
        }
        // Values of any other type, and a MessageEvent whose tag is not an Integer, change
        // nothing.
        if (value instanceof ErrorEvent) {
            fragment.navigateToLanding();
        } else if (value instanceof MessageEvent && ((MessageEvent) value).tagAny instanceof Integer) {
            // The codes follow AuthVM.validateProfile.
            TextInputLayout layout;
            // For example, tag 5 marks heightLayout, while tags 0, 1, 3, 7 or above 13 reach the
            // default and mark no field.
            switch ((Integer) ((MessageEvent) value).tagAny) {
                case 2: layout = c.nameArLayout; break;
                case 4: layout = c.weightLayout; break;
                case 5: layout = c.heightLayout; break;
                case 6: layout = c.childrenLayout; break;
                case 8: layout = c.birthdateLayout; break;
                case 9: layout = c.jobLayout; break;
                case 10: layout = c.otherHabitLayout; break;
                case 11: layout = c.medicationsLayout; break;
                case 12: layout = c.surgeryLayout; break;
                case 13: layout = c.diseaseLayout; break;
                default: layout = null;
            }
            // This observer never clears earlier errors, so a field once marked keeps its error
            // until other code resets it.
            if (layout != null) {
                layout.setError(fragment.getString(R.string.signup_field_required));
            }
        }
    }
}
