/*
 * Runs a suspend block with an explicit receiver and context, using label as a two-state machine:
 * state 0 runs the block, and state 1 returns the value it is later resumed with.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.jvm.internal.ContinuationImpl

/** Runs a two-argument suspend block once with the given receiver in an explicit context, without interception. */
class ContextCoroutine(
    completion: Continuation<Any?>,
    context: CoroutineContext,
    val block: (Any?, Any?) -> Any?,
    val receiver: Continuation<Any?>,
) : ContinuationImpl(completion, context) {

    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                // label moves before the block runs, so a resumption after suspension lands in
                // state 1; a failed incoming result is rethrown first.
                label = 1
                result.getOrThrow()
                block(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
