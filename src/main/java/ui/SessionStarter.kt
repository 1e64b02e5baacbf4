/*
 * Observes stateHolder through a StateReader and hands each value to a kind-0 Collector, which
 * opens or closes the session. The finally block closes the session whether collection ends
 * normally, throws or is cancelled.
 */
package ui

import input.SessionOptions
import input.SessionParams
import kotlinx.coroutines.CoroutineScope
import reader.StateReader
import state.StateFlows
import state.StateHolder
import text.ConversationSource

internal suspend fun CoroutineScope.startSession(
    session: ChatSession,
    stateHolder: StateHolder,
    params: SessionParams,
    source: ConversationSource,
    options: SessionOptions,
) {
    try {
        StateFlows.observe(
            StateReader(stateHolder, 2),
        ).collect(
            Collector(
                owner = session,
                target = params,
                source = source,
                extra = options,
                kind = 0,
            ),
        )
    } finally {
        SessionActions.close(session)
    }
}
