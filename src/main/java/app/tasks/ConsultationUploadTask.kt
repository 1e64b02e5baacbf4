/*
 * Downloads one attachment's url to destinationPath and reports through the given state: first an
 * empty AudioState, then one carrying destinationPath once the download returns.
 */
package app.tasks

import android.support.v4.media.session.a_2
import app.consultation.Attachment
import androidx.lifecycle.MutableLiveData
import app.media.AudioState
import app.media.PlayerState
import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.Request
import app.ui.util.stringOrDefault
import com.solletor.tabibipatients.ui.vm.ConsultationEditVM

class ConsultationUploadTask(
	private val viewModel: ConsultationEditVM,
	private val media: Attachment,
	private val destinationPath: String,
	/** Where the download's states go: the sound's (ConsultationEditVM.loading) or the video's (audioState). */
	private val state: MutableLiveData<Any?>,
) {
	suspend fun run() {
		a_2.H(
			state,
			AudioState(PlayerState.empty, "")
		)
		// A null url is sent as an empty string rather than skipped.
		val uri = media.url.stringOrDefault("")
		val result = viewModel.getRepository().network.downloadFiles(
			stopOnError = false,
			requests = arrayOf(
				Request(
					uri,
					ConstantKind.fourth,
					emptyMap(),
					DefaultOperation.download,
					null, destinationPath, false
				)
			)
		)
		a_2.H(
			state,
			if (result.isSuccess()) {
				AudioState(PlayerState.completed, destinationPath)
			} else {
				println("----------------------:error: ${result.getErrorMessage()}")
				AudioState(PlayerState.loading, destinationPath)
			}
		)
	}
}
