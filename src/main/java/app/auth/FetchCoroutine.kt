/*
 * Runs a one-shot Firestore read for a path and emits progress and results to a flow collector,
 * sometimes in two phases. It logs the request and fails fast in online mode when there is no
 * connection. Otherwise it emits an in-progress marker, then reads with the source derived from
 * fetchMode through the repository method chosen by requestKey. Depending on fetchMode, a second
 * read from the server or the cache follows. Each read is logged through the repository before its
 * result is emitted.
 */
package app.auth

import android.support.v4.media.session.a_2
import app.injection.FailureResult
import app.injection.InProgressResult
import app.injection.Result
import app.query.ConstantKind
import app.query.ErrorModel
import app.query.QueryFilter
import app.query.TextFilters
import app.read.options.ViewUtils
import app.ui.base.AppContext
import app.util.AppDispatchers
import com.google.firebase.firestore.Source
import kotlinx.coroutines.flow.FlowCollector

internal class FetchCoroutine(
    private val repository: CloudDataSource,
    private val collectionPath: String,
    private val queryFilters: Array<out QueryFilter>,
    private val fetchMode: a_2,
    private val requestKey: ViewUtils,
) {
    suspend operator fun invoke(scope: FlowCollector<Result>) {
        repository.logRequestOnly("get:$collectionPath \nfilters::${queryFilters.joinToString(transform = FilterFormatter.summary)}")
        // In online mode with no network, a code-7 failure is emitted and nothing is read;
        // AppContext.getApplication() must be non-null or the !! throws.
        if (fetchMode == TextFilters.online && !AppDispatchers.isConnected(AppContext.getApplication()!!))
        {
            scope.emit(Result(FailureResult(ErrorModel(7,"check your connection", null))))
            return
        }
        // The in-progress marker is emitted before any read, so collectors see loading first.
        scope.emit(Result(InProgressResult(null)))
        val source = fetchMode.toFirestoreSource()
        // requestKey picks the read: first queries a collection, third a collection group, and
        // second reads one document; any other key logs and emits a -1 failure and stops.
        val result: Result = when (requestKey)
        {
            ConstantKind.first -> repository.queryCollection(collectionPath,source, false,*queryFilters)
            ConstantKind.third -> repository.queryCollectionGroup(collectionPath,source, false,*queryFilters)
            ConstantKind.second -> repository.getDocumentSnapshot(collectionPath, source)
            else -> {
                val errorResult = Result(FailureResult(ErrorModel(-1,"Error: --------- get not support $requestKey", null)))
                repository.logRequest("get done:$collectionPath", null)
                repository.logResponse(errorResult)
                scope.emit(errorResult)
                return
            }
        }
        repository.logRequestOnly("get done:$collectionPath")
        repository.logResponse(result)
        // For cacheElseServer, a successful first read ends the call, so no server read follows.
        if(fetchMode == TextFilters.cacheElseServer && result.isSuccess)
        {
            scope.emit(result)
            return
        }
        // For the two cache-first modes, a failed first read is hidden behind another in-progress
        // marker because a server read still follows; other modes emit the first result as is.
        if ((fetchMode == TextFilters.cacheThenServer || fetchMode == TextFilters.cacheElseServer) && result.value is FailureResult) { scope.emit(Result(InProgressResult(null))) }
        else { scope.emit(result) }
        // Second fetch: refresh from the server, or fall back to the cache after a failure
        val focedSource = when (fetchMode)
        {
            // Both cache-first modes re-read from the server; for example, cacheThenServer emits
            // the cached result and then the server one.
            TextFilters.cacheThenServer,TextFilters.cacheElseServer -> Source.SERVER
            // cacheFallback retries from the cache only after a failed first read; any other mode
            // stops after one read.
            TextFilters.cacheFallback -> if (result.isSuccess) return else Source.CACHE
            else -> return
        }
        // Same dispatch as the first read, but with the forced source.
        val backgroundResult: Result = when (requestKey)
        {
            ConstantKind.first -> repository.queryCollection(collectionPath,focedSource,false,*queryFilters)
            ConstantKind.third -> repository.queryCollectionGroup(collectionPath,focedSource,false,*queryFilters)
            ConstantKind.second -> repository.getDocumentSnapshot(collectionPath, focedSource)
            else -> {
                repository.logRequestOnly("get done:$collectionPath")
                repository.logResponse(Result(FailureResult(ErrorModel(-1,"Error: --------- get not support $requestKey", null))))
                return
            }
        }
        repository.logRequestOnly("get done:$collectionPath")
        repository.logResponse(backgroundResult)
        // A failed second read is only logged when a first result was emitted; after a hidden
        // first failure it is emitted so the outcome is delivered.
        if (backgroundResult.value !is FailureResult || (focedSource == Source.SERVER && result.value is FailureResult)) { scope.emit(backgroundResult) }
    }
}
