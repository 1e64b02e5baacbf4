package app.consultations.diff;

import q7.Continuation2;
import app.coroutines.impl.ContinuationImpl2;
import app.functions.Function2;
import app.lang.Unit;
import app.scope.CoroutineScope;
import app.ui.util.CoroutineUtils;
import com.solletor.tabibipatients.uidoctor.vm.DiscussListVM;

/**
 * Coroutine block, arity 2, that uses the view model's current discuss id and then calls retry.
 */
public final class DiscussListRefresh extends ContinuationImpl2 implements Function2 {
    public final DiscussListVM viewModel;
    public final Integer discussId;

    public DiscussListRefresh(DiscussListVM viewModel, Integer discussId, Continuation2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.discussId = discussId;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 completion) {
        Continuation2 c = (Continuation2) new DiscussListRefresh(viewModel, discussId, completion);
        return c;
    }

    /**
     * Runs on a fresh copy made by create, so this instance's own state is never resumed.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        DiscussListRefresh refresh = (DiscussListRefresh) this.create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unit = Unit.INSTANCE;
        refresh.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Runs throwOnFailure on the resumed value before the view model is touched.
        CoroutineUtils.throwOnFailure(obj);
        DiscussListVM discussListVM = this.viewModel;
        // H gets this id before retry() is called, so retry runs only after that call.
        android.support.v4.media.session.a_2.H(discussListVM.currentDiscussId, this.discussId);
        discussListVM.retry();
        return Unit.INSTANCE;
    }
}
