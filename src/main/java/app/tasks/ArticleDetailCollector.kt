package app.tasks

import app.injection.InProgressResult
import app.injection.Result
import com.solletor.tabibipatients.ui.vm.ArticleDetailVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Puts a like write's results on the article screen's likeLiveData: in progress as it is, then
 * (liked, count) once written (kind 1, a like: true and one more than the count shown; kind 0, an unlike
 * (app.tasks.ArticleRatingJob): false and one less), or the
 * failure.
 */
class ArticleDetailCollector(
    private val viewModel: ArticleDetailVM,
    private val count: Int,
    private val kind: Int,
) : FlowCollector<Result<Unit>> {
    override suspend fun emit(value: Result<Unit>) {
        viewModel.likeLiveData.value = when {
            value.value is InProgressResult -> Result(value.value)
            value.isSuccess() -> Result(Pair(kind == 1, if (kind == 1) count + 1 else count - 1))
            else -> Result(value.value)
        }
    }
}
