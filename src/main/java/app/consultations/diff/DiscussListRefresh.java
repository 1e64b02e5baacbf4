/*
 * Coroutine body that passes the view model's page and the stored discussId to a_2.H, then calls
 * retry on the view model. create copies the captured view model and id into a new instance bound
 * to the given continuation. invoke builds that instance and runs its body at once with Unit,
 * returning Unit without suspending.
 */
package app.consultations.diff;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import com.solletor.tabibipatients.uidoctor.vm.DiscussListVM;

public final class DiscussListRefresh extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DiscussListVM viewModel;
    public final Integer discussId;

    public DiscussListRefresh(DiscussListVM viewModel, Integer discussId, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.discussId = discussId;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        Continuation c = (Continuation) new DiscussListRefresh(viewModel, discussId, completion);
        return c;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DiscussListRefresh refresh = (DiscussListRefresh) this.create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        refresh.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // throwOnFailure rethrows when the resumed value is a failure result, so neither the a_2.H
        // call nor retry runs after an error.
        ResultKt.throwOnFailure(obj);
        DiscussListVM discussListVM = this.viewModel;
        android.support.v4.media.session.a_2.H(discussListVM.page, this.discussId);
        discussListVM.retry();
        return Unit.INSTANCE;
    }
}
