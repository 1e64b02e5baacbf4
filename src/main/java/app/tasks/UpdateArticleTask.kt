package app.tasks

import app.data.parser.ActionFlow
import app.discussion.ReportArticleAbuseAction
import app.ui.adapter.StateCollector
import app.util.FlowUtils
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
        // Files an abuse report for the article. The outcome is published to reportLiveData
        // through StateCollector.
        FlowUtils.buffer(
            ActionFlow(
                ReportArticleAbuseAction(
                    articleId,
                    description,
                    title,
                    imageLink,
                    className,
                    viewModel.dataRepository,
                    null
                )
            ),
            -1
        ).collect(StateCollector(viewModel.reportLiveData, 7))
    }
}
