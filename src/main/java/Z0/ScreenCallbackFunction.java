package Z0;

import androidx.fragment.app.DialogFragment;

import app.consultation2.CreateConsultationFragment;
import com.solletor.tabibipatients.data.model.Clinic;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * A screen's one-argument callback, by kind. Kind 5 (the create form's clinic sheet): the picked
 * clinic is shown in the form's clinic field, which submit reads, and the sheet closes.
 */
public final class ScreenCallbackFunction extends Lambda implements Function1 {
    public final int kind;
    public final Object owner;
    public final Object target;

    public ScreenCallbackFunction(int kind, Object owner, Object target) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final Object invoke(Object item) {
        ((CreateConsultationFragment) owner).showClinic((Clinic) item);
        ((DialogFragment) target).dismiss();
        return Unit.INSTANCE;
    }
}
