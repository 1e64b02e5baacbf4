package app.consultation2

/** Runs the fragment's pending sync, if there is one. */
class SyncTask(private val owner: ConsultFragment) {
    suspend fun run() {
        // Returns at once when syncHandler is null, so no sync runs.
        owner.syncHandler?.sync()
    }
}
