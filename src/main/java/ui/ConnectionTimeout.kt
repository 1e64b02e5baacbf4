/*
 * Ends any stored ConnectionEstablished by sending ConnectionLost, then stores and sends a new one
 * built from timeoutMillis. With a null delayer nothing is sent, but the holder still updates.
 */
package ui

import connection.ConnectionEstablished
import connection.ConnectionLost
import connection.Delayer
import state.StateHolder

internal suspend fun applyTimeout(
    stateHolder: StateHolder,
    timeoutMillis: Long,
    delayer: Delayer?,
) {
    val prev = stateHolder.value as ConnectionEstablished?
    if (prev != null) {
        delayer?.send(ConnectionLost(prev))
        stateHolder.value = null
    }
    val next = ConnectionEstablished(timeoutMillis)
    delayer?.send(next)
    stateHolder.value = next
}
