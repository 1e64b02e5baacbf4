/*
 * Reads, watches and writes consultation records in Firestore through the CloudDataSource held in
 * network, turning documents into UI models and UI input into field maps. Reads return a Result
 * holding either the mapped model or a FailureResult; watches return flows that map each snapshot
 * the same way. The create and update methods share one order: build the field maps, upload
 * attached files to storage, return early if the upload fails, then put the upload urls into the
 * maps and post all document writes in one postBatch call. Chat writes go through postToCache, and
 * the counters they raise are reset by the clear methods. getConsultationList returns the last
 * document it read, so a caller can pass it back as lastSnapshot to load the next page.
 */
package app.discussion

import app.auth.CloudDataSource
import app.consultation.ConsultationUi
import app.consultation.model.AttachmentItem
import app.consultation.model.ConsultationRequest
import app.consultation.model.SnapshotItem
import app.consultation.model.AttachmentItem as SentMessage
import app.consultation2.ChatUi
import app.firestore.toChatUi
import app.firestore.toConsultation
import app.firestore.toPatientRecord
import app.firestore.toPatientInfoUi
import app.query.TextFilters
import app.injection.FailureResult
import app.injection.InProgressResult
import app.injection.Result
import app.ui.util.UiHelpers
import app.parser.toSentMessage
import app.query.ArrayContainsQuery
import app.query.EqualQuery
import app.query.ErrorModel
import app.query.GreaterOrEqualQuery
import app.query.LessOrEqualQuery
import app.query.LimitQuery
import app.query.OrderByQuery
import app.query.ConstantKind as PathType
import app.query.Request
import app.query.StartAfterQuery
import app.query.DefaultOperation as WriteOperation
import kotlinx.coroutines.flow.map
import com.google.firebase.Timestamp
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Query
import java.util.Date
import java.util.UUID
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow

/**
 * Holds no state of its own beyond network, so each call builds its own requests and the methods
 * can be called in any order.
 */
class ConsultationRepository(val network: CloudDataSource) {

    /**
     * Loads one consultation document by id and maps it with toConsultation; a success without a
     * document is still reported as a failure.
     */
    suspend fun getConsultation(id: String): Result<ConsultationUi> {
        // The path names the document directly, so DOCUMENT is passed and no query parts follow;
        // the third argument is left null.
        val resource = network.getDocuments("consultations/$id", PathType.DOCUMENT, null)

        val snapshot = resource.getOrNull()?.document
        // Both checks are needed: a successful read can still carry no document, and that case
        // falls through to the failure below.
        if (resource.isSuccess() && snapshot != null) {
            return Result(snapshot.toConsultation())
        }

        // When the data source gives no error, for example on a success without a document,
        // ErrorModel(-1, "", null) is used so the caller still gets a FailureResult.
        return Result(FailureResult(resource.getError() ?: ErrorModel(-1, "", null)))
    }

    /**
     * Pages through the consultations collection with optional filters; startDate has no default,
     * so each caller must pass it, even as null.
     */
    suspend fun getConsultationList(
        limit: Int? = null,
        lastSnapshot: DocumentSnapshot? = null,
        status: Int? = null,
        userId: String? = null,
        clinicId: String? = null,
        docId: String? = null,
        reportAbuse: Boolean? = null,
        sortByInteraction: Boolean? = null,
        startDate: Date?,
        endDate: Date? = null,
        source: android.support.v4.media.session.a_2? = null
    ): Result<List<ConsultationUi>> {
        // Every filter is always passed, and a filter is turned off by giving it a null field
        // name; for example status = 2 and userId = null yield EqualQuery("status", 2) and
        // EqualQuery(null, null). The date bounds give Timestamp(Date()) when their date is null
        // because Timestamp needs a non-null Date, but their field name is null in that case too.
        // reportAbuse filters only when it is true; false and null both give a null field name.
        val resource = network.getDocuments(
            "consultations",
            PathType.COLLECTION,
            source,
            EqualQuery(if (status == null) null else "status", status),
            EqualQuery(if (userId == null) null else "user_id", userId),
            EqualQuery(if (clinicId == null) null else "clinic_id", clinicId),
            EqualQuery(if (docId == null) null else "doc_id", docId),
            EqualQuery(if (reportAbuse != true) null else "report_abuse", reportAbuse),
            GreaterOrEqualQuery(if (startDate == null) null else "created_at", Timestamp(startDate ?: Date())),
            LessOrEqualQuery(if (endDate == null) null else "created_at", Timestamp(endDate ?: Date())),
            OrderByQuery(
                if (sortByInteraction != true) null else "interactive_last_update",
                Query.Direction.DESCENDING
            ),
            StartAfterQuery(lastSnapshot),
            LimitQuery(limit)
        )

        // Null entries are dropped before mapping, so the list and its last element only hold real
        // snapshots.
        val documents = resource.getOrNull()?.documents?.filterNotNull()
        return if (resource.isSuccess()) {
            val consultations = documents?.map { it.toConsultation() } ?: emptyList()
            // The last document is returned with the list; passing it back as lastSnapshot makes
            // StartAfterQuery begin the next page after it, and an empty result gives a null
            // cursor.
            Result(SnapshotItem(null, consultations, documents?.lastOrNull()))
        } else {
            // On failure the data source's own value, which holds the error, is wrapped and passed
            // through unchanged.
            Result(resource.value)
        }
    }

    /**
     * Builds a live query on the consultations collection for patient or clinic lists; as in
     * getConsultationList, a filter with a null field name is off.
     */
    fun queryConsultations(
        status: Int?,
        userId: String? = null,
        clinicId: String? = null,
        sortByInteraction: Boolean = false,
        isFavorite: Boolean? = null,
        favoriteMemberId: String? = null
    ): ThrottledFlow {
        // The favorite filter needs both values: isFavorite = true with favoriteMemberId = "m1"
        // adds ArrayContainsQuery("favorite_members", "m1"), while isFavorite = true with a null
        // member id turns it off. Sorting by interactive_last_update, newest first, happens only
        // when sortByInteraction is true.
        val flow = network.watchCollection(
            "consultations",
            TextFilters.DEFAULT,
            EqualQuery(if (status == null) null else "status", status),
            EqualQuery(if (userId == null) null else "user_id", userId),
            ArrayContainsQuery(
                if (isFavorite == true && favoriteMemberId != null) "favorite_members" else null,
                favoriteMemberId
            ),
            EqualQuery(if (clinicId == null) null else "clinic_id", clinicId),
            OrderByQuery(if (sortByInteraction) "interactive_last_update" else null, Query.Direction.DESCENDING)
        )
        // The watch flow is wrapped in a ThrottledFlow with 0 as its second argument;
        // queryConsultationsForDoctor passes 1 and observeChatMessages passes 3.
        return ThrottledFlow(flow, 0)
    }

    /**
     * Same live query as queryConsultations but keyed on doc_id, and it is always sorted by
     * interactive_last_update, newest first.
     */
    fun queryConsultationsForDoctor(
        status: Int?,
        doctorId: String?,
        isFavorite: Boolean?
    ): ThrottledFlow {
        // doctorId serves as both the doc_id filter value and the favorite_members member, so
        // isFavorite = true with doctorId "d1" lists consultations assigned to d1 that d1 also
        // marked as favorite.
        val flow = network.watchCollection(
            "consultations",
            TextFilters.DEFAULT,
            EqualQuery(if (status == null) null else "status", status),
            EqualQuery(if (doctorId == null) null else "doc_id", doctorId),
            ArrayContainsQuery(if (isFavorite == true) "favorite_members" else null, doctorId),
            OrderByQuery("interactive_last_update", Query.Direction.DESCENDING)
        )
        return ThrottledFlow(flow, 1)
    }

    /**
     * Watches the con_detail document under a consultation; submitPayment writes payment_img_url
     * into this same document, so that change reaches this flow.
     */
    fun observeConsultation(consultationId: String): Flow<*> {
        val flow = network.watchDocument(
            "consultations/$consultationId/consultations_detail/con_detail",
            PathType.DOCUMENT,
            TextFilters.DEFAULT
        )
        // Each snapshot becomes either a Result holding toPatientRecord() or a FailureResult, with
        // ErrorModel(-1, "", null) when no error is given; conflate lets a slow collector skip to
        // the newest record.
        return flow.map { r -> r.getOrNull()?.document?.let { Result<Any>(it.toPatientRecord()) } ?: Result(FailureResult(r.getError() ?: ErrorModel(-1, "", null))) }.conflate()
    }

    /**
     * The personal info of the patient a consultation was made for someone else
     * (consultations_other_patient/patient, written by createConsultation), for ProfileFragment's
     * patient_consul_i: one SnapshotItem of PatientInfoUi, or the failure.
     */
    fun getPatientsConsultationsFlow(consultationId: String): Flow<*> = network.watchDocument(
        "consultations/$consultationId/consultations_other_patient/patient",
        PathType.DOCUMENT,
        TextFilters.DEFAULT
    ).map { r -> r.getOrNull()?.document?.let { Result<Any>(SnapshotItem(it.id, it.toPatientInfoUi(), it)) } ?: Result(FailureResult(r.getError() ?: ErrorModel(-1, "", null))) }

    /**
     * Creates a new consultation together with its complaint, optional personal info and clinic
     * counter, after uploading the exam, attachment, sound and video files.
     */
    suspend fun createConsultation(
        userId: String,
        nameAr: String,
        isMale: Boolean,
        weight: Float,
        height: Float,
        isMarried: Boolean,
        numberOfKids: Int,
        birthDate: String,
        job: String?,
        badHabits: List<String>?,
        otherBadHabit: String?,
        continuousMedications: String?,
        surgicalHistory: String?,
        geneticDiseases: String?,
        usesVaccines: Boolean,
        feedingType: Int,
        lactationType: Int,
        birthType: Int,
        status: Int,
        patientNameAr: String?,
        patientNameEn: String?,
        age: Int,
        docId: String?,
        docNameAr: String?,
        docNameEn: String?,
        clinicId: String?,
        clinicAr: String?,
        clinicEn: String?,
        text: String?,
        examFiles: ArrayList<AttachmentItem>?,
        increasingFactors: String?,
        decreasingFactors: String?,
        since: String?,
        symptoms: ArrayList<SentMessage>?,
        additionalSymptoms: List<String>,
        complaintType: Int,
        complaintImprovement: Int,
        complaintFrequency: Int,
        painSpot: String?,
        painScale: Int,
        painNature: Int,
        attachmentFiles: ArrayList<AttachmentItem>?,
        soundFiles: ArrayList<AttachmentItem>?,
        videoFiles: ArrayList<AttachmentItem>?,
        applySpecialStatus: Boolean,
        assignedToElse: Boolean
    ): Result<*> {
        // Personal information is only sent when at least one of its main values was entered
        val personalInfo = if (nameAr.isBlank() && birthDate.isBlank() && weight < 0f && height < 0f) {
            // The map is skipped only when all four checks hold; for example nameAr = "",
            // birthDate = "", weight = -1f and height = 0f still builds the map, because height 0
            // is not below 0.
            null
        } else {
            // gender is stored as 1 for male and 2 otherwise; the nullable history fields are
            // written as given, nulls included.
            mapOf(
                "name_ar" to nameAr,
                "gender" to if (isMale) 1 else 2,
                "birth_date" to birthDate,
                "is_marred" to isMarried,
                "number_of_kids" to numberOfKids,
                "weight" to weight,
                "height" to height,
                "genetic_diseases" to geneticDiseases,
                "continuous_medications" to continuousMedications,
                "surgical_history" to surgicalHistory,
                "is_use_vaccines" to usesVaccines,
                "feading_type" to feedingType,
                "lactation_type" to lactationType,
                "birth_type" to birthType,
                "job" to job,
                "bad_habit" to badHabits,
                "other_bad_habit" to otherBadHabit
            )
        }
        // A HashMap is used because the four url lists are added to it after the uploads finish.
        val complaint = hashMapOf<String, Any?>(
            "age" to age,
            "things_increasing_issue" to increasingFactors,
            "things_decreasing_issue" to decreasingFactors,
            "since" to since,
            "addition_symptoms" to additionalSymptoms,
            "complaint_type" to complaintType,
            "complaint_improvement" to complaintImprovement,
            "complaint_frequency" to complaintFrequency,
            "pain_spot" to painSpot,
            "pain_scale" to painScale,
            "pain_nature" to painNature
        )
        // Mutable for the same reason as complaint: cons_type and pay_status may be added just
        // below.
        val consultation = hashMapOf<String, Any?>(
            "user_id" to userId,
            "patient_name_ar" to patientNameAr,
            "patient_name_en" to patientNameEn,
            "assined_to_else" to assignedToElse,
            "doc_id" to docId,
            "doc_name_ar" to docNameAr,
            "doc_name_en" to docNameEn,
            "clinic_id" to clinicId,
            "clinic_ar" to clinicAr,
            "clinic_en" to clinicEn,
            "status" to status,
            "text" to text,
            "symptoms" to symptoms?.map { item ->
                val symptom = item.symptom
                // A symptom's since value may be null, and then since_id, since_ar and since_en
                // are all written as null.
                val symptomSince = symptom.since
                mapOf(
                    "cat_id" to symptom.catId,
                    "sub_cat_id" to symptom.subCatId,
                    "name_ar" to symptom.nameAr,
                    "name_en" to symptom.nameEn,
                    "since_id" to symptomSince?.id,
                    "since_ar" to symptomSince?.nameAr,
                    "since_en" to symptomSince?.nameEn
                )
            },
            "created_at" to FieldValue.serverTimestamp(),
            "interactive_last_update" to FieldValue.serverTimestamp()
        )
        // applySpecialStatus writes cons_type 10 and pay_status 6 on top of the fields above.
        if (applySpecialStatus) {
            consultation["cons_type"] = 10
            consultation["pay_status"] = 6
        }
        // FieldValue.increment adds 1 to consults_count on the server, so two consultations
        // created at once both count.
        val clinicCounter = mapOf("consults_count" to FieldValue.increment(1L))
        mapOf("users" to mapOf(userId to true))

        // Adding to the collection means the new document's id is not part of any path here; the
        // detail requests below refer to it through a ConsultationDetailPathProvider built on this
        // request.
        val consultationRequest = Request("consultations", PathType.COLLECTION, consultation, WriteOperation.add)
        // The empty path goes with ConsultationDetailPathProvider(consultationRequest, 0); the
        // personal info below uses the same request with 1, and createConsultationDraft uses 2 for
        // its details.
        val complaintRequest = Request(
            "",
            PathType.DOCUMENT,
            complaint,
            WriteOperation.SET,
            ConsultationDetailPathProvider(consultationRequest, 0)
        )
        // A null request here, like a null clinicRequest, is passed to postBatch as it is.
        val personalInfoRequest = if (personalInfo != null) {
            Request("", PathType.DOCUMENT, personalInfo, WriteOperation.SET, ConsultationDetailPathProvider(consultationRequest, 1))
        } else {
            null
        }
        // No clinic id means no counter update; this request gives no write operation, unlike the
        // others.
        val clinicRequest = if (clinicId != null) Request("clinics/$clinicId", PathType.DOCUMENT, clinicCounter) else null

        // Exam files go under consul/<userId>/exams/ and the other three kinds under
        // consul/<userId>/attach/; a file without fileTypeModelId gets a random UUID name, so a
        // jpg becomes consul/u1/exams/<uuid>.jpg.
        val examRequests = examFiles?.map { file ->
            Request(
                "consul/$userId/exams/${file.fileTypeModelId ?: UUID.randomUUID()}.${file.extension}",
                PathType.STORAGE,
                mapOf("upload" to file.path, "mime_type" to file.mimeType),
                WriteOperation.UPLOAD
            )
        } ?: emptyList()
        val attachmentRequests = attachmentFiles?.map { file ->
            Request(
                "consul/$userId/attach/${file.fileTypeModelId ?: UUID.randomUUID()}.${file.extension}",
                PathType.STORAGE,
                mapOf("upload" to file.path, "mime_type" to file.mimeType),
                WriteOperation.UPLOAD
            )
        } ?: emptyList()
        val soundRequests = soundFiles?.map { file ->
            Request(
                "consul/$userId/attach/${file.fileTypeModelId ?: UUID.randomUUID()}.${file.extension}",
                PathType.STORAGE,
                mapOf("upload" to file.path, "mime_type" to file.mimeType),
                WriteOperation.UPLOAD
            )
        } ?: emptyList()
        val videoRequests = videoFiles?.map { file ->
            Request(
                "consul/$userId/attach/${file.fileTypeModelId ?: UUID.randomUUID()}.${file.extension}",
                PathType.STORAGE,
                mapOf("upload" to file.path, "mime_type" to file.mimeType),
                WriteOperation.UPLOAD
            )
        } ?: emptyList()

        // All four kinds of upload go in one call; with no files at all, uploadFiles receives only
        // its first argument.
        val uploadResult = network.uploadFiles(
            true,
            *examRequests.toTypedArray(),
            *attachmentRequests.toTypedArray(),
            *soundRequests.toTypedArray(),
            *videoRequests.toTypedArray()
        )
        // A failed upload returns before postBatch, so no consultation document is written for it.
        if (uploadResult.value is FailureResult) {
            return Result<Unit>(FailureResult(uploadResult.getError() ?: ErrorModel(-1, "", null)))
        }

        // Each request's url is read after uploadFiles returns, and mapNotNull drops requests
        // whose url is still null, so a list can be shorter than the files given.
        complaint["complaint_attachments_urls"] = attachmentRequests.mapNotNull { it.url }
        complaint["medical_examinations_imgs"] = examRequests.mapNotNull { it.url }
        complaint["sounds_url"] = soundRequests.mapNotNull { it.url }
        complaint["videos_url"] = videoRequests.mapNotNull { it.url }

        // The consultation add request is passed first, ahead of the detail requests that are
        // built on it.
        return network.postBatch(consultationRequest, complaintRequest, clinicRequest, personalInfoRequest)
    }

    /**
     * Creates a consultation whose full details come from ConsultationRequest through the
     * UiHelpers converters, uploading the medical reports first.
     */
    suspend fun createConsultationDraft(
        consultation: ConsultationRequest,
        patientId: String
    ): Result<*> {
        // Every new draft gets status 1 and flow_v 2, with created_at and interactive_last_update
        // both set to the server time.
        val consultationRequest = Request(
            "consultations",
            PathType.COLLECTION,
            hashMapOf(
                "flow_v" to 2,
                "created_at" to FieldValue.serverTimestamp(),
                "status" to 1,
                "user_id" to consultation.userId,
                "doc_id" to consultation.docId,
                "doc_name_ar" to consultation.docNameAr,
                "doc_name_en" to consultation.docNameEn,
                "patient_name_ar" to consultation.patientNameAr,
                "patient_name_en" to consultation.patientNameEn,
                "clinic_id" to consultation.clinicId,
                "clinic_ar" to consultation.clinicAr,
                "clinic_en" to consultation.clinicEn,
                "text" to consultation.text,
                "consultation_type" to consultation.consultationType,
                "interactive_last_update" to FieldValue.serverTimestamp(),
            ),
            WriteOperation.add
        )
        // Optional sections whose model is null are stored as null; personal_info and complaint
        // are always converted.
        val data = consultation.details
        val details = hashMapOf<String, Any?>(
            "personal_info" to UiHelpers.demographicsToMap(data.personalInfo),
            "women_section" to data.womenSection?.let { UiHelpers.womenSectionToMap(it) },
            "complaint" to UiHelpers.complaintToMap(data.complaint),
            "child_section" to data.childSection?.let { UiHelpers.childhoodToMap(it) },
            "adult_section" to data.adultSection?.let { UiHelpers.lifestyleToMap(it) },
            "elderly_section" to data.elderlySection?.let { UiHelpers.functionalStatusToMap(it) },
        )
        // The details document is addressed through
        // ConsultationDetailPathProvider(consultationRequest, 2), since the new consultation's id
        // is not in any path.
        val detailsRequest = Request(
            "",
            PathType.DOCUMENT,
            details,
            WriteOperation.SET,
            ConsultationDetailPathProvider(consultationRequest, 2)
        )
        // Medical reports are stored under consul/<patientId>/attach/, keyed by the patient and
        // not by consultation.userId.
        val uploadRequests = (data.history.medicalReports as List<AttachmentItem>?)?.map { file ->
            Request(
                "consul/$patientId/attach/${file.fileTypeModelId ?: UUID.randomUUID()}.${file.extension}",
                PathType.STORAGE,
                mapOf("upload" to file.path, "mime_type" to file.mimeType),
                WriteOperation.UPLOAD
            )
        } ?: emptyList()

        // A failed upload returns before any Firestore write.
        val uploadResult = network.uploadFiles(true, *uploadRequests.toTypedArray())
        if (uploadResult.value is FailureResult) {
            return Result<Unit>(FailureResult(uploadResult.getError() ?: ErrorModel(-1, "", null)))
        }

        // history is added only after the uploads, so chronicConditionsToMap receives the uploaded
        // report urls, with null urls dropped.
        details["history"] = UiHelpers.chronicConditionsToMap(data.history, ArrayList(uploadRequests.mapNotNull { it.url }))
        // Unlike createConsultation, this counter request is built whether or not clinicId is
        // null.
        val clinicRequest = Request(
            "clinics/${consultation.clinicId}",
            PathType.DOCUMENT,
            mapOf("consults_count" to FieldValue.increment(1L)),
            WriteOperation.UPDATE
        )
        // The add request goes first, followed by the requests that point at it.
        return network.postBatch(consultationRequest, detailsRequest, clinicRequest)
    }

    /**
     * This writes to the existing consultationId rather than creating a document. The complaint is
     * addressed through ConsultationNamePathProvider(consultationId, 0).
     */
    suspend fun updateConsultation(
        consultationId: String,
        userId: String,
        clinicId: String?,
        clinicAr: String?,
        clinicEn: String?,
        docId: String?,
        docNameAr: String?,
        docNameEn: String?,
        text: String?,
        examFiles: ArrayList<AttachmentItem>?,
        increasingFactors: String?,
        decreasingFactors: String?,
        since: String?,
        symptoms: ArrayList<SentMessage>?,
        additionalSymptoms: List<String>,
        complaintType: Int,
        complaintImprovement: Int,
        complaintFrequency: Int,
        painSpot: String?,
        painScale: Int,
        painNature: Int,
        attachmentFiles: ArrayList<AttachmentItem>?,
        soundFiles: ArrayList<AttachmentItem>?,
        videoFiles: ArrayList<AttachmentItem>?
    ): Result<*> {
        // Unlike createConsultation, there is no age here and no personal info, so an update
        // leaves those values as they are.
        val complaint = hashMapOf<String, Any?>(
            "things_increasing_issue" to increasingFactors,
            "things_decreasing_issue" to decreasingFactors,
            "since" to since,
            "addition_symptoms" to additionalSymptoms,
            "complaint_type" to complaintType,
            "complaint_improvement" to complaintImprovement,
            "complaint_frequency" to complaintFrequency,
            "pain_spot" to painSpot,
            "pain_scale" to painScale,
            "pain_nature" to painNature
        )
        // updated_by_ar and updated_by_en are written as empty strings while updated_by_id gets
        // userId.
        val consultation = mapOf(
            "user_id" to userId,
            "doc_id" to docId,
            "doc_name_ar" to docNameAr,
            "doc_name_en" to docNameEn,
            "clinic_id" to clinicId,
            "clinic_ar" to clinicAr,
            "clinic_en" to clinicEn,
            "text" to text,
            "symptoms" to symptoms?.map { item ->
                val symptom = item.symptom
                val symptomSince = symptom.since
                mapOf(
                    "cat_id" to symptom.catId,
                    "sub_cat_id" to symptom.subCatId,
                    "name_ar" to symptom.nameAr,
                    "name_en" to symptom.nameEn,
                    "since_id" to symptomSince?.id,
                    "since_ar" to symptomSince?.nameAr,
                    "since_en" to symptomSince?.nameEn
                )
            },
            "interactive_last_update" to FieldValue.serverTimestamp(),
            "updated_by_id" to userId,
            "updated_by_ar" to "",
            "updated_by_en" to ""
        )

        // Writes to the existing document by id with UPDATE, so no new consultation is created and
        // the clinic counter is not raised.
        val consultationRequest = Request(
            "consultations/$consultationId",
            PathType.DOCUMENT,
            consultation,
            WriteOperation.UPDATE
        )
        val complaintRequest = Request(
            "",
            PathType.DOCUMENT,
            complaint,
            WriteOperation.UPDATE,
            ConsultationNamePathProvider(consultationId, 0)
        )

        // Same storage paths as createConsultation: exams under exams/, the other kinds under
        // attach/.
        val examRequests = examFiles?.map { file ->
            Request(
                "consul/$userId/exams/${file.fileTypeModelId ?: UUID.randomUUID()}.${file.extension}",
                PathType.STORAGE,
                mapOf("upload" to file.path, "mime_type" to file.mimeType),
                WriteOperation.UPLOAD
            )
        } ?: emptyList()
        val attachmentRequests = attachmentFiles?.map { file ->
            Request(
                "consul/$userId/attach/${file.fileTypeModelId ?: UUID.randomUUID()}.${file.extension}",
                PathType.STORAGE,
                mapOf("upload" to file.path, "mime_type" to file.mimeType),
                WriteOperation.UPLOAD
            )
        } ?: emptyList()
        val soundRequests = soundFiles?.map { file ->
            Request(
                "consul/$userId/attach/${file.fileTypeModelId ?: UUID.randomUUID()}.${file.extension}",
                PathType.STORAGE,
                mapOf("upload" to file.path, "mime_type" to file.mimeType),
                WriteOperation.UPLOAD
            )
        } ?: emptyList()
        val videoRequests = videoFiles?.map { file ->
            Request(
                "consul/$userId/attach/${file.fileTypeModelId ?: UUID.randomUUID()}.${file.extension}",
                PathType.STORAGE,
                mapOf("upload" to file.path, "mime_type" to file.mimeType),
                WriteOperation.UPLOAD
            )
        } ?: emptyList()

        // Uploads finish before any Firestore write; a failure returns early.
        val uploadResult = network.uploadFiles(
            true,
            *examRequests.toTypedArray(),
            *attachmentRequests.toTypedArray(),
            *soundRequests.toTypedArray(),
            *videoRequests.toTypedArray()
        )
        if (uploadResult.value is FailureResult) {
            return Result<Unit>(FailureResult(uploadResult.getError() ?: ErrorModel(-1, "", null)))
        }

        // Keys are set only for kinds that had files, so a kind with no new files is not part of
        // this update. Attachment and exam urls go through arrayUnion, which adds them to the
        // stored arrays without duplicating urls already there.
        if (attachmentRequests.isNotEmpty()) {
            val urls = attachmentRequests.mapNotNull { it.url }
            complaint["complaint_attachments_urls"] = FieldValue.arrayUnion(*urls.toTypedArray())
        }
        if (examRequests.isNotEmpty()) {
            val urls = examRequests.mapNotNull { it.url }
            complaint["medical_examinations_imgs"] = FieldValue.arrayUnion(*urls.toTypedArray())
        }
        // Sound and video urls are written as plain lists, which replace the stored lists instead
        // of adding to them.
        if (soundRequests.isNotEmpty()) {
            complaint["sounds_url"] = soundRequests.mapNotNull { it.url }
        }
        if (videoRequests.isNotEmpty()) {
            complaint["videos_url"] = videoRequests.mapNotNull { it.url }
        }

        // Both requests go in one postBatch call; neither uses a path provider built on a new add.
        return network.postBatch(consultationRequest, complaintRequest)
    }

    /**
     * Assigns a consultation to a doctor or a clinic (the assign screen): emits in-progress, then
     * the update's Result. The clinic is written only when one is given.
     */
    fun updateConsultation(
        consultationId: String,
        clinicId: String,
        clinicAr: String,
        clinicEn: String,
        docId: String,
        docNameAr: String,
        docNameEn: String,
        assignedToElse: Boolean,
        isReassign: Boolean,
        currentId: String,
        oldDocId: String,
        oldDocNameAr: String,
        oldDocNameEn: String,
        userId: String,
        userNameAr: String,
        userNameEn: String
    ): Flow<Result<*>> = flow {
        // Collectors get InProgressResult first, then exactly one result from the write.
        emit(Result<Any>(InProgressResult(null)))
        // No consultation reader reads isReassign, currentId, the old doctor or the updater, so they are not written.
        val data = hashMapOf<String, Any?>(
            "doc_id" to docId,
            "doc_name_ar" to docNameAr,
            "doc_name_en" to docNameEn,
            "assined_to_else" to assignedToElse,
            "assigned_to_doctor_at" to FieldValue.serverTimestamp()
        )
        // An empty clinicId leaves clinic_id, clinic_ar and clinic_en out of the map, so the
        // stored clinic stays as it is.
        if (clinicId.isNotEmpty()) {
            data["clinic_id"] = clinicId
            data["clinic_ar"] = clinicAr
            data["clinic_en"] = clinicEn
        }
        // The Result of updateDocument is emitted as the flow's second and final value.
        emit(network.updateDocument(Request("consultations/$consultationId", PathType.DOCUMENT, data, WriteOperation.UPDATE)))
    }

    /**
     * This writes to a consultation whose id the caller already has, using UPDATE. It still sets
     * created_at to the server time, and the details go through ConsultationNamePathProvider(consultationId,
     * 1).
     */
    suspend fun createConsultationWithFiles(
        consultationId: String,
        consultation: ConsultationRequest,
        userId: String
    ): Result<*> {
        // Same fields as createConsultationDraft, but written with UPDATE to the given
        // consultationId rather than added to the collection.
        val consultationRequest = Request(
            "consultations/$consultationId",
            PathType.DOCUMENT,
            hashMapOf(
                "flow_v" to 2,
                "created_at" to FieldValue.serverTimestamp(),
                "status" to 1,
                "user_id" to consultation.userId,
                "doc_id" to consultation.docId,
                "doc_name_ar" to consultation.docNameAr,
                "doc_name_en" to consultation.docNameEn,
                "patient_name_ar" to consultation.patientNameAr,
                "patient_name_en" to consultation.patientNameEn,
                "clinic_id" to consultation.clinicId,
                "clinic_ar" to consultation.clinicAr,
                "clinic_en" to consultation.clinicEn,
                "text" to consultation.text,
                "consultation_type" to consultation.consultationType,
                "interactive_last_update" to FieldValue.serverTimestamp(),
            ),
            WriteOperation.UPDATE
        )
        val data = consultation.details
        val details = hashMapOf<String, Any?>(
            "personal_info" to UiHelpers.demographicsToMap(data.personalInfo),
            "women_section" to data.womenSection?.let { UiHelpers.womenSectionToMap(it) },
            "complaint" to UiHelpers.complaintToMap(data.complaint),
            "child_section" to data.childSection?.let { UiHelpers.childhoodToMap(it) },
            "adult_section" to data.adultSection?.let { UiHelpers.lifestyleToMap(it) },
            "elderly_section" to data.elderlySection?.let { UiHelpers.functionalStatusToMap(it) },
        )
        // The details are written with UPDATE as well, through a path provider built on
        // consultationId rather than on a request.
        val detailsRequest = Request(
            "",
            PathType.DOCUMENT,
            details,
            WriteOperation.UPDATE,
            ConsultationNamePathProvider(consultationId, 1)
        )
        // The clinic counter is raised here too, even though the consultation is not new.
        val clinicRequest = Request(
            "clinics/${consultation.clinicId}",
            PathType.DOCUMENT,
            mapOf("consults_count" to FieldValue.increment(1L)),
            WriteOperation.UPDATE
        )
        // Reports are stored under the userId passed in, not under consultation.userId.
        val uploadRequests = (data.history.medicalReports as List<AttachmentItem>?)?.map { file ->
            Request(
                "consul/$userId/attach/${file.fileTypeModelId ?: UUID.randomUUID()}.${file.extension}",
                PathType.STORAGE,
                mapOf("upload" to file.path, "mime_type" to file.mimeType),
                WriteOperation.UPLOAD
            )
        } ?: emptyList()

        // A failed upload returns before the batch, so neither the consultation nor the clinic
        // counter changes.
        val uploadResult = network.uploadFiles(true, *uploadRequests.toTypedArray())
        if (uploadResult.value is FailureResult) {
            return Result<Unit>(FailureResult(uploadResult.getError() ?: ErrorModel(-1, "", null)))
        }

        // history is added to details after the upload so it can hold the report urls.
        details["history"] = UiHelpers.chronicConditionsToMap(data.history, ArrayList(uploadRequests.mapNotNull { it.url }))
        return network.postBatch(consultationRequest, detailsRequest, clinicRequest)
    }

    /**
     * Copies one chat message as a new message through sendOfflineChatMessage, then flags the
     * original as deleted.
     */
    suspend fun moveChatFromOfflineToOnline(
        consultationId: String,
        messageId: String,
        senderId: String,
        isDoctor: Boolean
    ): Result<Unit> {
        logDebug("moveChatFromOfflineToOnline start", "mud")
        val path = "consultations/$consultationId/consultations_chat/$messageId"
        // The message is read by its full document path; the third argument is true here.
        val resource = network.getDocument(path, PathType.DOCUMENT, true)
        if (!resource.isSuccess()) {
            return Result(FailureResult(resource.getError() ?: ErrorModel(-1, "", null)))
        }

        // A message that cannot be read or converted gives a failure before anything is written.
        val message = resource.getOrNull()?.document?.toChatUi()
            ?: return Result(FailureResult(ErrorModel(-1, "", null)))
        // The id of the document just read is sent as offlineDocId, which sendOfflineChatMessage
        // stores as offline_doc_id on the copy.
        val offlineDocId = resource.getOrNull()?.document?.id
        // sendOfflineChatMessage returns a failure only for an attachment without a url; in that
        // case the original is not touched.
        val sendResult = sendOfflineChatMessage(consultationId, senderId, isDoctor, message, offlineDocId)
        if (sendResult.value is FailureResult) {
            return Result(FailureResult(sendResult.getError() ?: ErrorModel(-1, "", null)))
        }

        // The original is flagged with deleted = true by an update, not removed;
        // markChatMessageDeleted uses the same deleted field.
        val deleteResult = network.updateDocument(
            Request(path, PathType.DOCUMENT, mapOf("deleted" to true), WriteOperation.UPDATE, saveSource = true)
        )
        logDebug("-------------------------------delete done", "mud")
        // The result of this update decides the method's result, since the copy step has already
        // passed.
        return if (deleteResult.isSuccess()) {
            Result(Unit)
        } else {
            Result(FailureResult(deleteResult.getError() ?: ErrorModel(-1, "", null)))
        }
    }

    fun observeChatMessages(
        patientTokens: String?,
        token: String,
        clinicTypeToken: String,
        clinicId: String,
        doctorId: String,
        consultationId: String,
        userId: String,
        docOfflineComment: Boolean,
        consultationFavorite: Boolean,
        isDoctorToken: String,
        limitToken: String,
        paginateToken: String?,
        pageTokenField: String,
        pageTokenIsAfter: String,
        pageTokenMinDate: String,
        pageTokenMaxDate: String
    ): Flow<*> {
        // The consultation's messages, oldest first, as ChatUi changes; conflate hands the
        // collector only the latest emission when it is slow.
        val chat = "consultations/$consultationId/consultations_chat"
        return ThrottledFlow(network.watchCollection(chat, TextFilters.DEFAULT, OrderByQuery("created_at", Query.Direction.ASCENDING)), 3).conflate()
    }

    /**
     * Queues one chat message through postToCache and returns Result(Unit) without checking the
     * outcome of that call.
     */
    suspend fun sendChatMessage(consultationId: String, senderId: String, message: ChatUi): Result<Unit> {
        val data = hashMapOf<String, Any?>(
            "sender_id" to senderId,
            "sender_name_ar" to message.senderArabicName,
            "sender_name_en" to message.senderEnglishName,
            "created_at" to Timestamp(Date()),
            "locale_create_at" to Date(),
            "deleted" to false,
            "created_at" to Date(),
        )
        // An attachment message stores path, server_url and mime_type and no text; a text message
        // stores only text.
        val upload = message.attachment
        if (upload != null) {
            data["path"] = upload.path
            data["server_url"] = orDefault(upload.url, "")
            data["mime_type"] = orDefault(upload.mimeType, "")
        } else {
            data["text"] = message.text
        }

        // The message is added to the consultation's consultations_chat collection with saveSource
        // = true; the consultation document itself is not touched.
        network.postToCache(
            true,
            Request(
                "consultations/$consultationId/consultations_chat",
                PathType.COLLECTION,
                data,
                WriteOperation.add,
                saveSource = true
            )
        )
        return Result(Unit)
    }

    /**
     * Adds a chat message and, in the same postToCache call, updates the consultation's last
     * update, its updater and an unread counter.
     */
    suspend fun sendOfflineChatMessage(
        consultationId: String,
        senderId: String,
        isDoctor: Boolean,
        message: ChatUi,
        offlineDocId: String?
    ): Result<Unit> {
        // created_at takes the server time, while created_at_locale keeps the device time at the
        // moment of sending.
        val data = hashMapOf<String, Any?>(
            "sender_id" to senderId,
            "sender_name_ar" to message.senderArabicName,
            "sender_name_en" to message.senderEnglishName,
            "created_at" to FieldValue.serverTimestamp(),
            "created_at_locale" to Timestamp(Date()),
        )
        val upload = message.attachment
        if (upload != null) {
            // An attachment with no url is refused with error 107, before anything is posted.
            if (isNullOrEmptyText(upload.url)) {
                return Result(FailureResult(ErrorModel(107, "some thing went wrong", null)))
            }
            data["path"] = orDefault(upload.url, "")
            data["mime_type"] = orDefault(upload.mimeType, "")
        } else {
            data["text"] = message.text
        }

        // offline_doc_id is set only when an id is given, as moveChatFromOfflineToOnline does.
        if (!offlineDocId.isNullOrEmpty()) {
            data["offline_doc_id"] = offlineDocId
        }

        val consultationPath = "consultations/$consultationId"
        val chatPath = "$consultationPath/consultations_chat"
        // The sender's side picks the counter: a message from a doctor raises new_doc_message by
        // 1, a patient's raises new_patient_message; clearNewDocMessage and clearNewPatientMessage
        // set them back to 0.
        val counterField = if (isDoctor) "new_doc_message" else "new_patient_message"
        // The message add and the consultation update are posted in one call, message first.
        network.postToCache(
            true,
            Request(chatPath, PathType.COLLECTION, data, WriteOperation.add),
            Request(
                consultationPath,
                PathType.DOCUMENT,
                mapOf(
                    "interactive_last_update" to FieldValue.serverTimestamp(),
                    "updated_by_id" to senderId,
                    "updated_by_ar" to message.senderArabicName,
                    "updated_by_en" to message.senderEnglishName,
                    counterField to FieldValue.increment(1L),
                )
            )
        )
        return Result(Unit)
    }

    /**
     * Sets new_doc_message to 0 and returns Result(Unit) without checking the outcome of
     * postToCache.
     */
    suspend fun clearNewDocMessage(consultationId: String): Result<Unit> {
        network.postToCache(
            true,
            Request(
                "consultations/$consultationId",
                PathType.DOCUMENT,
                hashMapOf<String, Any>("new_doc_message" to 0)
            )
        )
        return Result(Unit)
    }

    /**
     * The patient-side twin of clearNewDocMessage, resetting new_patient_message to 0.
     */
    suspend fun clearNewPatientMessage(consultationId: String): Result<Unit> {
        network.postToCache(
            true,
            Request(
                "consultations/$consultationId",
                PathType.DOCUMENT,
                hashMapOf<String, Any>("new_patient_message" to 0)
            )
        )
        return Result(Unit)
    }

    /**
     * Marks the payment as failed with cons_type 5; for reason "card declined" the stored reason
     * reads "returned by the user itself, card declined".
     */
    suspend fun markPaymentFailed(consultationId: String, reason: String): Result<Unit> {
        val resource = network.postBatch(
            Request(
                "consultations/$consultationId",
                PathType.DOCUMENT,
                mapOf(
                    "cons_type" to 5,
                    "pay_failed_reason" to "returned by the user itself, $reason"
                ),
                WriteOperation.UPDATE
            )
        )
        if (resource.isSuccess()) return Result(Unit)
        return Result(FailureResult(resource.getError() ?: ErrorModel(-1, "", null)))
    }

    /**
     * Flags the message as deleted and records who deleted it; the document stays in the
     * collection.
     */
    suspend fun markChatMessageDeleted(userId: String, consultationId: String, chatId: String): Result<Unit> {
        network.postToCache(
            true,
            Request(
                "consultations/$consultationId/consultations_chat/$chatId",
                PathType.DOCUMENT,
                mapOf(
                    "deleted" to true,
                    "deleted_by" to userId
                ),
                WriteOperation.UPDATE
            )
        )
        return Result(Unit)
    }

    /**
     * Deletes the chat document at chatId through postToCache and returns Result(Unit) whatever
     * that call gives back.
     */
    suspend fun clearChatMessages(consultationId: String, chatId: String): Result<Unit> {
        network.postToCache(
            true,
            Request(
                "consultations/$consultationId/consultations_chat/$chatId",
                PathType.DOCUMENT,
                emptyMap<String, Any>(),
                WriteOperation.delete
            ),
            Request(
                "consultations/$consultationId/consultations_chat/$chatId",
                PathType.DOCUMENT,
                emptyMap<String, Any>(),
                WriteOperation.delete
            )
        )
        return Result(Unit)
    }

    /**
     * Uploads a payment image, then sets pay_status 9 on the consultation and saves the image url
     * in its con_detail document.
     */
    suspend fun submitPayment(
        consultationId: String,
        userId: String,
        file: AttachmentItem
    ): Result<Unit> {
        // Payment images go under consul/<userId>/payment/, named by fileTypeModelId or a random
        // UUID.
        val upload = Request(
            "consul/$userId/payment/${file.fileTypeModelId ?: UUID.randomUUID()}.${file.extension}",
            PathType.STORAGE,
            mapOf(
                "upload" to file.path,
                "mime_type" to file.mimeType,
            ),
            WriteOperation.UPLOAD
        )
        // A failed upload returns before the consultation is changed.
        val uploadResult = network.uploadFiles(true, upload)
        if (uploadResult.value is FailureResult) {
            return Result(FailureResult(uploadResult.getError() ?: ErrorModel(-1, "", null)))
        }

        // The url is read from the upload request after uploadFiles returns; merge writes
        // payment_img_url into con_detail without replacing its other fields.
        val resource = network.postBatch(
            Request(
                "consultations/$consultationId",
                PathType.DOCUMENT,
                mapOf(
                    "pay_status" to 9,
                    "updated_at" to FieldValue.serverTimestamp()
                ),
                WriteOperation.UPDATE
            ),
            Request(
                "consultations/$consultationId/consultations_detail/con_detail",
                PathType.DOCUMENT,
                mapOf("payment_img_url" to upload.url),
                WriteOperation.merge
            )
        )
        return if (resource.isSuccess()) {
            Result(Unit)
        } else {
            Result(FailureResult(resource.getError() ?: ErrorModel(-1, "", null)))
        }
    }

    /**
     * Reads the symptoms subcollection of one symptom group and maps each document with
     * toSentMessage.
     */
    suspend fun getSymptoms(symptomsId: String): Result<SnapshotItem> {
        val resource = network.getDocuments("symptoms/$symptomsId/symptoms", PathType.COLLECTION, null)

        if (!resource.isSuccess()) {
            return Result(FailureResult(resource.getError() ?: ErrorModel(-1, "", null)))
        }

        // As in getConsultationList, null entries are dropped, and the last document is returned
        // in the SnapshotItem, null for an empty list.
        val documents = resource.getOrNull()?.documents?.filterNotNull()
        val symptoms = documents?.map { it.toSentMessage() } ?: emptyList()
        return Result(SnapshotItem(null, symptoms, documents?.lastOrNull()))
    }
}
