/*
 * Ends the stored ConnectionEstablished, if any, with ConnectionRetry when isError is true and
 * ConnectionLost otherwise, then clears the holder; with nothing stored it does nothing.
 */
package ui

import connection.ConnectionEstablished
import connection.ConnectionLost
import connection.ConnectionRetry
import connection.Delayer
import state.StateHolder

internal suspend fun dispatchRetry(
    stateHolder: StateHolder,
    isError: Boolean,
    delayer: Delayer?,
) {
    val prev = stateHolder.value as ConnectionEstablished?
    if (prev != null) {
        delayer?.send(if (isError) ConnectionRetry(prev) else ConnectionLost(prev))
        stateHolder.value = null
    }
}
