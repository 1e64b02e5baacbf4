package app.tasks

import app.consultations.diff.LiveDataUpdater
import app.discussion.DataRepository
import com.solletor.tabibipatients.ui.vm.HomeVM

class HomeLoadTask(private val viewModel: HomeVM) {
	suspend fun run() {
		// Suspends while the top-doctors flow keeps emitting. The filter is read once, so cancel
		// and restart to apply a new one.
		DataRepository.observeTopDoctors(viewModel.getFilter()).collect(
			LiveDataUpdater(
				viewModel.getStatusState(),
				viewModel.getDataState(),
				10
			)
		)
	}
}
