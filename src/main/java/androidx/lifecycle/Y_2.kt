/*
 * Runs block on a new X_2 dispatcher, tied to an x_2 controller built from the lifecycle, the
 * state, the dispatcher's queue h and the caller's Job; the controller's a() runs in finally, even
 * when block throws.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

suspend fun <T> CoroutineScope.Y_2(
    lifecycle: v_2,
    state: u_2,
    block: suspend CoroutineScope.() -> T
): T {
    // A parent Job is required so the controller has a job to work with; without one this throws
    // before anything else is created.
    val job = coroutineContext[Job]
        ?: throw IllegalStateException("when[State] methods should have a parent job")
    val dispatcher = X_2()
    val dispatchQueue = dispatcher.h
    val controller = x_2(lifecycle, state, dispatchQueue, job)
    try {
        return withContext(dispatcher, block)
    } finally {
        controller.a()
    }
}
