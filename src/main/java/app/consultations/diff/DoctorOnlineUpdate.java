package app.consultations.diff;

import q7.Continuation2;
import app.coroutines.impl.ContinuationImpl2;
import app.functions.Function2;
import app.lang.Unit;
import com.solletor.tabibipatients.uidoctor.vm.DoctorHomeVM;

/**
 * Coroutine block that takes a Boolean and hands it to H alongside the view model's online field.
 */
public final class DoctorOnlineUpdate extends ContinuationImpl2 implements Function2 {
    public final DoctorHomeVM viewModel;
    public boolean online;

    public DoctorOnlineUpdate(DoctorHomeVM viewModel, Continuation2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        Continuation2 c = (Continuation2) new DoctorOnlineUpdate(viewModel, completion);
        ((DoctorOnlineUpdate) c).online = ((Boolean) obj).booleanValue();
        return c;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Unboxed and reboxed, so a null argument fails here rather than inside create.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        DoctorOnlineUpdate update = (DoctorOnlineUpdate) this.create(Boolean.valueOf(booleanValue), (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        app.ui.util.CoroutineUtils.throwOnFailure(obj);
        android.support.v4.media.session.a_2.H(this.viewModel.online, this.online);
        return Unit.INSTANCE;
    }
}
