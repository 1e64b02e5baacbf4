/*
 * Built like doctorHomeFetchJob, but runs RemoveFavoriteMemberAction; its conflated emissions go
 * to DoctorHomeFlowCollector with 2 instead of 1.
 */
package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.DoctorHomeVM
import app.discussion.RemoveFavoriteMemberAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow

suspend fun doctorHomeLoadJob(self: DoctorHomeVM, id: String, category: String) {
	flow<app.injection.Result<Any>> { RemoveFavoriteMemberAction(self.repo, id, category)(this) }
		.buffer(Channel.CONFLATED)
		.collect(DoctorHomeFlowCollector(self, 2))
}
