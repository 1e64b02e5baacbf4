/*
 * Wires a gesture loop over the source: the press handler passes the position's packed value as
 * the timestamp to trackNetwork, and taps go to an ItemAdapter over adapterState. The function
 * suspends until the loop and any children it starts inside coroutineScope finish.
 */
package ui

import adapters.ItemAdapter
import connection.Delayer
import geometry.Position
import gestures.GestureLoop
import gestures.NetworkStatus
import gestures.PressGestures
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import pointer.FlowSource
import state.StateHolder

internal suspend fun connectStream(
    scope: CoroutineScope,
    source: FlowSource,
    stateHolder: StateHolder,
    delayer: Delayer?,
    adapterState: StateHolder,
) {
    // Inside this handler, this is the NetworkStatus that the loop calls it with, and it is what
    // trackNetwork receives.
    val onPress: suspend NetworkStatus.(Position) -> Unit = { position ->
        trackNetwork(
            scope = scope,
            networkStatus = this,
            timestamp = position.packedValue,
            stateHolder = stateHolder,
            delayer = delayer,
        )
    }
    val onTap = ItemAdapter(adapterState, 1)
    val idleGesture = PressGestures.idle
    val networkStatus = NetworkStatus(source)
    // The gesture loop is a compiled suspend block, run here as the body of the scope
    @Suppress("UNCHECKED_CAST")
    coroutineScope(
        GestureLoop(source, onPress, onTap, networkStatus, null) as suspend CoroutineScope.() -> Unit,
    )
}
