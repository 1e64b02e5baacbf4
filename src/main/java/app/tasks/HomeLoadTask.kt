/*
 * Loads the top doctors. A loading state goes out first. After that, each emission of the
 * repository's flow either posts an error or replaces the doctor list and posts success.
 */
package app.tasks

import app.consultation.model.DoctorUi
import app.consultation.model.SnapshotItem
import app.injection.LiveDataHelper
import com.solletor.tabibipatients.ui.vm.HomeVM

class HomeLoadTask(private val viewModel: HomeVM) {
	suspend fun run() {
		// Suspends while the top-doctors flow keeps emitting.
		LiveDataHelper.postLoading(viewModel, viewModel.doctorSt)
		viewModel.repository.observeTopDoctors().collect { result ->
			if (!result.isSuccess()) {
				LiveDataHelper.postErrorMessage(viewModel, viewModel.doctorSt, result.getErrorMessage() ?: "", null, 2)
				// Skips only this emission; collection goes on with later ones.
				return@collect
			}
			@Suppress("UNCHECKED_CAST")
			viewModel.doctors.value = (result.getOrNull() as SnapshotItem?)?.data as List<DoctorUi>? ?: emptyList()
			LiveDataHelper.postSuccess(viewModel, viewModel.doctorSt, null, 2)
		}
	}
}
