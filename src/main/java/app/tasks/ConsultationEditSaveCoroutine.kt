/*
 * Uploads a consultation attachment's audio through the repository's network layer and reports
 * progress as AudioState values on uploadState: a loading state first, then completed or failed
 * once the suspended upload call returns.
 */
package app.tasks

import android.support.v4.media.session.a_2
import com.solletor.tabibipatients.ui.vm.ConsultationEditVM
import app.consultation.Attachment
import app.media.AudioState
import app.media.PlayerState
import query.CallResult
import app.query.ConstantKind
import app.query.DefaultOperation
import app.ui.util.UiHelpers

suspend fun ConsultationEditVM.consultationEditSaveCoroutine(
    attachment: Attachment,
    consultationId: String,
) {
    a_2.H(uploadState, AudioState(PlayerState.loading,""))

    val response = repository.network.uploadAudioFile(false,
        CallResult(UiHelpers.stringOrDefault(attachment.value,""), ConstantKind.fourth, emptyMap(), DefaultOperation.standard, consultationId = consultationId

        ))



    // The completed and failed states carry the consultation id, while the loading state carries
    // an empty id.
    if (response.isSuccess()){

        a_2.H(uploadState, AudioState(PlayerState.completed,consultationId))

    }
    else{
        println("----------------------:error: "+(response.getErrorMessage()))
        a_2.H(uploadState, AudioState(PlayerState.failed,consultationId))
    }


}
