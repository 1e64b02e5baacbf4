package app.tasks

import app.auth.userIdOrDefault
import app.discussion.BlockArticleUserAction
import app.query.SnapshotFlow
import app.ui.ResultSetter
import app.util.stringOrDefault
import com.solletor.tabibipatients.ui.vm.ArticleDetailVM
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer

class ArticleDetailLoadJob(
    private val viewModel: ArticleDetailVM,
    private val articleId: String
) {

    suspend fun run() {
        val authHelper = viewModel.auth
        // A missing user id or article id becomes an empty string instead of stopping the job.
        val currentUserId = authHelper.userIdOrDefault(defaultValue = "")
        val isDoctor = authHelper.isDocUser()
        val normalizedId = articleId.stringOrDefault(defaultValue = "")

        val repository = viewModel.userRepo
        val userAction = BlockArticleUserAction(
            articleId = normalizedId,
            isDoctor = isDoctor,
            currentUserId = currentUserId,
            repo = repository
        )

        // The conflated buffer keeps only the newest status when the collector falls behind, so
        // intermediate statuses can be skipped.
        SnapshotFlow(userAction)
            .buffer(Channel.CONFLATED)
            .collect(ResultSetter(viewModel.blockStatus, 7))
    }
}
