/*
 * Streams live snapshot updates of a Firestore collection into a producer scope until the scope
 * closes. It logs the path and filters, takes the lazy or the regular Firestore instance, and
 * applies each filter to the query in turn. It then registers a snapshot listener that includes
 * metadata changes. The listener is removed in awaitClose, so the call stays suspended for the
 * stream's whole life.
 */
package app.auth

import android.support.v4.media.session.a_2
import app.injection.FailureResult
import app.injection.Result
import app.query.ConstantKind
import app.query.ErrorModel
import app.query.QueryFilter
import app.query.TextFilters
import app.ui.base.AppContext
import app.util.AppDispatchers
import com.google.firebase.firestore.MetadataChanges
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.isActive

internal class ListenCoroutine(
    private val repository: CloudDataSource,
    private val collectionPath: String,
    private val queryFilters: Array<out QueryFilter>,
    private val fetchMode: a_2,
) {
    suspend operator fun invoke(scope: ProducerScope<Result>) {
        repository.logRequestOnly("get:$collectionPath")
        repository.logRequest("filters::${queryFilters.joinToString(transform = FilterFormatter.summaryCompact)}",null)
        // In online mode with no connection, a code-7 failure is offered with trySend, which does
        // not suspend and gives up if the channel cannot take it.
        if (fetchMode == TextFilters.online && !AppDispatchers.isConnected(AppContext.getApplication()!!) && scope.isActive) { scope.trySend(Result(FailureResult(ErrorModel(7,"check your connection", null)))) }
        // The !! throws if the chosen instance is null.
        val firestore = (if (fetchMode == TextFilters.lazyInstance) repository.getLazyFirestore() else repository.getFirestore())!!
        val query = when (ConstantKind.first)
        {
            ConstantKind.first -> firestore.collection(collectionPath)
            ConstantKind.third -> firestore.collectionGroup(collectionPath)
            ConstantKind.second -> error("get stream not supported for document.")
            else -> {
                scope.close()
                null
            }
        } ?: return
        // Filters fold left to right, each applied to the query built so far, so array order is
        // the order of the calls on the query.
        val finalQuery = queryFilters.fold(query) { currentQuery, filter -> with(filter) { currentQuery.apply() } }
        val listener = finalQuery.addSnapshotListener(MetadataChanges.INCLUDE,SnapshotListenerAdapter(collectionPath, scope))
        scope.awaitClose { listener.remove() }
    }
}
