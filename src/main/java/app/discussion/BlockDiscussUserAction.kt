/*
 * Blocks a user from discussions, writing the id into the blocked_users_discuss array in Firestore
 * and then into the saved current user. The invoke method emits an in-progress result before the
 * write. The local copy is touched only once the write has succeeded. The collector then receives
 * the write's value or Unit, or else a failure with the error.
 */
package app.discussion

import app.injection.FailureResult
import app.injection.InProgressResult
import app.injection.Result
import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.ErrorModel
import app.query.Request
import app.read.options.ViewUtils
import app.repository.AppRepository
import app.ui.base.AppContext
import com.google.firebase.firestore.FieldValue
import kotlinx.coroutines.flow.FlowCollector

class BlockDiscussUserAction(
    private val blockedUserId: String,
    private val inDocs: Boolean,
    private val documentId: String,
    private val repository: AppRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Any>>) {
        collector.emit(Result(InProgressResult(null)))

        val value = FieldValue.arrayUnion(blockedUserId)
        val params = hashMapOf("blocked_users_discuss" to value)

        //Firestore
        val file = if (inDocs) "docs" else "users"
        val filePath = "$file/$documentId"
        val entry = Request(filePath, ConstantKind.second, params, DefaultOperation.merge)
        val result = repository.holder.postBatch(entry)

        if (result.isSuccess) {
            //Update the saved user details
            val user = ViewUtils.getCurrentUser(AppContext.get())
            if (user != null) {
                // A null list on the saved user is treated as empty, so the first block yields a
                // one-element list.
                val list = user.blockedUsersDiscuss ?: emptyList()
                val newUser = user.copy(blockedUsersDiscuss = list.plus(blockedUserId))
                ViewUtils.storeUser(AppContext.get(), newUser)
            }
            collector.emit(Result(result.getOrNull() ?: Unit))
        } else {
            val error = result.getError() ?: ErrorModel(-1, "", null)
            collector.emit(Result(FailureResult(error)))
        }
    }
}
