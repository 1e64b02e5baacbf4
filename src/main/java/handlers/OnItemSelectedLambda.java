package handlers;

import androidx.fragment.app.DialogFragment;

import app.clinic.form.ClinicFormFragment;
import com.solletor.tabibipatients.data.model.Clinic;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The clinic picker's onItemSelected. Kind 5 (doctor registration): the picked clinic becomes the
 * form's department (AuthVM.userState, which the form observes), then the sheet closes.
 */
public final class OnItemSelectedLambda extends Lambda<Object> implements Function1<Object, Object> {
    public final int kind;
    public final Object owner;
    public final DialogFragment dialog;

    public OnItemSelectedLambda(int kind, Object owner, DialogFragment dialog) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object item) {
        ((ClinicFormFragment) owner).getAuthVM().userState.setValue((Clinic) item);
        dialog.dismiss();
        return Unit.INSTANCE;
    }
}
