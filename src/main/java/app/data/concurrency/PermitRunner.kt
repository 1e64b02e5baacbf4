package app.data.concurrency

import app.data.parser.ErrorMapper
import app.data.task.ReadTask
import kotlinx.coroutines.runInterruptible
import kotlinx.coroutines.sync.Semaphore
import kotlinx.coroutines.sync.withPermit

class PermitRunner(
    val api: Api,
    val errorMapper: ErrorMapper,
    val semaphore: Semaphore,
    val store: ScopeStore
) {

    // Holds a permit for as long as the interruptible read runs.
    suspend fun acquireAndRun(): OneShot = semaphore.withPermit {
        // Cancellation interrupts the blocking read, and withPermit releases the permit whether
        // the read ends normally or throws.
        runInterruptible(block = ReadTask(this, 1))
    }
}
