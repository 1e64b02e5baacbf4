/*
 * Runs MoreProfileFetchAction for the agent and doctorRepo inside a flow, conflating emissions so
 * a slow collector gets the latest, and hands them to an OnChangeAction bound to state.
 */
package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.MoreVM
import app.injection.Result
import discussion.MoreProfileFetchAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import app.ui.adapter.OnChangeAction
import kotlinx.coroutines.flow.flow

suspend fun moreProfileLoadJob(self: MoreVM, agent: String) {
	flow<Result<Any>> {
		MoreProfileFetchAction(
			agent,
			self.doctorRepo,
		)(this)
	}
		.buffer(Channel.CONFLATED)
		.collect(
			OnChangeAction(
				self.state,
				8,
			),
		)
}
