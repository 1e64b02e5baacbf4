/*
 * Runs owner.b on a Q_2 scope, then invokes owner.e.
 */
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.b_2(owner: c_2) {
    val scope: Q_2 = Q_2(owner.a, coroutineContext)
    owner.b.invoke(scope)
    owner.e.invoke()
}
