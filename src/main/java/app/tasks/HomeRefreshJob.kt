/*
 * Calls fetchNews(false) and passes a successful SnapshotItem to DispatchLambda kind 26; no
 * failure handler is set here.
 */
package app.tasks

import app.callbacks2.DispatchLambda
import app.consultation.model.SnapshotItem
import com.solletor.tabibipatients.ui.vm.HomeVM

class HomeRefreshJob(
    private val viewModel: HomeVM
) {
    suspend fun invoke() {
        viewModel.repository.fetchNews(false).onSuccess(DispatchLambda(viewModel, 26) as (SnapshotItem) -> Unit)
    }
}
