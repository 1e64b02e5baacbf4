/*
 * Turns each result that ReportArticleAbuseAction emits into one post on messageLiveData, as
 * loading, success or an error message.
 */
package app.tasks

import app.discussion.ReportArticleAbuseAction
import app.injection.InProgressResult
import app.injection.LiveDataHelper
import app.injection.Result
import com.solletor.tabibipatients.ui.vm.ArticleDetailVM

class UpdateArticleTask(
    private val viewModel: ArticleDetailVM,
    private val articleId: String,
    private val title: String,
    private val description: String,
    private val imageLink: String,
    private val className: String
) {
    suspend operator fun invoke() {
        // Files an abuse report for the article. The outcome is published to messageLiveData
        // (the screen's report state).
        ReportArticleAbuseAction(
            articleId,
            description,
            title,
            imageLink,
            className,
            viewModel.dataRepository
        ).invoke().collect { result: Result<Any?> ->
            when {
                // The in-progress test on the raw value comes first, so a pending result is posted
                // as loading before the later branches are tried.
                result.rawValue is InProgressResult -> LiveDataHelper.postLoading(viewModel, viewModel.messageLiveData)
                // Success and error posts carry no data and pass 2; a missing error message is
                // posted as an empty string.
                result.isSuccess() -> LiveDataHelper.postSuccess(viewModel, viewModel.messageLiveData, null, 2)
                else -> LiveDataHelper.postErrorMessage(viewModel, viewModel.messageLiveData, result.getErrorMessage() ?: "", null, 2)
            }
        }
    }
}
