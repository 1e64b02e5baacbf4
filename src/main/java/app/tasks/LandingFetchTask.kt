/*
 * Collects the consultation query for the current user's uid into a StateCollector built on the
 * view model.
 */
package app.tasks

import app.auth.SignInManager
import app.ui.adapter.StateCollector
import com.solletor.tabibipatients.ui.vm.LandingVM

class LandingFetchTask(private val viewModel: LandingVM) {
	suspend fun run() {
		viewModel.getConsultationRepository().queryConsultations(2, SignInManager.currentUserUid())
			.collect(StateCollector(viewModel, 10))
	}
}
