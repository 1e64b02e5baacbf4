package app.consultations.diff

import app.discussion.CloseAccountAction
import app.injection.Result
import app.ui.adapter.OnChangeAction
import com.solletor.tabibipatients.uidoctor.vm.MoreVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow

/**
 * The doctor More tab's close account (MoreDialogActions, any status but 5): runs CloseAccountAction
 * for the uid and posts each result as a state to the view model's state. The third constructor
 * argument is the compiled form's continuation slot, unused.
 */
class AdapterBindLambda(
    private val vm: MoreVM,
    private val uid: String,
    @Suppress("UNUSED_PARAMETER") unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A conflated buffer, as in moreProfileLoadJob: a slow collector sees only the latest state.
        flow<Result<Any>> { CloseAccountAction(uid, vm.doctorRepo)(this) }
            .buffer(Channel.CONFLATED)
            .collect(OnChangeAction(vm.state, 8))
    }
}
