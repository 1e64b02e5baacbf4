package app.tasks

import com.solletor.tabibipatients.ui.vm.DetailConsultationVM

internal suspend fun DetailConsultationVM.consultationRefreshJob(
    id: String,
) {

    // A missing consultationId becomes "" before it is used as the room.
    val room = consultationId.orEmpty()

    repository.clearChatMessages(
        room, id
    )
}
