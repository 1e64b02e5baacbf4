/*
 * run builds a flow that invokes a BlockDiscussUserAction with the discussion id, whether the
 * session user is a doctor, the signed-in user id and appRepo. It collects the results into the
 * view model's blockResult.
 */
package app.consultations.diff

import app.discussion.BlockDiscussUserAction
import app.auth.SignInManager
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import app.ui.adapter.OnChangeAction
import app.ui.util.stringOrDefault
import com.solletor.tabibipatients.uidoctor.vm.DiscussDetailVM

internal class FetchDiscussDetailJob(
    private val viewModel: DiscussDetailVM,
    private val discussId: String,
) {

    suspend fun run() {
        val viewModel = viewModel
        val session = viewModel.auth
        val userId = SignInManager.currentUserId().stringOrDefault("")
        val isDoctor = session.isDocUser()
        val discussId = discussId.stringOrDefault("")

        // Run the action as a buffered flow and push its results into the live data
        flow<app.injection.Result<Any>> {
            // The action is invoked with the flow's collector so that it can emit its results into
            // this flow. buffer(-1) then conflates them, keeping only the latest if the collector
            // is slow.
            BlockDiscussUserAction(
                discussId,
                isDoctor,
                userId,
                viewModel.appRepo,
            )(this)
        }.buffer(-1).collect(
            OnChangeAction(viewModel.blockResult, 7)
        )
    }
}
