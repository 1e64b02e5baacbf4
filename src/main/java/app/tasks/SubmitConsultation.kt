package app.tasks

import android.support.v4.media.session.LiveDataSetter
import app.consultation.Attachment
import app.injection.MessageEvent
import app.ui.mapResultToState
import app.util.isLocalFilePath
import app.util.stringOrDefault
import com.solletor.tabibipatients.R
import com.solletor.tabibipatients.ui.vm.CreateConsultationVM
import kotlinx.coroutines.Deferred
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Checks connectivity, resolves the paired fields, copies local attachments into the consultation
 * folder, then creates the consultation and posts the result to createState.
 */
suspend fun submitConsultation(
    connectivityHelper: Deferred<Boolean>, viewModel: CreateConsultationVM, consultationType: String,
    primaryNameSource: String, secondaryNameSource: String, age: Int, symptoms: String,
    primaryAllergySource: String, secondaryAllergySource: String, familyHistory: String,
    primaryWeightSource: String, secondaryWeightSource: String, explanation: String,
    labReports: ArrayList<Attachment>?, country: String, city: String, government: String,
    xRays: ArrayList<Attachment>, duration: Int, cost: Int, maxLevel: Int,
    canonicalSymptoms: Ref.ObjectRef<String>, canonicalDuration: Ref.IntRef, canonicalCost: Ref.IntRef,
    radiologyReports: ArrayList<Attachment>?, prescriptionReports: List<Attachment>?,
    otherReports: List<Attachment>?, isUrgent: Boolean
) {
    // Without a connection, a message is posted and nothing is copied or sent.
    if (!connectivityHelper.await()) {
        LiveDataSetter.update(
            viewModel.createState,
            MessageEvent(viewModel.getResString(R.string.connection_no_internet), "")
        )
        return
    }

    // Each value of a pair takes its partner as the fallback argument, so both sides resolve
    // symmetrically.
    val primaryName = stringOrDefault(primaryNameSource, secondaryNameSource)
    val secondaryName = stringOrDefault(secondaryNameSource, primaryNameSource)
    val primaryAllergy = stringOrDefault(primaryAllergySource, secondaryAllergySource)
    val secondaryAllergy = stringOrDefault(secondaryAllergySource, primaryAllergySource)
    val primaryWeight = stringOrDefault(primaryWeightSource, secondaryWeightSource)
    val secondaryWeight = stringOrDefault(secondaryWeightSource, primaryWeightSource)

    // The consultation id is used as the parent folder. Attachments whose path is not local are
    // dropped from the copied lists, not passed through.
    val destFolder = viewModel.consultId

    // Copy the selected attachments into the consultation folder under unique file names
    val copiedLabReports: List<Attachment>? = labReports?.let { list ->
        list.filter { isLocalFilePath(it.path) }.map { att ->
            var unique = System.currentTimeMillis().toString()
            // A name already taken, as with two copies in the same millisecond, switches to a
            // UUID. The dashless UUID is 32 chars, so it always keeps its last 16. The new name is
            // not checked again.
            if (File(destFolder, "$unique.${att.extension}").exists()) {
                unique = UUID.randomUUID().toString().replace("-", "")
                if (unique.length > 20) unique = unique.substring(unique.length / 2)
            }
            val src = File(att.path)
            val dst = File(destFolder, "$unique.${att.extension}")
            // copyTo does not overwrite, so an existing target throws and aborts the whole
            // submission. Files already copied stay in place.
            src.copyTo(dst)
            // fileName holds the stem only, without the extension.
            att.copy(path = dst.absolutePath, fileName = unique)
        }
    }

    val symptomsList = canonicalSymptoms.element
    val familyDurationVal = canonicalDuration.element
    val maxLevelFinalVal = canonicalCost.element

    // Same copy rule as lab reports. A null list stays null and an empty list stays empty.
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
            att.copy(path = dst.absolutePath, fileName = unique)
        }
    }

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
            att.copy(path = dst.absolutePath, fileName = unique)
        }
    }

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
            att.copy(path = dst.absolutePath, fileName = unique)
        }
    }

    // xRays is passed as given, without filtering or copying.
    val consultationRes = viewModel.repository.createConsultation(
        consultationType, "", true, -1.0f, -1.0f, false, -1, "", "", emptyList(), "", "", "", "", false, -1, -1, -1, 1,
        primaryName, secondaryName, age, symptoms, primaryAllergy, secondaryAllergy, familyHistory,
        primaryWeight, secondaryWeight, explanation, copiedLabReports, country, city, government, xRays,
        emptyList(), duration, cost, maxLevel, symptomsList, familyDurationVal, maxLevelFinalVal,
        copiedRadiologyReports, copiedPrescriptions, copiedOtherReports, isUrgent, false
    )

    LiveDataSetter.update(viewModel.createState, consultationRes.mapResultToState(null))
}
