/*
 * Blocks an article's writer for the signed-in account and reports the block's progress to the
 * view model. run reads the account id and the doctor flag from the sign-in state, passes them
 * into BlockArticleUserAction, and collects each result the action emits. Those results end up on
 * sessionLiveData.
 */
package app.tasks

import app.auth.SignInManager
import app.discussion.BlockArticleUserAction
import app.injection.InProgressResult
import app.injection.LiveDataHelper
import app.injection.Result
import com.solletor.tabibipatients.ui.vm.ArticleDetailVM
import kotlinx.coroutines.flow.FlowCollector

class ArticleDetailLoadJob(
    private val viewModel: ArticleDetailVM,
    private val articleId: String
) {

    suspend fun run() {
        val authHelper = viewModel.auth
        // If no one is signed in, the id falls back to an empty string instead of stopping the
        // job.
        val currentUserId = SignInManager.currentUserId() ?: ""
        // The doctor flag becomes inDocs, which tells the action which kind of account record to
        // update.
        val isDoctor = authHelper.isDocUser()
        val normalizedId = articleId

        val repository = viewModel.appRepository
        // articleId is the writer's id: the writer is added to the signed-in account's
        // blocked_users_articles.
        val userAction = BlockArticleUserAction(
            blockedUserId = normalizedId,
            inDocs = isDoctor,
            documentId = currentUserId,
            repository = repository
        )

        // The block state goes to sessionLiveData: in progress, then done or the failure.
        userAction.invoke(FlowCollector { result: Result<Any> ->
            when {
                // The in-progress check comes before isSuccess, so a loading result never reaches
                // the success or error branch.
                result.rawValue is InProgressResult -> LiveDataHelper.postLoading(viewModel, viewModel.sessionLiveData)
                result.isSuccess() -> LiveDataHelper.postSuccess(viewModel, viewModel.sessionLiveData, null, 2)
                else -> LiveDataHelper.postErrorMessage(viewModel, viewModel.sessionLiveData, result.getErrorMessage() ?: "", null, 2)
            }
        })
    }
}
