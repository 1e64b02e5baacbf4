package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.MoreVM
import discussion.MoreProfileFetchAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import lambdas.OnChangeAction
import parser.ActionSource

suspend fun moreProfileLoadJob(self: MoreVM, agent: String) {
	// A conflated buffer means a slow collector sees only the latest profile emission.
	ActionSource(
		MoreProfileFetchAction(
			agent,
			self.doctorRepo,
			null,
		)
	)
		.buffer(Channel.CONFLATED)
		.collect(
			OnChangeAction(
				self._profileLiveData,
				8,
			),
		)
}
