package tasks;

import androidx.lifecycle.FlowLiveDataConversions;

import com.solletor.tabibipatients.uidoctor.vm.DiscussDetailVM;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.flow.FlowCollector;

/**
 * The discussion screen's replies (missing; written from DiscussDetailVM, which launches it in its
 * scope once pagingFlow exists): each page list that pagingFlow gives (a new one after each
 * invalidation) goes to comments, which the screen's reply list shows; the list loads its next
 * page as its last rows are shown.
 */
public final class DiscussDetailCollector extends Lambda implements Function2 {
    public final DiscussDetailVM viewModel;

    public DiscussDetailCollector(DiscussDetailVM viewModel, Continuation completion) {
        super(2);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        FlowCollector collector = (value, cont) -> {
            viewModel.comments.setValue(value);
            return Unit.INSTANCE;
        };
        return FlowLiveDataConversions.asFlow(viewModel.pagingFlow).collect(collector, (Continuation) continuation);
    }
}
