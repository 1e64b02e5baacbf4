package app.auth

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.ValueEventListener
import kotlinx.coroutines.channels.ProducerScope

/** Sends is_connected of each presence snapshot (false when missing) to the flow. */
internal class ValueEventAdapter(private val scope: ProducerScope<Boolean>) : ValueEventListener {
    override fun onDataChange(snapshot: DataSnapshot) {
        scope.trySend(snapshot.child("is_connected").getValue() == true)
    }

    // Recorded like the other presence errors; the flow stays open.
    override fun onCancelled(error: DatabaseError) {
        FirebaseCrashlytics.getInstance().recordException(Exception(error.message))
    }
}
