package app.tasks

import com.solletor.tabibipatients.ui.vm.DetailConsultationVM

internal suspend fun DetailConsultationVM.consultationRefreshJob(
    id: String,
) {

    // consultationId goes through Q5.a_2.P0 with "" before it is used as the room.
    val room = Q5.a_2.P0(consultationId, "")

    repository.clearChatMessages(
        room, id
    )
}
