/*
 * Sends every given request in one postBatches call and appends the first returned result to the
 * caller-owned results list.
 */
package app.discussion

import app.query.Request

class LoadQueryResultsAction(
        val repository:ChatRepository,
        val requests: ArrayList<Request>,
        val results: ArrayList<Any?>
) {
    suspend operator fun invoke(){
        val get = repository.dataSource.postBatches(true,  *requests.toTypedArray())
        results.add(get.firstOrNull())
    }
}
