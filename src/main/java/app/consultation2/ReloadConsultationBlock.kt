package app.consultation2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Written from its caller (ConsultationLambda kind 9, launched in the screen's lifecycle scope):
 * the consultation read again and shown (ConsultFragment.reloadData).
 */
class ReloadConsultationBlock(private val fragment: ConsultFragment, @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        fragment.reloadData()
        return Unit
    }
}
