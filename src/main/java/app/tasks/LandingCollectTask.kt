package app.tasks

import app.flow.FlowUtils
import app.flow.TransformFlow
import app.notifications.FetchUserCoroutine
import app.stream.UserDataFlow
import com.solletor.tabibipatients.ui.vm.LandingVM

class LandingCollectTask(
	private val viewModel: LandingVM,
	private val uid: String,
) {
	suspend fun run() {
		// Suspends until the user-data flow ends. Each item passes through LandingResultCollector
		// before reaching the outer collector.
		FlowUtils.collect(
			TransformFlow(
				UserDataFlow(FetchUserCoroutine(viewModel.getClinicListBinding(), uid, null)),
				LandingResultCollector(viewModel, null)
			),
			NoOpCollector(2, null),
		)
	}
}
