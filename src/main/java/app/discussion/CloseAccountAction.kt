/*
 * Closes an account by setting account_status to 5 and stamping closed_at on docs/<accountId>.
 * When that write succeeds, it copies the same status into the saved current user. The invoke
 * method emits an in-progress result first. It ends with the write's value or Unit, or a failure
 * carrying the returned error.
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

class CloseAccountAction(
    private val accountId: String,
    private val repository: AppRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Any>>) {
        collector.emit(Result(InProgressResult(null)))

        val params = hashMapOf(
            "account_status" to 5,
            "closed_at" to FieldValue.serverTimestamp()
        )

        //Firestore
        val path = "docs/$accountId"
        val entry = Request(path, ConstantKind.second, params, DefaultOperation.merge)
        val result = repository.holder.postBatch(entry)

        if (result.isSuccess) {
            //Update the saved user details
            val user = ViewUtils.getCurrentUser(AppContext.get())
            // When no user is saved locally, only the Firestore document changes.
            if (user != null) {
                ViewUtils.storeUser(AppContext.get(), user.copy(accountStatus = 5))
            }
            collector.emit(Result(result.getOrNull() ?: Unit))
        } else {
            val error = result.getError() ?: ErrorModel(-1, "", null)
            collector.emit(Result(FailureResult(error)))
        }
    }
}
