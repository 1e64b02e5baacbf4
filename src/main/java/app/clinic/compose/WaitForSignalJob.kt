/*
 * Suspends on ReplayRetrier.instance.checkAndRetry and returns once that call does.
 */
package app.clinic.compose

import app.replay.ReplayRetrier

class WaitForSignalJob {

    suspend fun run() {
        ReplayRetrier.instance.checkAndRetry()
    }
}
