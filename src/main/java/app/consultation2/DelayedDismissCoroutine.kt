/*
 * Waits 2000 ms, then dismisses the dialog only while fragment f still has a context.
 * DelayedDismissCoroutine exposes that call as a function of scope and continuation, and it
 * ignores its completion argument.
 */
package app.consultation2

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

suspend fun delayedDismiss(
    f: RateDoctorDialogFragment,
    dialog: RateDoctorDialogFragment,
) {
    delay(2000L)
    // f may detach during the delay, and a null context skips the dismiss.
    if (f.context != null) {
        dialog.dismiss()
    }
}

/** The rate dialog's close 2 s after a rating (DispatchLambda 12 launches it in the fragment's lifecycle scope). */
class DelayedDismissCoroutine(
    private val f: RateDoctorDialogFragment,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val dialog: RateDoctorDialogFragment,
) : (CoroutineScope, Continuation<Unit>) -> Any? {
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val block: suspend CoroutineScope.() -> Unit = { delayedDismiss(f, dialog) }
        // While the delay runs, this returns the suspension marker.
        return block.startCoroutineUninterceptedOrReturn(scope, continuation)
    }
}
