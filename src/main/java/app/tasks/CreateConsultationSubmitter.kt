/*
 * Validates a new consultation's form fields and patient profile, then submits it through the view
 * model's repository, posting each stage to the view model's error live data. invoke runs the
 * basic and media checks first and starts createConsultationCall concurrently. With no patient
 * profile, it hands the pending call to submitConsultation. Otherwise it checks the profile,
 * awaits the call, copies each attachment list into the consultation's directory and sends the
 * copies' paths with the form. Each check stops at its first failing rule and posts that rule's
 * code in a MessageEvent.
 */
package app.tasks

import androidx.lifecycle.viewModelScope
import app.consultation.Attachment
import app.consultation.model.PatientInfoUi
import app.injection.MessageEvent
import app.replay.ReplayRetrier
import app.ui.util.UiHelpers
import app.util.AppUtils
import app.consultation.model.AttachmentItem
import app.result.ResultFactory
import app.read.options.ViewUtils
import com.solletor.tabibipatients.ui.vm.CreateConsultationVM
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.File
import java.util.UUID
import kotlin.jvm.internal.Ref

/**
 * Holds one form submission. publicQuestion, startDate and endDate are read through element, so
 * the values sent are whatever the refs hold when invoke reaches the request.
 */
class CreateConsultationSubmitter(
    private val viewModel: CreateConsultationVM,
    private val storageDir: String?,
    private val subject: String?,
    private val category: String?,
    private val description: String,
    private val medicalHistory: String?,
    private val allergies: String,
    private val medications: String,
    private val sessionType: Int,
    private val publicQuestion: Ref.ObjectRef<String>,
    private val diagnosis: String?,
    private val chiefComplaint: String?,
    private val history: String?,
    private val hasAttachments: Boolean,
    private val attachments: ArrayList<Attachment>?,
    private val doctor: PatientInfoUi?,
    private val consultationType: Int,
    private val city: String?,
    private val region: String?,
    private val insuranceCode: String?,
    private val insuranceInfo: ArrayList<AttachmentItem>?,
    private val urgencyLevel: Int,
    private val salary: Int,
    private val startDate: Ref.IntRef,
    private val endDate: Ref.IntRef,
    private val labImages: ArrayList<Attachment>?,
    private val reportFiles: List<Attachment>?,
    private val documentFiles: List<Attachment>?,
    private val isUrgent: Boolean
) {

    /**
     * Every progress value, validation code and final result from invoke is posted to this one
     * live data.
     */
    private val errorLiveData = viewModel.errorLiveData

    suspend operator fun invoke() {
        // Posted before any check runs and before ReplayRetrier.checkAndRetry is called; the same
        // value is posted again at later stages.
        errorLiveData.postValue(ResultFactory.create(1, ""))
        ReplayRetrier.checkAndRetry()

        // A non-null code ends invoke before any repository call is started.
        val validationError = validateBasics()
        if (validationError != null) {
            errorLiveData.postValue(MessageEvent("", validationError))
            return
        }

        // Started before the patient check so it runs while the profile is validated; its Boolean
        // result is awaited here only on the path that has a patient profile.
        val doSaveDoneCall = viewModel.scope.async {
            createConsultationCall(viewModel, description)
        }

        // Without a patient profile, no patient checks, file copies or direct request happen here.
        // submitConsultation gets the pending call and every form field and runs in
        // viewModelScope, so invoke returns without waiting for it.
        if (doctor == null) {
            errorLiveData.postValue(ResultFactory.create(1, ""))
            viewModel.viewModelScope.launch {
                submitConsultation(
                    doSaveDoneCall,
                    viewModel,
                    storageDir!!, // checked not empty by validateBasics (106)
                    subject,
                    category,
                    consultationType,
                    city,
                    region,
                    insuranceCode,
                    diagnosis,
                    chiefComplaint,
                    history,
                    description,
                    attachments,
                    allergies,
                    medications,
                    medicalHistory,
                    insuranceInfo,
                    sessionType,
                    urgencyLevel,
                    salary,
                    publicQuestion,
                    startDate,
                    endDate,
                    labImages,
                    reportFiles,
                    documentFiles,
                    isUrgent
                )
            }
            return
        }

        // When parseDate returns null, age is 0, so the job rule in validatePatient, which needs
        // age above 18, is skipped; an age of 19 makes the job required, 18 does not.
        val age = ViewUtils.parseDate(6, doctor.birthDay, "yyyy-MM-dd", null)
            ?.let { ViewUtils.ageInYears(it) } ?: 0

        val patientError = validatePatient(doctor, age)
        if (patientError != null) {
            errorLiveData.postValue(MessageEvent("", patientError))
            return
        }

        errorLiveData.postValue(ResultFactory.create(1, ""))

        // Suspends until the concurrently started call finishes; false stops the submission with a
        // message read from resources, before any file is copied.
        val doneResult = doSaveDoneCall.await()
        if (!doneResult) {
            // string resource id
            val msg = viewModel.getResString(2131886861)
            errorLiveData.postValue(MessageEvent(msg, ""))
            return
        }

        // Read only after the await; each non-null attachment list is copied into this directory,
        // so the request carries the copies' paths rather than the originals.
        val targetDir = viewModel.consultId!!
        val attachmentsClone = copyAttachments(attachments, targetDir)
        val imagesClone = copyAttachments(labImages, targetDir)
        val reportsClone = copyAttachments(reportFiles, targetDir)
        val documentsClone = copyAttachments(documentFiles, targetDir)

        // Sends the profile fields, the form fields, the copied lists converted by toUploads (null
        // lists stay null) and the current contents of the three refs.
        val request = viewModel.repo.createConsultation(
            storageDir!!, // checked not empty by validateBasics (106)
            ViewUtils.orDefault(doctor.nameAr, ""),
            doctor.maleGender,
            doctor.weight,
            doctor.height,
            doctor.isMarred,
            doctor.childrenCount,
            doctor.birthDay,
            doctor.job,
            @Suppress("UNCHECKED_CAST") (doctor.badHabit as List<String>?),
            doctor.otherHabit,
            doctor.continuousMedications,
            doctor.surgicalHistory,
            doctor.geneticDiseases,
            doctor.isUseVaccines,
            doctor.feadingType,
            doctor.lactationType,
            doctor.birthType,
            1,
            subject,
            category,
            consultationType,
            city,
            region,
            insuranceCode,
            diagnosis,
            chiefComplaint,
            history,
            description,
            attachmentsClone?.toUploads(),
            allergies,
            medications,
            medicalHistory,
            insuranceInfo,
            emptyList(),
            sessionType,
            urgencyLevel,
            salary,
            publicQuestion.element,
            startDate.element,
            endDate.element,
            imagesClone?.toUploads(),
            reportsClone?.toUploads(),
            documentsClone?.toUploads(),
            isUrgent,
            true
        )

        // The repository result is mapped to a state by AppUtils.mapResultToState and posted as
        // the last value of this run.
        errorLiveData.postValue(AppUtils.mapResultToState(request, null))
    }

    /**
     * Rules are tried in order and only the first failing one is reported. A subject or a category
     * alone satisfies 101, and a description of 49 characters fails with 110 while 50 passes.
     */
    private fun validateBasics(): Int? = when {
        UiHelpers.isEmptyOrNullString(storageDir) -> 106
        UiHelpers.isEmptyOrNullString(subject) && UiHelpers.isEmptyOrNullString(category) -> 101
        UiHelpers.isEmptyOrNullString(description) -> 103
        description.length < 50 -> 110
        else -> validateMedia()
    }

    /**
     * Free-text fields fail when empty after trimming or when ReplayRetrier.matchesFilters accepts
     * their untrimmed text. The public question is required only when sessionType is 1, and
     * attachments only when hasAttachments is true.
     */
    private fun validateMedia(): Int? = when {
        // Medical history, allergies, medications and the public question are trimmed first.
        UiHelpers.isEmptyOrNullString(medicalHistory?.trim()) || ReplayRetrier.matchesFilters(medicalHistory.orEmpty()) -> 104
        UiHelpers.isEmptyOrNullString(allergies.trim()) || ReplayRetrier.matchesFilters(allergies) -> 107
        UiHelpers.isEmptyOrNullString(medications.trim()) || ReplayRetrier.matchesFilters(medications) -> 108
        sessionType == 1 && (UiHelpers.isEmptyOrNullString(publicQuestion.element.trim()) || ReplayRetrier.matchesFilters(publicQuestion.element)) -> 109
        UiHelpers.isEmptyOrNullString(diagnosis) -> 102
        // Either a chief complaint or a history satisfies this rule.
        UiHelpers.isEmptyOrNullString(chiefComplaint) && UiHelpers.isEmptyOrNullString(history) -> 1020
        hasAttachments && (attachments == null || attachments.isEmpty()) -> 1030
        else -> null
    }

    /**
     * Runs only after the basic checks pass and the age is derived. Children count is checked only
     * for married patients, and the other-habit text only when badHabit contains 4.
     */
    private fun validatePatient(doc: PatientInfoUi, age: Int): Int? = when {
        UiHelpers.isEmptyOrNullString(doc.nameAr) -> 2
        doc.weight <= 0f -> 4
        doc.height <= 0f -> 5
        doc.isMarred && doc.childrenCount < 0 -> 6
        UiHelpers.isEmptyOrNullString(doc.birthDay) -> 8
        age > 18 && UiHelpers.isEmptyOrNullString(doc.job) -> 9
        doc.badHabit.contains(4) && (UiHelpers.isEmptyOrNullString(doc.otherHabit.trim()) || ReplayRetrier.matchesFilters(doc.otherHabit)) -> 10
        doc.hasContinuousMedications && (UiHelpers.isEmptyOrNullString(doc.continuousMedications.trim()) || ReplayRetrier.matchesFilters(doc.continuousMedications)) -> 11
        doc.hasSurgicalHistory && (UiHelpers.isEmptyOrNullString(doc.surgicalHistory.trim()) || ReplayRetrier.matchesFilters(doc.surgicalHistory)) -> 12
        doc.hasGeneticDiseases && (UiHelpers.isEmptyOrNullString(doc.geneticDiseases.trim()) || ReplayRetrier.matchesFilters(doc.geneticDiseases)) -> 13
        else -> null
    }

    /**
     * Returns null for a null list and drops entries with an empty path, so the result can be
     * shorter than the input; an empty input gives an empty list.
     */
    private fun copyAttachments(items: List<Attachment>?, dir: String): ArrayList<Attachment>? {
        if (items == null) return null
        val filtered = items.filter { UiHelpers.isNotEmptyValue(it.path) }
        return ArrayList(filtered.map { attachment ->
            var baseName = System.currentTimeMillis().toString()
            // fall back to a shortened random name when the timestamp name is taken
            if (File(dir, "$baseName.${attachment.extension}").exists()) {
                // Two items copied in the same millisecond share a timestamp, so the second takes
                // this branch. The hyphen-free UUID has 32 characters, and substring(16) keeps its
                // last 16.
                var uuid = UUID.randomUUID()
                    .toString()
                    .replace("-", "")
                if (uuid.length > 20) {
                    uuid = uuid.substring(uuid.length / 2)
                }
                baseName = uuid
            }
            val source = File(attachment.path)
            val dest = File(dir, "$baseName.${attachment.extension}")
            // copyTo is called without overwrite, so it throws when dest already exists.
            source.copyTo(dest)
            // The copy keeps the new stem in its file name; the path points to it.
            Attachment(dest.absolutePath, attachment.mimeType, attachment.extension, attachment.url, attachment.isLocal)
        })
    }
}
