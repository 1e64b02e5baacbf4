/*
 * Watches a Realtime Database status for one id and forwards its events, through
 * ValueEventAdapter, into a Boolean producer scope. isDocument selects the "doc_status" or the
 * "user_status" node, under which userId is read. The listener stays registered until the scope
 * closes.
 */
package app.auth

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class UserStatusCoroutine(
    private val database: PresenceManager,
    private val isDocument: Boolean,
    private val userId: String,
) {
    suspend operator fun invoke(scope: ProducerScope<Boolean>) {
        val statusKey = if (isDocument) "doc_status" else "user_status"
        var valueListener: ValueEventListener? = null
        try
        {
            valueListener = ValueEventAdapter(scope)
            database.database.reference.child(statusKey).child(userId).addValueEventListener(valueListener)
        }catch (e: Exception) { FirebaseCrashlytics.getInstance().recordException(e) }
        scope.awaitClose {
            // valueListener is still null if the adapter constructor threw, and then nothing is
            // removed.
            valueListener?.let { listener ->
                database.database.reference.child(statusKey).child(userId).removeEventListener(listener)
            }
        }
    }
}
