/*
 * Saves an edited consultation. Local media in four attachment lists is first copied into the
 * consultation's folder. Every field then goes to the repository's updateConsultation, and the
 * result, mapped by AppUtils.mapResultToState, is passed with the save state to a_2.H. Copying
 * runs before the update, so an I/O failure while copying ends run before the repository is
 * called.
 */
package app.tasks

import android.support.v4.media.session.a_2
import app.consultation.Attachment
import app.consultation.model.AttachmentItem
import app.util.AppUtils
import app.ui.util.isEmptyOrNullString
import app.ui.util.isNotEmptyValue
import app.ui.util.stringOrDefault
import com.solletor.tabibipatients.ui.vm.ConsultationEditVM
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref

class ConsultationSaveTask(
	private val viewModel: ConsultationEditVM,
	private val title: String,
	private val subtitle: String,
	private val notes: String?,
	private val fullName: String?,
	private val displayName: String?,
	private val diagnosis: String?,
	private val symptoms: String?,
	private val treatment: String?,
	private val type: String?,
	private val cost: ArrayList<Attachment>?,
	private val summary: String,
	private val description: String,
	private val prescription: String?,
	private val photos: ArrayList<AttachmentItem>?,
	private val technique: Int,
	private val clinicId: Int,
	private val recoveryLevel: Int,
	private val bodyRef: Ref.ObjectRef<String>,
	private val ageRef: Ref.IntRef,
	private val heightRef: Ref.IntRef,
	private val electronicVisitId: ArrayList<Attachment>?,
	private val recordingPath: ArrayList<Attachment>?,
	private val recordingPathVideo: List<Attachment>?,
) {
	suspend fun run() {
		val state = viewModel.getSaveState()
		// The two names fall back on each other: name prefers fullName and displayNameValue
		// prefers displayName.
		val name = fullName.stringOrDefault(displayName)
		val displayNameValue = displayName.stringOrDefault(fullName)
		val root = viewModel.getConsultationKey()
		// Only attachments whose url is empty or null and whose path is non-empty get copied. A
		// null list stays null rather than becoming empty. The same filter repeats for the three
		// lists below.
		val copiedCost = cost?.let { list ->
			val out = ArrayList<Attachment>()
			for (item in list) {
				if (item.url.isEmptyOrNullString()) out.add(item)
			}
			val kept = out.filter { it.path.isNotEmptyValue() }
			copyMediaTo(kept, root)
		}
		// The refs are read here, so the update sends whatever they hold when run reaches this
		// line.
		val body = bodyRef.element
		val age = ageRef.element
		val height = heightRef.element
		val copiedElectronic = electronicVisitId?.let { list ->
			val out = ArrayList<Attachment>()
			for (item in list) {
				if (item.url.isEmptyOrNullString()) out.add(item)
			}
			val kept = out.filter { it.path.isNotEmptyValue() }
			copyMediaTo(kept, root)
		}
		val copiedRecording = recordingPath?.let { list ->
			val out = ArrayList<Attachment>()
			for (item in list) {
				if (item.url.isEmptyOrNullString()) out.add(item)
			}
			val kept = out.filter { it.path.isNotEmptyValue() }
			copyMediaTo(kept, root)
		}
		val copiedVideo = recordingPathVideo?.let { list ->
			val out = ArrayList<Attachment>()
			for (item in list) {
				if (item.url.isEmptyOrNullString()) out.add(item)
			}
			val kept = out.filter { it.path.isNotEmptyValue() }
			copyMediaTo(kept, root)
		}
		val result = viewModel.getRepository().updateConsultation(
			title,
			subtitle,
			notes,
			name,
			displayNameValue,
			diagnosis,
			symptoms,
			treatment,
			type,
			copiedCost,
			summary,
			description,
			prescription,
			photos,
			emptyList(),
			technique,
			clinicId,
			recoveryLevel,
			body,
			age,
			height,
			copiedElectronic,
			copiedRecording,
			copiedVideo,
		)
		a_2.H(state, AppUtils.mapResultToState(result, null))
	}

	// Copies each attachment's file into root under a fresh name and returns copies pointing at the new files.
	private fun copyMediaTo(items: List<Attachment>, root: String): ArrayList<AttachmentItem> {
		val copied = ArrayList<AttachmentItem>(items.size)
		for (item in items) {
			// Names start as the current time in milliseconds. When two items are copied in the
			// same millisecond, the second finds the first's file and takes the UUID branch.
			var fileName = System.currentTimeMillis().toString()
			if (File(root, "$fileName.${item.extension}").exists()) {
				// A UUID without dashes has 32 hex characters, so substring(16) keeps the last 16.
				fileName = UUID.randomUUID().toString().replace("-", "")
				if (fileName.length > 20) {
					fileName = fileName.substring(fileName.length / 2)
				}
			}
			val source = File(item.path)
			val target = File(root, "$fileName.${item.extension}")
			// copyTo does not overwrite by default. An existing target throws, and so does any I/O
			// error, which leaves run without updating the repository.
			source.copyTo(target)
			val absolutePath = target.absolutePath
			// The new base name replaces the source's, while the extension and mime type are kept.
			copied.add(AttachmentItem(fileName, item.extension, absolutePath, item.mimeType))
		}
		return copied
	}
}
