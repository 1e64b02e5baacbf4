/*
 * Invoking it always throws IllegalStateException, whatever the holder and worker contain.
 */
package app.worker

import androidx.work.CoroutineWorker

class WorkerResultJob(
    private val resultHolder: WorkerResultLiveData,
    private val worker: CoroutineWorker
) {
    suspend fun invoke() {
        throw IllegalStateException("Not implemented")
    }
}
