package app.vm;

import com.solletor.tabibipatients.uidoctor.vm.DiscussListVM;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/**
 * The discussion list's filter change, run in the view model's scope: the new filter (1 all, 2 the
 * doctor's clinic, 3 the doctor's own) is stored and the list reloads from its first page.
 */
public final class FilterChangeTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final DiscussListVM viewModel;
    public final Integer filter;

    public FilterChangeTask(DiscussListVM viewModel, Integer filter, Continuation continuation) {
        this.viewModel = viewModel;
        this.filter = filter;
    }

    @Override
    public final Object invoke(CoroutineScope scope, Continuation<? super Unit> continuation) {
        this.viewModel.page.setValue(this.filter);
        this.viewModel.retry();
        return Unit.INSTANCE;
    }
}
