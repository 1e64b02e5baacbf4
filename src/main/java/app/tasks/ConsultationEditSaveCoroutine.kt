package app.tasks

import android.support.v4.media.session.a_2
import com.solletor.tabibipatients.ui.vm.ConsultationEditVM
import app.consultation.Attachment
import app.media.AudioState
import app.media.PlayerState
import app.query.Request
import app.query.ConstantKind
import app.query.DefaultOperation
import app.ui.util.UiHelpers

/**
 * Suspends until the download returns; the sound's state always ends as completed or back to
 * loading (tap to download), tagged with the local path.
 */
suspend fun ConsultationEditVM.consultationEditSaveCoroutine(
    attachment: Attachment,
    localPath: String,
) {
    // The empty state (the arrow turning) carries an empty path, since no download has finished.
    a_2.H(loading, AudioState(PlayerState.empty,""))

    // A null attachment url is sent as an empty string.
    val response = getRepository().network.downloadFiles(false,
        arrayOf(Request(UiHelpers.stringOrDefault(attachment.url,""), ConstantKind.fourth, emptyMap(), DefaultOperation.download, null, localPath, false

        )))



    if (response.isSuccess()){

        a_2.H(loading, AudioState(PlayerState.completed,localPath))

    }
    else{
        println("----------------------:error: "+(response.getErrorMessage()))
        a_2.H(loading, AudioState(PlayerState.loading,localPath))
    }


}
