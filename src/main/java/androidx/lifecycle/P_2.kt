/*
 * Calls m on owner.a, then hands block to k.
 */
package androidx.lifecycle

import app.tasks.NavigateHomeAction
import kotlinx.coroutines.CoroutineScope

public suspend fun CoroutineScope.P_2(owner: Q_2, block: NavigateHomeAction) {
    owner.a.m()
    owner.a.k(block)
}
