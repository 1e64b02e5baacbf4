/*
 * Ends a recording under the shared dispatcher lock, only when RecordingStarter has set paused. It
 * stops and frees the recorder, then reads the countdown value left by RecordingTimerJob to work
 * out how long the recording lasted. Recordings under two seconds trigger the callback and clear
 * the path; longer ones are reported as completed with their file path.
 */
package app.media

import app.media.RealtimeDbSource.createRecorder
import android.support.v4.media.session.a_2
import kotlin.math.abs
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.withLock

class RecordingStopper(
    private val rootSession: RealtimeDbSource
) {
    suspend fun run() {
        rootSession.dispatcher.withLock {
            if (rootSession.paused) {
                rootSession.initJob?.join()
                delay(50)
                delay(50)
                rootSession.paused = false
                // Stopping can throw a RuntimeException, for example when almost nothing was
                // recorded; the path is then cleared but the recorder is still reset and released
                // below.
                runCatching {
                    createRecorder(rootSession)?.stop()
                }.onFailure { error ->
                    if (error is RuntimeException) {
                        println("todo : check time if less then 2s, then show user a message to hold view to record.")
                        rootSession.clearPath()
                    }
                }
                createRecorder(rootSession)?.reset()
                createRecorder(rootSession)?.release()
                rootSession.recorder = null

                val obj = rootSession.stateLiveData.value?.state
                // The countdown holds maxDurationSeconds minus elapsed seconds, so with 60 and
                // idleCode 57 this gives 3 seconds. Any other state counts as 0 and is discarded.
                val timeRecord =
                    if (obj is IdleState) abs(IdleState.idleCode - rootSession.maxDurationSeconds)
                    else 0

                // Recordings shorter than two seconds are discarded
                if (timeRecord < 2) {
                    rootSession.callback?.invoke()
                    rootSession.clearPath()
                } else {
                    a_2.G(rootSession.stateLiveData,
                        AudioState(PlayerState.completed, rootSession.filePath))
                }
                // Cancels the timer job so the countdown stops updating state.
                rootSession.cancelPlaybackJob()
            }
        }
    }
}
