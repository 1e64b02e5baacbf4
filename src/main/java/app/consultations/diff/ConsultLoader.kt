package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.DiscussDetailVM
import kotlin.coroutines.Continuation

/**
 * Launched by the discussion screen when the discussion asked for differs from the last one
 * (DiscussDetailVM.selectedDiscuss): the current paged source of the replies is dropped, so the
 * replies page again from the first, for the discussion now selected.
 */
class ConsultLoader(private val viewModel: DiscussDetailVM, completion: Continuation<*>?) : Function2<Any?, Any?, Any?> {

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        viewModel.retry()
        return Unit
    }
}
