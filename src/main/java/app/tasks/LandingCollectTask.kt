/*
 * Builds a cold flow around fetchUserCoroutine for uid. collect starts it, and every emitted
 * result passes through LandingResultCollector before reaching a NoOpCollector.
 */
package app.tasks

import app.consultation.model.UserModel
import app.injection.Result
import app.notifications.fetchUserCoroutine
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onEach
import com.solletor.tabibipatients.ui.vm.LandingVM

class LandingCollectTask(
	private val viewModel: LandingVM,
	private val uid: String,
) {
	suspend fun run() {
		flow<Result<UserModel>> { fetchUserCoroutine(viewModel.getClinicListBinding(), uid) }
			.onEach(
				LandingResultCollector(viewModel, null) as suspend (Result<UserModel>) -> Unit
			)
			.collect(NoOpCollector(2, null) as suspend (Result<UserModel>) -> Unit)
	}
}
