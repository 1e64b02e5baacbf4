package app.tasks

import app.consultation.Attachment
import app.read.options.ViewUtils
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM
import kotlinx.coroutines.delay

/**
 * Toggles playback of [file]: pauses it if it is the current file and playing, otherwise resets the player and plays it.
 */

internal suspend fun cacheFileJob(
    file: Attachment,
    fileId: Int,
    viewModel: DetailConsultationVM,
) {
    val name = ViewUtils.fileNameFromUrl(file.path)
    // key is lazy, so the file is resolved only when playback starts and never on the pause path.
    val key by lazy(ConsultFileProvider(file, viewModel, name, 1) as () -> java.io.File)

    val cacheK = viewModel.cacheKey
    val audio = viewModel.audioPlayer

    // A first or different file stops and resets the player, then waits 300 ms before starting.
    if (cacheK == null || fileId != cacheK) {

        audio.stopPlayback()
        audio.reset()
        delay(300L)
    } else {

        // A null isPlaying() counts as not playing, so a paused or idle current file restarts from
        // its path.
        if (audio.isPlaying() == true) {
            audio.pausePlayback()
            return
        }
    }

    // cacheKey is set before playback starts.
    viewModel.cacheKey = fileId
    viewModel.audioPlayer.startPlayback(key.absolutePath)
}
