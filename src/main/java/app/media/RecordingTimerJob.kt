/*
 * Counts down once per second from maxDurationSeconds, setting IdleState.idleCode to the seconds
 * left and passing each state to a_2.G. When the full duration runs out it calls startMonitor.
 */
package app.media

import android.support.v4.media.session.a_2
import kotlinx.coroutines.delay

class RecordingTimerJob(
    private val rootSession: RealtimeDbSource
) {
    suspend fun run() {
        repeat(rootSession.maxDurationSeconds) { index ->
            a_2.G(
                rootSession.stateLiveData,
                AudioState(
                    IdleState.instance.also {
                        // With maxDurationSeconds 60 this goes 60, 59 down to 1; RecordingStopper
                        // subtracts it from the maximum to get elapsed time.
                        IdleState.idleCode = rootSession.maxDurationSeconds - index

                    },
                    rootSession.filePath
                )
            )
            delay(1000)
        }
        println("record finish")
        rootSession.startMonitor()
    }
}
