package app.tasks

import app.data.parser.FlowBlock
import app.discussion.UpdateConsultationBlock
import app.ui.adapter.StateCollector
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM

/**
 * Runs the consultation update and collects its states into the attachments live data.
 */

internal suspend fun DetailConsultationVM.consultationUpdateJob(
    reason: String,
    note: String,
    token: String,
    trigger: String
) {
    // UpdateConsultationBlock takes note, token, trigger, reason in that order, which differs from
    // this function's parameter order.
    O7.E_2.d(
        FlowBlock(
            UpdateConsultationBlock(
                repository,
                note, token, trigger, reason, null
            )
        ),
        -1
    ).collect(StateCollector(attachmentsLive, 7))

}
