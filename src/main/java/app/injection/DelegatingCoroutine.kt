package app.injection

import kotlinx.coroutines.CoroutineScope

/** Runs [block] with this scope as its receiver. */
suspend fun CoroutineScope.delegatingCoroutine(block: suspend CoroutineScope.() -> Unit) {
    // Suspends until block completes, and its exceptions reach the caller.
    block()
}
