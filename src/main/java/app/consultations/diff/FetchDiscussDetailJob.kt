package app.consultations.diff

import app.data.parser.SnapshotQueryParser
import app.discussion.BlockDiscussUserAction
import app.flow.FlowUtils
import app.ui.adapter.OnChangeAction
import app.ui.util.stringOrDefault
import app.util.StringUtils
import com.solletor.tabibipatients.uidoctor.vm.DiscussDetailVM

internal class FetchDiscussDetailJob(
    private val viewModel: DiscussDetailVM,
    private val discussId: String,
) {

    suspend fun run() {
        val viewModel = viewModel
        val session = viewModel.session
        // When the session yields no value, userId becomes the empty string. discussId is also
        // defaulted to empty, so the action never receives null for these.
        val userId = StringUtils.valueOrDefault(session, "")
        val isDoctor = session.isDocUser()
        val discussId = discussId.stringOrDefault("")

        // Run the action as a buffered flow and push its results into the live data
        FlowUtils.buffer(
            SnapshotQueryParser(
                BlockDiscussUserAction(
                    discussId,
                    isDoctor,
                    userId,
                    viewModel.userService,
                    null,
                ),
            ),
            -1,
        ).collect(
            OnChangeAction(viewModel.blockResult, 7)
        )
    }
}
