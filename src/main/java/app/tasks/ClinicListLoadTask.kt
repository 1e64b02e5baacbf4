package app.tasks

import app.consultation.model.SnapshotItem
import app.injection.LiveDataHelper
import com.solletor.tabibipatients.data.model.Clinic
import com.solletor.tabibipatients.ui.vm.ClinicListVM

class ClinicListLoadTask(private val viewModel: ClinicListVM) {
	@Suppress("UNCHECKED_CAST")
	suspend fun run() {
		// Suspends while the clinic flow emits. A success posts the clinics, then the state;
		// a failure posts only the state, with its message and code.
		viewModel.dataRepository.observeClinics().collect { result ->
			if (result.isSuccess()) {
				viewModel.clinics.value = ((result.getOrNull() as SnapshotItem).data as List<Clinic>?).orEmpty()
				LiveDataHelper.postSuccess(viewModel, viewModel.state, null, 2)
			} else {
				LiveDataHelper.postErrorMessage(viewModel, viewModel.state, result.errorMessage ?: "", result.errorCode, 0)
			}
		}
	}
}
