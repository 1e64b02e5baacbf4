/*
 * Creates a discussion by running CreateDiscussionJob inside a flow and forwarding every Result it
 * emits to the view model's status.
 */
package app.consultations.diff

import app.discussion.CreateDiscussionJob
import app.consultation.Attachment
import app.injection.Result
import app.ui.adapter.StateCollector
import kotlinx.coroutines.flow.buffer
import kotlinx.coroutines.flow.flow
import com.solletor.tabibipatients.uidoctor.vm.DiscussCreateVM

/**
 * The job is invoked with the flow's collector, so whatever Results it emits become this flow's
 * items; a new StateCollector is made for each result.
 */
suspend fun discussionCreator(viewModel: DiscussCreateVM, doctorId: String, supportFragment: String, drugsModel: String, symptomModel: String, diagnosisModel: String, patientId: String, rawQuery: String, type: Int, attachments: ArrayList<Attachment>?) {
    // The creation job runs as a flow buffered with -1; its states go to
    // statusLiveData with 7.
    flow<Result<Unit>> { CreateDiscussionJob(doctorId, supportFragment, drugsModel, symptomModel, diagnosisModel, patientId, rawQuery, type, attachments, viewModel.discussRepo)(this) }.buffer(-1)
            .collect { result ->
                StateCollector(viewModel.statusLiveData, 7).emit(result)
            }
}
