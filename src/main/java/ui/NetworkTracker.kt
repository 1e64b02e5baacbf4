/*
 * For one press, starts two coroutines in scope and returns without waiting for either: one
 * replaces the stored established state, the other ends it depending on isOnline.
 */
package ui

import connection.Delayer
import gestures.NetworkStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import state.StateHolder

internal suspend fun trackNetwork(
    scope: CoroutineScope,
    networkStatus: NetworkStatus,
    timestamp: Long,
    stateHolder: StateHolder,
    delayer: Delayer?,
) {
    scope.launch {
        applyTimeout(
            stateHolder = stateHolder,
            timeoutMillis = timestamp,
            delayer = delayer,
        )
    }
    // isOnline is read here, before the second launch, so that coroutine uses the value from this
    // moment.
    val online = networkStatus.isOnline()
    scope.launch {
        dispatchRetry(
            stateHolder = stateHolder,
            isError = online,
            delayer = delayer,
        )
    }
}
