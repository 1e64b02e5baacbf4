/*
 * Removes one user's like from an article and reports progress, then success or failure, to the
 * collector.
 */
package app.discussion

import app.injection.FailureResult
import app.injection.InProgressResult
import app.injection.Result
import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.ErrorModel
import app.query.Request
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.flow.FlowCollector

class ArticleLikeRemover(
    private val userId: String,
    private val articleId: String,
    private val services: ArticleRepository
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Unit>>) {
        collector.emit(Result(InProgressResult(null)))
        val req = Request(
            url = "articles/$articleId",
            header = ConstantKind.second,
            body = hashMapOf("likes.$userId" to FieldValue.delete()),
            entity = DefaultOperation.update
        )
        val result = services.network.postBatch(arrayOf(req))
        if (result.isSuccess) {
            collector.emit(Result(Unit))
        } else {
            collector.emit(Result(FailureResult(result.error ?: ErrorModel(-1, "", null))))
        }
    }
}
