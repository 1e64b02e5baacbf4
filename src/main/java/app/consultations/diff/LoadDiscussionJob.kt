/*
 * Watches the document at "discussions/<discussId>" through the network layer. Each snapshot is
 * handed to a SnapshotParserCollector, which forwards to an OnChangeAction bound to the view model
 * itself.
 */
package app.consultations.diff

import app.data.parser.SnapshotParserCollector
import app.query.ConstantKind
import app.query.TextFilters
import app.ui.adapter.OnChangeAction
import com.solletor.tabibipatients.uidoctor.vm.DiscussDetailVM

internal class LoadDiscussionJob(
    private val viewModel: DiscussDetailVM,
    private val discussId: String,
) {
    
    suspend fun run() {
        val viewModel = viewModel
        viewModel.discussRepo.network.watchDocument(
            "discussions/$discussId",
            ConstantKind.DOCUMENT,
            TextFilters.DEFAULT,
        ).collect(
            SnapshotParserCollector(
                OnChangeAction(viewModel, 3),
                11,
            ),
        )
    }
}
