/*
 * Starts a new audio recording while holding rootSession.dispatcher, the same lock
 * RecordingStopper takes, so a start and a stop cannot interleave. It stops any player, picks a
 * fresh cache file, prepares and starts the recorder, sets paused and launches the countdown in
 * RecordingTimerJob.
 */
package app.media

import app.media.RealtimeDbSource.createRecorder
import android.content.Context
import app.read.options.ViewUtils
import java.io.File
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock

class RecordingStarter(
    private val rootSession: RealtimeDbSource,
    private val appContext: Context
) {
    suspend fun run() {
        rootSession.dispatcher.withLock {
            // Here paused set to true marks a recording in progress, so a second start is ignored
            // until the stopper clears it.
            if (!rootSession.paused) {
                rootSession.monitorJob?.join()
                println("---------- record to ${rootSession.filePath}")
                rootSession.mediaPlayer?.stop()
                rootSession.mediaPlayer?.release()
                rootSession.mediaPlayer = null
                rootSession.cancelPlaybackJob()
                val dir = appContext.cacheDir?.absolutePath
                // The name uses the last seven digits of the current milliseconds, for example
                // au_re_9876543.m4a.
                rootSession.setFilePath(
                    "$dir/au_re_${System.currentTimeMillis().toString().takeLast(7)}.m4a"
                )
                File(rootSession.filePath).deleteOnExit()
                createRecorder(rootSession)?.prepare()
                // Gives the recorder 100 ms between prepare and start.
                delay(100)
                createRecorder(rootSession)?.start()
                rootSession.paused = true
                // The timer job is kept in playJob so cancelPlaybackJob in the stopper can end it.
                rootSession.playJob = rootSession.scope.launch {
                    RecordingTimerJob(rootSession).run()
                }
                ViewUtils.hapticFeedback(appContext, 121)
            }
        }
    }
}
