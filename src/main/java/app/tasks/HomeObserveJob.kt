/*
 * Calls postLoading on clinicSt, then collects observeClinics. Each failure posts its message to
 * clinicSt; each success replaces clinics and posts success.
 */
package app.tasks

import app.consultation.model.SnapshotItem
import app.injection.LiveDataHelper
import com.solletor.tabibipatients.data.model.Clinic
import com.solletor.tabibipatients.ui.vm.HomeVM

class HomeObserveJob(
    private val viewModel: HomeVM
) {
    /**
     * Runs until cancelled; each emission updates both the clinics and their state.
     */
    suspend fun invoke() {
        LiveDataHelper.postLoading(viewModel, viewModel.clinicSt)
        viewModel.repository.observeClinics().collect { result ->
            if (!result.isSuccess()) {
                LiveDataHelper.postErrorMessage(viewModel, viewModel.clinicSt, result.getErrorMessage() ?: "", null, 2)
                // A failure skips only this emission; collection goes on, and later successes
                // still update the list.
                return@collect
            }
            // Null data posts an empty list instead of keeping the previous clinics.
            @Suppress("UNCHECKED_CAST")
            viewModel.clinics.value = (result.getOrNull() as SnapshotItem?)?.data as List<Clinic>? ?: emptyList()
            LiveDataHelper.postSuccess(viewModel, viewModel.clinicSt, null, 2)
        }
    }
}
