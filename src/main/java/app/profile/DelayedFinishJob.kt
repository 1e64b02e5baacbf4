/*
 * Waits 1500 ms, then finishes the fragment's activity, if one is attached.
 */
package app.profile

class DelayedFinishJob(
    private val fragment: ProfileEditFragment
) {
    suspend fun invoke() {
        kotlinx.coroutines.delay(1500L)
        fragment.activity?.finish()
    }
}
