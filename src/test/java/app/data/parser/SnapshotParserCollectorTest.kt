/*
 * Checks that two chained SnapshotParserCollector stages pass on only one batch of Firestore
 * changes. The test watches a notifications collection through CloudDataSource.watchCollection and
 * sends every emission into the outer stage, tagged 19. That stage hands on to the stage tagged
 * 20, and that stage hands on to a sink. The sink unwraps each batch into "TYPE:id" strings, so
 * one assertion covers which batches got through and what each one held.
 */
package app.data.parser

import app.auth.CloudDataSource
import app.consultation.model.SnapshotItem
import app.injection.Result
import app.model2.NotificationHistory
import app.query.ModelChange
import app.query.TextFilters
import com.google.firebase.firestore.FirebaseFirestore
import java.nio.file.Files
import java.util.Date
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SnapshotParserCollectorTest {
    companion object {
        /**
         * Runs once, when the class is first loaded and before any test body runs, so the store
         * directory is set before the first FirebaseFirestore.getInstance call.
         */
        init { System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString()) }
    }

    private val history = "docs/parser1/notifications_history"

    /**
     * Each write is followed by idling the main looper, so any callbacks queued by the write run
     * before the next write starts.
     */
    private fun put(id: String, read: Boolean) {
        FirebaseFirestore.getInstance().document("$history/$id")
            .set(mapOf("title" to id, "is_read" to read, "created_at" to Date()))
        ShadowLooper.idleMainLooper()
    }

    // Parser 19 maps the listener's changes to notifications; parser 20 passes a batch on only
    // when it holds an ADDED notification that is not read.
    @Test
    fun onlyBatchesWithAnAddedUnreadNotificationPassTheFilter() {
        val passed = mutableListOf<List<String>>()
        // Casts the value to Result, then SnapshotItem, then a list of ModelChange; any batch of
        // another shape fails the test with a ClassCastException.
        val sink = FlowCollector<Any?> { value ->
            val changes = ((value as Result<*>).getOrNull() as SnapshotItem).data as List<*>
            passed.add(changes.map { val c = it as ModelChange; "${c.changeType}:${(c.model as NotificationHistory).id}" })
        }
        // With the Unconfined dispatcher, launch runs the collection on this thread right away, up
        // to its first suspension, so the listener is attached before the first put.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch {
            CloudDataSource().watchCollection(history, TextFilters.automatic)
                .collect(SnapshotParserCollector(SnapshotParserCollector(sink, 20), 19))
        }
        // Only "fresh" as a new, unread document should pass. "seen" arrives already read, the
        // second "fresh" write changes an existing document, and unmarking "seen" is also a change
        // to an existing document, not an addition.
        put("seen", true)
        put("fresh", false)
        put("fresh", false)
        put("seen", false)
        // Cancelling the scope stops the collection before the assertion, so no later emission can
        // add to the list.
        scope.cancel()
        assertEquals(listOf(listOf("ADDED:fresh")), passed)
    }
}
