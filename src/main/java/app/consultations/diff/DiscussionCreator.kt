package app.consultations.diff

import app.data.parser.ResultFlow
import app.discussion.CreateDiscussionJob
import app.flow.FlowUtils
import app.ui.adapter.StateCollector
import com.solletor.tabibipatients.uidoctor.vm.DiscussCreateVM

suspend fun discussionCreator(viewModel: DiscussCreateVM, doctorId: String?, supportFragment: String?, drugsModel: String?, symptomModel: String?, diagnosisModel: String?, patientId: String?, rawQuery: String?, type: Int, attachments: ArrayList<Attachment>) {
    // The creation job is wrapped in a ResultFlow and buffered with -1; its states go to
    // statusLiveData with 7.
    FlowUtils.buffer(ResultFlow(CreateDiscussionJob(doctorId, supportFragment, drugsModel, symptomModel, diagnosisModel, patientId, rawQuery, type, attachments, viewModel.discussRepo, null)), -1)
            .collect(StateCollector(viewModel.statusLiveData, 7))
}
