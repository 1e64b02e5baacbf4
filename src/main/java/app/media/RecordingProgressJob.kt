/*
 * Steps a progress display from the elapsed position to the end in 100 ms ticks. Before each tick
 * it writes step counts and millisecond positions onto PlayingState's shared fields and passes an
 * AudioState to a_2.G, then finally passes a completed state.
 */
package app.media

import android.support.v4.media.session.a_2
import kotlin.math.roundToInt
import kotlinx.coroutines.delay

class RecordingProgressJob(
    private val totalMs: Int,
    private val elapsedMs: Int,
    private val rootSession: RealtimeDbSource
) {
    suspend fun run() {
        val interval = 100
        // With totalMs 2500 and elapsedMs 1000 this gives 25 and 10, so the loop runs 15 ticks.
        val totalSteps = (totalMs / interval.toFloat()).roundToInt()
        val startStep = (elapsedMs / interval.toFloat()).roundToInt()
        repeat(totalSteps - startStep) { step ->
            a_2.G(
                rootSession.stateLiveData,
                AudioState(
                    PlayingState.instance.also {
                        PlayingState.loadingCode = totalSteps
                        PlayingState.pausedCode = startStep + step
                        PlayingState.seekingCode = totalMs
                        PlayingState.bufferingCode = interval * (startStep + step)
                    },
                    rootSession.filePath
                )
            )
            delay(interval.toLong())
        }
        a_2.G(rootSession.stateLiveData, AudioState(PlayerState.completed, rootSession.filePath))
    }
}
