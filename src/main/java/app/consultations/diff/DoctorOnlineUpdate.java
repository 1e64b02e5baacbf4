/*
 * Coroutine body that receives a Boolean and passes it to a_2.H along with the view model's
 * dialogShown. create unboxes the incoming value into the online field of a new instance, and
 * invoke builds that instance and runs its body at once with Unit.
 */
package app.consultations.diff;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import com.solletor.tabibipatients.uidoctor.vm.DoctorHomeVM;

public final class DoctorOnlineUpdate extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DoctorHomeVM viewModel;
    public boolean online;

    public DoctorOnlineUpdate(DoctorHomeVM viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        Continuation c = (Continuation) new DoctorOnlineUpdate(viewModel, completion);
        ((DoctorOnlineUpdate) c).online = ((Boolean) obj).booleanValue();
        return c;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        boolean booleanValue = ((Boolean) obj).booleanValue();
        DoctorOnlineUpdate update = (DoctorOnlineUpdate) this.create(Boolean.valueOf(booleanValue), (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        update.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        android.support.v4.media.session.a_2.H(this.viewModel.dialogShown, this.online);
        return Unit.INSTANCE;
    }
}
