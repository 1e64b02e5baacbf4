/*
 * Runs doWork, then completes worker.l with the result, or fails it with any thrown exception.
 */
package app.worker

import androidx.work.CoroutineWorker

class WorkerDoWorkJob(
    private val worker: CoroutineWorker
) {
    suspend fun invoke() {
        try {
            val result = worker.doWork()
            worker.l.set(result)
        } catch (e: Throwable) {
            worker.l.setException(e)
        }
    }
}
