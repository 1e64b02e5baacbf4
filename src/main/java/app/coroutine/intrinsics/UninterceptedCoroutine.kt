/*
 * Uses the same two-state machine as ContextCoroutine, but builds on RestrictedContinuationImpl,
 * which takes only the completion and no context.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine.intrinsics

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl

/** Runs a two-argument suspend block once with the given receiver, without interception. */
class UninterceptedCoroutine(
    completion: Continuation<Any?>,
    val receiver: Continuation<Any?>,
    val block: (Any?, Any?) -> Any?,
) : RestrictedContinuationImpl(completion) {

    var label = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? =
        when (label) {
            0 -> {
                label = 1
                result.getOrThrow()
                // The block's return passes straight out, so a suspension leaves label at 1 for
                // one resumption; any later resumption throws.
                block(receiver, this)
            }
            1 -> {
                label = 2
                result.getOrThrow()
            }
            else -> throw IllegalStateException("This coroutine had already completed")
        }
}
