/*
 * Streams consultation snapshots for the given query into ConsultationFlowCollector, which updates
 * the consultation view model.
 */
package app.tasks

import app.discussion.ConsultationSnapshotAction
import app.query.SnapshotFlow
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM

class ConsultationFlowJob(
    private val viewModel: DetailConsultationVM,
    private val query: String
) {

    suspend fun run() {
        val repository = viewModel.repo
        SnapshotFlow(ConsultationSnapshotAction(repository, query))
            .collect(ConsultationFlowCollector(viewModel, 0))
    }
}
