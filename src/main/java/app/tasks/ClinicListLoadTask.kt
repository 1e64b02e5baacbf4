package app.tasks

import app.consultations.diff.LiveDataUpdater
import app.discussion.DataRepository
import com.solletor.tabibipatients.ui.vm.ClinicListVM

class ClinicListLoadTask(private val viewModel: ClinicListVM) {
	suspend fun run() {
		// Suspends while the clinic flow emits. The filter is read once here, so a changed filter
		// needs a new run.
		DataRepository.observeClinics(viewModel.getFilter()).collect(
			LiveDataUpdater(
				viewModel.getStatusState(),
				viewModel.getDataState(),
				7
			)
		)
	}
}
