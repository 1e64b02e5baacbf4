/*
 * Submits a new consultation from form data. If the awaited boolean is false, it posts a message
 * and stops. Otherwise it resolves three pairs of text fields, each with its partner as a
 * fallback. It copies every local attachment from four report lists into the folder named by the
 * view model's consultId, giving each copy a new unique name. It then calls the repository's
 * createConsultation with the copies, the caller's values and many fixed placeholder arguments.
 * The mapped result is posted to errorLiveData. The file copies and the repository call happen in
 * sequence in the calling coroutine.
 */
package app.tasks

import app.consultation.Attachment
import app.consultation.model.AttachmentItem
import app.injection.MessageEvent
import app.util.AppUtils
import app.util.isLocalFilePath
import app.ui.util.UiHelpers.stringOrDefault
import com.solletor.tabibipatients.R
import com.solletor.tabibipatients.ui.vm.CreateConsultationVM
import kotlinx.coroutines.Deferred
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Checks connectivity, resolves the paired fields, copies local attachments into the consultation
 * folder, then creates the consultation and posts the result to errorLiveData.
 */
suspend fun submitConsultation(
    connectivityHelper: Deferred<Boolean>, viewModel: CreateConsultationVM, consultationType: String,
    primaryNameSource: String?, secondaryNameSource: String?, age: Int, symptoms: String?,
    primaryAllergySource: String?, secondaryAllergySource: String?, familyHistory: String?,
    primaryWeightSource: String?, secondaryWeightSource: String?, explanation: String,
    labReports: ArrayList<Attachment>?, country: String, city: String, government: String?,
    xRays: ArrayList<AttachmentItem>?, duration: Int, cost: Int, maxLevel: Int,
    canonicalSymptoms: Ref.ObjectRef<String>, canonicalDuration: Ref.IntRef, canonicalCost: Ref.IntRef,
    radiologyReports: ArrayList<Attachment>?, prescriptionReports: List<Attachment>?,
    otherReports: List<Attachment>?, isUrgent: Boolean
) {
    // When a similar recent consultation exists, a message is posted and nothing is copied or sent.
    if (!connectivityHelper.await()) {
        // The posted event carries an empty second argument, and the function returns before any
        // file is touched.
        viewModel.errorLiveData.postValue(
            MessageEvent(viewModel.getResString(R.string.consultation_similar_recent), "")
        )
        return
    }

    // Each secondary value calls stringOrDefault with the arguments swapped, so every field of a
    // pair falls back to its partner.
    val primaryName = stringOrDefault(primaryNameSource, secondaryNameSource)
    val secondaryName = stringOrDefault(secondaryNameSource, primaryNameSource)
    val primaryAllergy = stringOrDefault(primaryAllergySource, secondaryAllergySource)
    val secondaryAllergy = stringOrDefault(secondaryAllergySource, primaryAllergySource)
    val primaryWeight = stringOrDefault(primaryWeightSource, secondaryWeightSource)
    val secondaryWeight = stringOrDefault(secondaryWeightSource, primaryWeightSource)

    // consultId is used as a parent path, so each copy is written at consultId/<name>.<extension>.
    val destFolder = viewModel.consultId

    // Copy the selected attachments into the consultation folder under unique file names
    val copiedLabReports: List<Attachment>? = labReports?.let { list ->
        list.filter { isLocalFilePath(it.path) }.map { att ->
            var unique = System.currentTimeMillis().toString()
            // Only entries that isLocalFilePath accepts get here; the rest are left out of the
            // copied list. The name is the current time in milliseconds. When two attachments are
            // copied in the same millisecond, the second finds the first's file and switches to a
            // UUID name.
            if (File(destFolder, "$unique.${att.extension}").exists()) {
                // The 32 hex characters have 32/2 = 16 characters cut off the front, which leaves
                // the last 16.
                unique = UUID.randomUUID().toString().replace("-", "")
                if (unique.length > 20) unique = unique.substring(unique.length / 2)
            }
            val src = File(att.path)
            val dst = File(destFolder, "$unique.${att.extension}")
            // copyTo throws if the target exists or the copy fails, and createConsultation is then
            // never called. Files already copied stay in the folder.
            src.copyTo(dst)
            // Only the path changes; the copy keeps the stem in its file name.
            Attachment(dst.absolutePath, att.mimeType, att.extension, att.url, att.isLocal)
        }
    }

    // The holders are read once here, and these values go to the repository in place of their
    // current contents.
    val symptomsList = canonicalSymptoms.element
    val familyDurationVal = canonicalDuration.element
    val maxLevelFinalVal = canonicalCost.element

    // Radiology reports go through the same filter, naming and copy steps as lab reports.
    val copiedRadiologyReports: List<Attachment>? = radiologyReports?.let { list ->
        list.filter { isLocalFilePath(it.path) }.map { att ->
            var unique = System.currentTimeMillis().toString()
            if (File(destFolder, "$unique.${att.extension}").exists()) {
                unique = UUID.randomUUID().toString().replace("-", "")
                if (unique.length > 20) unique = unique.substring(unique.length / 2)
            }
            val src = File(att.path)
            val dst = File(destFolder, "$unique.${att.extension}")
            src.copyTo(dst)
            Attachment(dst.absolutePath, att.mimeType, att.extension, att.url, att.isLocal)
        }
    }

    // Prescriptions use the same copy procedure.
    val copiedPrescriptions: List<Attachment>? = prescriptionReports?.let { list ->
        list.filter { isLocalFilePath(it.path) }.map { att ->
            var unique = System.currentTimeMillis().toString()
            if (File(destFolder, "$unique.${att.extension}").exists()) {
                unique = UUID.randomUUID().toString().replace("-", "")
                if (unique.length > 20) unique = unique.substring(unique.length / 2)
            }
            val src = File(att.path)
            val dst = File(destFolder, "$unique.${att.extension}")
            src.copyTo(dst)
            Attachment(dst.absolutePath, att.mimeType, att.extension, att.url, att.isLocal)
        }
    }

    // Other reports use the same copy procedure.
    val copiedOtherReports: List<Attachment>? = otherReports?.let { list ->
        list.filter { isLocalFilePath(it.path) }.map { att ->
            var unique = System.currentTimeMillis().toString()
            if (File(destFolder, "$unique.${att.extension}").exists()) {
                unique = UUID.randomUUID().toString().replace("-", "")
                if (unique.length > 20) unique = unique.substring(unique.length / 2)
            }
            val src = File(att.path)
            val dst = File(destFolder, "$unique.${att.extension}")
            src.copyTo(dst)
            Attachment(dst.absolutePath, att.mimeType, att.extension, att.url, att.isLocal)
        }
    }

    // A null input list stays null through ?.toUploads(), while an empty one becomes an empty
    // ArrayList. xRays are passed through without copying.
    val consultationRes = viewModel.repo.createConsultation(
        consultationType, "", true, -1.0f, -1.0f, false, -1, "", "", emptyList(), "", "", "", "", false, -1, -1, -1, 1,
        primaryName, secondaryName, age, symptoms, primaryAllergy, secondaryAllergy, familyHistory,
        primaryWeight, secondaryWeight, explanation, copiedLabReports?.toUploads(), country, city, government, xRays,
        emptyList(), duration, cost, maxLevel, symptomsList, familyDurationVal, maxLevelFinalVal,
        copiedRadiologyReports?.toUploads(), copiedPrescriptions?.toUploads(), copiedOtherReports?.toUploads(), isUrgent, false
    )

    // Success and failure both go through mapResultToState and errorLiveData. postValue allows
    // this call from a background thread.
    viewModel.errorLiveData.postValue(AppUtils.mapResultToState(consultationRes, null))
}

/** The copied files as the repository uploads them; each gets a fresh name in Storage. */
internal fun List<Attachment>.toUploads() = ArrayList(map { AttachmentItem(null, it.extension, it.path, it.mimeType) })

