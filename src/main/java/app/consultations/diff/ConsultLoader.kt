package app.consultations.diff

import app.consultation.model.SnapshotItem
import app.injection.Result
import com.solletor.tabibipatients.uidoctor.vm.DiscussDetailVM

/**
 * Loads the replies of the discussion the detail view model was last asked for
 * (discussions/{id}/discussions_replay, newest first) into its comments.
 */
class ConsultLoader(private val viewModel: DiscussDetailVM) {

    suspend fun run() {
        val id = viewModel.selectedDiscuss.value ?: ""
        viewModel.discussRepo.loadDiscussionReplay(id, 20, null).collect { value ->
            val result = value as Result<*>
            viewModel.loading.value = app.util.AppUtils.mapResultToState(result, null)
            if (result.isSuccess()) {
                viewModel.comments.value = (result.getOrNull() as SnapshotItem?)?.data ?: emptyList<Any>()
            }
        }
    }
}
