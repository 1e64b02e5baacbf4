/*
 * A zero-argument action for ReservedFormsFragment whose kind selects the result. Kind 0 restarts
 * the forms load on the view model and returns Unit; any other kind returns the owning fragment,
 * which the fragment's constructor uses as its view-model owner supplier.
 */
package app.listeners;

import app.consultations.diff.ReservedFormsLoader2Kt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.solletor.tabibipatients.uidoctor.vm.ReservedFormsVM;

public final class ReservedFormsLoadAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final int kind;
    public final ReservedFormsFragment owner;

    public ReservedFormsLoadAction(ReservedFormsFragment owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Cancel a running load before starting a new one
                ReservedFormsVM viewModel = this.owner.getViewModel();
                // loadJob is null before the first load; afterwards it holds the job launched
                // last, so repeated triggers leave only the newest one running. cancel only
                // requests cancellation of the old coroutine.
                kotlinx.coroutines.Job job = viewModel.loadJob;
                if (job != null) {
                    job.cancel(null);
                }
                viewModel.loadJob = BuildersKt.launch(viewModel.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                        (scope, cont) -> ReservedFormsLoader2Kt.reservedFormsLoader2(viewModel, (Continuation) cont));
                return kotlin.Unit.INSTANCE;
            default:
                return this.owner;
        }
    }
}
