/*
 * Runs AddFavoriteMemberAction for the given id and category inside a flow, conflating emissions
 * so a slow collector sees only the latest, and hands them to DoctorHomeFlowCollector.
 */
package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.DoctorHomeVM
import app.discussion.AddFavoriteMemberAction
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow

suspend fun doctorHomeFetchJob(self: DoctorHomeVM, id: String, category: String) {
	flow<app.injection.Result<Any>> { AddFavoriteMemberAction(self.repo, id, category)(this) }
		.buffer(Channel.CONFLATED)
		.collect(DoctorHomeFlowCollector(self, 1))
}
