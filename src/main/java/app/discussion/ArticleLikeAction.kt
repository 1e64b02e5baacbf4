/*
 * Sets a user's entry in an article's likes map to null with one batched update, and reports to a
 * flow collector: first an in-progress result, then exactly one success or failure.
 */
package app.discussion

import app.injection.FailureResult
import app.injection.InProgressResult
import app.injection.Result
import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.ErrorModel
import app.query.Request
import kotlinx.coroutines.flow.FlowCollector

class ArticleLikeAction(private val userId: String, private val articleId: String, private val repository: ArticleRepository)
{
    suspend operator fun invoke(scope: FlowCollector<Result<Unit>>)
    {
        val isInProgress = Result<Unit>(InProgressResult(null))
        scope.emit(isInProgress)
        // The dotted key points at the user's entry inside the likes map. For example, userId u1
        // gives likes.u1.
        val key = "likes.$userId"
        val updateRequest = hashMapOf<String, Any?>(key to null)
        val request = Request("articles/$articleId", ConstantKind.DOCUMENT, updateRequest, DefaultOperation.UPDATE)
        val result = repository.network.postBatch(request)
        if (result.isSuccess())
        {
            val isSuccess = Result<Unit>(Unit)
            scope.emit(isSuccess)
            return
        }
        // If the failed result carries no error, a failure is still emitted, using an ErrorModel
        // with code -1.
        val error = result.getError() ?: ErrorModel(-1, "", null)
        val isFailure = Result<Unit>(FailureResult(error))
        scope.emit(isFailure)
    }
}
