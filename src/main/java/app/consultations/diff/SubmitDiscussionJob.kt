/*
 * Reports abuse on a discussion. run builds a ReportDiscussAbuseAction from the discussion fields
 * and doctorRepo, invokes it to get a flow, and collects that flow into the view model's
 * reportResult.
 */
package app.consultations.diff

import app.discussion.ReportDiscussAbuseAction
import kotlinx.coroutines.flow.buffer
import app.ui.adapter.OnChangeAction
import com.solletor.tabibipatients.uidoctor.vm.DiscussDetailVM

internal class SubmitDiscussionJob(
    private val viewModel: DiscussDetailVM,
    private val discussId: String,
    private val title: String,
    private val body: String,
    private val category: String,
    private val attachment: String,
) {

    /**
     * The action receives body ahead of title, the reverse of this class's constructor order, so
     * keep that order when editing the call. buffer(-1) conflates results, so only the latest
     * reaches reportResult if collection lags.
     */
    suspend fun run() {
        val viewModel = viewModel
        val repository = viewModel.doctorRepo
        // Run the action as a buffered flow and push its results into the live data
        (
            (
                ReportDiscussAbuseAction(
                    discussId,
                    body,
                    title,
                    category,
                    attachment,
                    repository,
                )()
            )
        ).buffer(-1).collect(
            OnChangeAction(viewModel.reportResult, 7)
        )
    }
}
