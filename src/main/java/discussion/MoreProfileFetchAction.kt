package discussion

import app.discussion.Request
import app.discussion.copy
import app.discussion.holder
import app.discussion.postBatch
import app.injection.FailureResult
import app.injection.InProgressResult
import app.injection.Result
import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.ErrorModel
import app.read.options.ViewUtils
import app.repository.AppRepository
import app.ui.base.AppContext
import kotlinx.coroutines.flow.FlowCollector

/**
 * The doctor More tab's reopen account (moreProfileLoadJob, from MoreDialogActions 3 on a closed
 * account): the way back from app.discussion.CloseAccountAction. docs/{uid}'s account_status goes
 * from the closed 5 back to 2, the active status (a profile update writes it, the doctor lists
 * query it), and the saved user follows, so the More tab's header offers closing again.
 */
class MoreProfileFetchAction(
    private val accountId: String,
    private val repository: AppRepository,
) {
    suspend operator fun invoke(collector: FlowCollector<Result<Any>>) {
        collector.emit(Result(InProgressResult(null)))

        val path = "docs/$accountId"
        val entry = Request(path, ConstantKind.second, hashMapOf("account_status" to 2), DefaultOperation.merge)
        val result = repository.holder.postBatch(entry)

        if (result.isSuccess) {
            // The saved user changes only after the write succeeded, as on closing.
            val user = ViewUtils.getCurrentUser(AppContext.get())
            if (user != null) {
                ViewUtils.storeUser(AppContext.get(), user.copy(accountStatus = 2))
            }
            collector.emit(Result(result.getOrNull() ?: Unit))
        } else {
            val error = result.getError() ?: ErrorModel(-1, "", null)
            collector.emit(Result(FailureResult(error)))
        }
    }
}
