package app.repository

import android.content.Context
import android.content.res.AssetManager
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.viewpager2.widget.ViewPager2
import androidx.work.Configuration
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.workDataOf
import com.solletor.tabibipatients.base.DownloadWork
import com.solletor.tabibipatients.base.UploadWork
import app.consultation.model.Profile as UserProfile
import app.consultation.model.UserModel as User
import app.firestore.FirestoreMappersKt.toDoctorProfile as parseUser
import app.firestore.toProfile
import app.auth.CloudDataSource as FirebaseSource
import app.query.DocResult as DocumentResult
import app.query.EqualQuery as EqualCondition
import app.query.ConstantKind as RefType
import app.query.DefaultOperation as WriteType
import app.query.ErrorModel as RequestError
import app.query.Request
import app.query.WriteOperation
import app.injection.FailureResult as Failure
import app.read.options.ViewUtils
import app.read.options.ViewUtils.avatarForUid as profileImagePath
import app.ui.util.UiHelpers.isEmptyValue as isNullOrEmptyText
import app.ui.util.UiHelpers.isNotEmptyValue as hasText
import app.ui.util.UiHelpers.isNotEmptyValue as isNotNullOrEmpty
import com.google.firebase.firestore.FieldValue
import java.io.IOException
import java.io.InputStream
import java.lang.ref.WeakReference
import java.text.ParseException
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

/** The results of this repository: a value, a Failure or an in-progress state. */
typealias Resource = app.injection.Result<Any?>

private typealias FirestoreRequest = Request

/** A request with no dynamic path, no download path and the online instance. */
private fun FirestoreRequest(path: String, type: ViewUtils, data: Map<String, Any?>, operation: WriteOperation): Request {
    return Request(path, type, data, operation, null, null, false)
}

/**
 * The kind set by each constructor fixes what target holds. Every method casts target to the type
 * it expects, so calling a method meant for another kind throws ClassCastException.
 */
class AppRepository {

    @JvmField
    var kind: Int = 0

    @JvmField
    var target: Any? = null

    /**
     * The Char argument only selects this overload, and target stays null.
     */
    constructor(marker: Char, kind: Int) {
        this.kind = kind
    }

    constructor(value: Any?, kind: Int) {
        this.kind = kind
        target = value
    }

    constructor(fb: FirebaseSource) {
        kind = 9
        target = fb
    }

    /** ProfileDoctorVM's holder: tasks.ProfileDoctorSync reads the doctor's consultations through it. */
    constructor(consultations: app.discussion.ConsultationRepository) {
        target = consultations
    }

    constructor(layout: CoordinatorLayout, pager: ViewPager2) {
        kind = 11
        target = pager
    }

    constructor(reference: WeakReference<Context>) {
        kind = 4
        // Throws NullPointerException if the context has already been collected.
        val context = reference.get()!!
        // On a device the startup provider of the merged manifest initializes WorkManager; where
        // it has not run, the default configuration is set up on first use.
        target = try {
            WorkManager.getInstance(context)
        } catch (e: IllegalStateException) {
            WorkManager.initialize(context, Configuration.Builder().build())
            WorkManager.getInstance(context)
        }
    }

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory) : this(store, factory, CreationExtras.Empty)

    constructor(store: ViewModelStore, factory: ViewModelProvider.Factory, defaultCreationExtras: CreationExtras) {
        kind = 17
        target = ViewModelProvider(store, factory, defaultCreationExtras)
    }

    constructor(threadFactory: ThreadFactory) {
        kind = 12
        // No core threads and no thread limit, and idle threads end after 60 seconds. A
        // SynchronousQueue holds no tasks, so each task either goes to an idle thread or starts a
        // new one.
        target = ThreadPoolExecutor(0, Int.MAX_VALUE, 60L, TimeUnit.SECONDS, SynchronousQueue<Runnable>(), threadFactory)
    }

    /**
     * Existing work is looked up by customId, and the new request is enqueued under uniqueId.
     * Nothing is enqueued while that work is in state 1, 2, 3 or 6.
     */
    fun enqueueUpload(
        ref: String?,
        localFilePath: String?,
        mimeType: String?,
        tag: String,
        uniqueId: String,
        consultId: String?,
        userId: String?,
        isDoctor: Boolean,
        customId: String,
        uploadType: Int
    ) {
        val info = getWorkInfo(customId)
        // No existing work counts as state 0, which always enqueues. The states count from 1 in
        // WorkInfo.State order: 1 enqueued, 2 running, 3 succeeded, 4 failed, 5 blocked, 6 cancelled.
        val state = info?.state?.let { it.ordinal + 1 } ?: 0
        if (state != 3 && state != 6 && state != 2 && state != 1) {
            val builder = OneTimeWorkRequest.Builder(UploadWork::class.java)
            builder.addTag(tag)
            val pairs = arrayOf(
                "ref" to ref,
                "locale_file_path" to localFilePath,
                "mime_type" to mimeType,
                "custom_id" to customId,
                "consul_id" to consultId,
                "user_id" to userId,
                "is_doctor" to isDoctor,
                "upload_type" to uploadType
            )
            builder.setInputData(workDataOf(*pairs))
            val request = builder.build()
            val workManager = target as WorkManager
            workManager.enqueueUniqueWork(uniqueId, ExistingWorkPolicy.KEEP, request)
        }
    }

    suspend fun updateDoctorAccount(
        uid: String?,
        imagePath: String?,
        clinicId: String?,
        clinicAr: String?,
        clinicEn: String?,
        nameAr: String?,
        nameEn: String?,
        isMale: Boolean,
        phone: String?,
        countryCode: String?,
        whatsAppNumber: String?,
        whatsAppCountryCode: String?,
        address: String?,
        clinicPhone: String?,
        qualifications: String?,
        experience: String?,
        licencePath: String?,
        fbLink: String?,
        deviceIdentity: String?
    ): Any? {
        // An UPDATE sets every listed field, so a null argument writes null over the stored value.
        val data = hashMapOf<String, Any?>(
            "name_ar" to nameAr,
            "name_en" to nameEn,
            "address" to address,
            "gender" to (if (isMale) 1 else 2),
            "phone" to phone,
            "country_code" to countryCode,
            "clinic_phone" to clinicPhone,
            "clinic_id" to clinicId,
            "clinic_ar" to clinicAr,
            "clinic_en" to clinicEn,
            "qulifications" to qualifications,
            "expirience" to experience,
            "fb_link" to fbLink,
            "whats_app_number" to whatsAppNumber,
            "whats_app_country_code" to whatsAppCountryCode,
            "updated_at" to FieldValue.serverTimestamp()
        )
        // device_identity is left out when null, so an update keeps the stored value.
        if (deviceIdentity != null) {
            data["device_identity"] = deviceIdentity
        }
        val request = FirestoreRequest("docs/$uid", RefType.DOCUMENT, data, WriteType.UPDATE)
        // Pending images are uploaded first so their urls can be stored with the document.
        if (isNotNullOrEmpty(imagePath) || isNotNullOrEmpty(licencePath)) {
            val avatarRequest = if (isNotNullOrEmpty(imagePath)) {
                FirestoreRequest(
                    profileImagePath(uid),
                    RefType.STORAGE,
                    mapOf("upload" to imagePath, "mime_type" to "image/jpg"),
                    WriteType.UPLOAD
                )
            } else {
                null
            }
            val licenceRequest = if (isNotNullOrEmpty(licencePath)) {
                FirestoreRequest(
                    "users/$uid/profile/licence.jpg",
                    RefType.STORAGE,
                    mapOf("upload" to licencePath, "mime_type" to "image/jpg"),
                    WriteType.UPLOAD
                )
            } else {
                null
            }
            val uploads = arrayOf(avatarRequest, licenceRequest).filterNotNull().toTypedArray()
            val uploadResult = (target as FirebaseSource).uploadFiles(true, uploads)
            // A failed upload returns code 107 before the document is written. The urls are read
            // only after a successful upload.
            if (!uploadResult.isSuccess()) {
                return Resource(Failure(RequestError(107, "some thing went wrong", null)))
            }
            if (avatarRequest != null) {
                data["avatar_url"] = avatarRequest.remoteName
            }
            if (licenceRequest != null) {
                data["licence_url"] = licenceRequest.remoteName
            }
        }
        return (target as FirebaseSource).postBatch(arrayOf(request))
    }

    /**
     * Every update sets account_status to 2 and profile_status to 1. An empty imagePath keeps the
     * current avatar. Both documents go in one write call.
     */
    suspend fun updateUserAccount(
        uid: String?,
        imagePath: String,
        clinicId: String?,
        clinicAr: String?,
        clinicEn: String?,
        nameAr: String?,
        nameEn: String?,
        isMale: Boolean,
        phone: String?,
        countryCode: String?,
        address: String?,
        birthDate: String?,
        isMarried: Boolean,
        numberOfKids: Int,
        weight: Float,
        height: Float,
        geneticDiseases: String?,
        continuousMedications: String?,
        continuousMedicationsUrls: ArrayList<String>?,
        surgicalHistory: String?,
        usesVaccines: Boolean,
        feedingType: Int,
        lactationType: Int,
        birthType: Int,
        job: String?,
        badHabits: List<Int>?,
        otherBadHabit: String?,
        note: String?
    ): Resource {
        val data = hashMapOf<String, Any?>(
            "name_ar" to nameAr,
            "name_en" to nameEn,
            "account_status" to 2,
            "gender" to (if (isMale) 1 else 2),
            "clinic_id" to clinicId,
            "clinic_ar" to clinicAr,
            "clinic_en" to clinicEn,
            "profile_status" to 1,
            "updated_at" to FieldValue.serverTimestamp()
        )
        val profile = mapOf<String, Any?>(
            "phone" to phone,
            "country_code" to countryCode,
            "address" to address,
            "birth_date" to birthDate,
            "is_marred" to isMarried,
            "number_of_kids" to numberOfKids,
            "weight" to weight,
            "height" to height,
            "genetic_diseases" to geneticDiseases,
            "continuous_medications" to continuousMedications,
            "continuous_medications_urls" to continuousMedicationsUrls,
            "surgical_history" to surgicalHistory,
            "is_use_vaccines" to usesVaccines,
            "feading_type" to feedingType,
            "lactation_type" to lactationType,
            "birth_type" to birthType,
            "job" to job,
            "bad_habit" to badHabits,
            "other_bad_habit" to otherBadHabit,
            "note" to note
        )
        val accountRequest = FirestoreRequest("users/$uid", RefType.DOCUMENT, data, WriteType.UPDATE)
        val profileRequest = FirestoreRequest("users/$uid/users_profile/my_account", RefType.DOCUMENT, profile, WriteType.UPDATE)
        var avatarRequest: FirestoreRequest? = null
        if (imagePath.isNotEmpty()) {
            avatarRequest = FirestoreRequest(
                profileImagePath(uid),
                RefType.STORAGE,
                mapOf("upload" to imagePath, "mime_type" to "image/jpg"),
                WriteType.UPLOAD
            )
            val uploadResult = (target as FirebaseSource).uploadFiles(true, arrayOf(avatarRequest))
            // An empty url counts as a failed upload, so nothing is written.
            if (!uploadResult.isSuccess() || isNullOrEmptyText(avatarRequest.remoteName)) {
                return Resource(Failure(RequestError(107, "some thing went wrong", null)))
            }
        }
        if (avatarRequest != null) {
            data["avatar_url"] = avatarRequest.remoteName
        }
        return (target as FirebaseSource).postBatch(arrayOf(accountRequest, profileRequest))
    }

    fun d(path: String): InputStream? {
        // Drops the leading character, e.g. "/a/b.txt" opens "a/b.txt". An empty path throws
        // StringIndexOutOfBoundsException, and a missing asset returns null.
        val assetPath = path.substring(1)
        return try {
            (target as AssetManager).open(assetPath)
        } catch (e: IOException) {
            null
        }
    }

    /**
     * SET replaces the whole docs/$uid document. account_status starts at 1 and consults_count at
     * 0.
     */
    suspend fun createDoctorAccount(
        uid: String?,
        imagePath: String?,
        role: Int,
        clinicId: String?,
        clinicAr: String?,
        clinicEn: String?,
        nameAr: String?,
        nameEn: String?,
        loginMethod: Int,
        isMale: Boolean,
        phone: String?,
        countryCode: String?,
        whatsAppNumber: String?,
        whatsAppCountryCode: String?,
        email: String?,
        address: String?,
        clinicPhone: String?,
        qualifications: String?,
        experience: String?,
        licencePath: String?,
        fbLink: String?
    ): Any? {
        val data = hashMapOf<String, Any?>(
            "name_ar" to nameAr,
            "name_en" to nameEn,
            "address" to address,
            "login_method" to loginMethod,
            "account_status" to 1,
            "gender" to (if (isMale) 1 else 2),
            "role" to role,
            "email" to email,
            "phone" to phone,
            "country_code" to countryCode,
            "clinic_phone" to clinicPhone,
            "clinic_id" to clinicId,
            "clinic_ar" to clinicAr,
            "clinic_en" to clinicEn,
            "qulifications" to qualifications,
            "expirience" to experience,
            "fb_link" to fbLink,
            "whats_app_number" to whatsAppNumber,
            "whats_app_country_code" to whatsAppCountryCode,
            "last_app_open_time" to FieldValue.serverTimestamp(),
            "consults_count" to 0,
            "created_at" to FieldValue.serverTimestamp()
        )
        val request = FirestoreRequest("docs/$uid", RefType.DOCUMENT, data, WriteType.SET)
        // Pending images are uploaded first so their urls can be stored with the document.
        if (isNotNullOrEmpty(imagePath) || isNotNullOrEmpty(licencePath)) {
            val avatarRequest = if (isNotNullOrEmpty(imagePath)) {
                FirestoreRequest(
                    profileImagePath(uid),
                    RefType.STORAGE,
                    mapOf("upload" to imagePath, "mime_type" to "image/jpg"),
                    WriteType.UPLOAD
                )
            } else {
                null
            }
            val licenceRequest = if (isNotNullOrEmpty(licencePath)) {
                FirestoreRequest(
                    "users/$uid/profile/licence.jpg",
                    RefType.STORAGE,
                    mapOf("upload" to licencePath, "mime_type" to "image/jpg"),
                    WriteType.UPLOAD
                )
            } else {
                null
            }
            val uploads = arrayOf(avatarRequest, licenceRequest).filterNotNull().toTypedArray()
            val uploadResult = (target as FirebaseSource).uploadFiles(true, uploads)
            if (!uploadResult.isSuccess()) {
                return Resource(Failure(RequestError(107, "some thing went wrong", null)))
            }
            if (avatarRequest != null) {
                data["avatar_url"] = avatarRequest.remoteName
            }
            if (licenceRequest != null) {
                data["licence_url"] = licenceRequest.remoteName
            }
        }
        return (target as FirebaseSource).postBatch(arrayOf(request))
    }

    /**
     * Both documents are SET. hasText decides whether an avatar is uploaded, and an upload failure
     * or empty url returns code 107 with nothing written.
     */
    suspend fun createUserAccount(
        uid: String?,
        imagePath: String?,
        role: Int,
        nameAr: String?,
        nameEn: String?,
        loginMethod: Int,
        isMale: Boolean,
        phone: String?,
        countryCode: String?,
        email: String?,
        address: String?,
        birthDate: String?,
        isMarried: Boolean,
        numberOfKids: Int,
        weight: Float,
        height: Float,
        geneticDiseases: String?,
        continuousMedications: String?,
        continuousMedicationsUrls: ArrayList<String>?,
        surgicalHistory: String?,
        usesVaccines: Boolean,
        feedingType: Int,
        lactationType: Int,
        birthType: Int,
        job: String?,
        badHabits: List<Int>?,
        otherBadHabit: String?,
        note: String?
    ): Resource {
        val data = hashMapOf<String, Any?>(
            "name_ar" to nameAr,
            "name_en" to nameEn,
            "login_method" to loginMethod,
            "account_status" to 2,
            "gender" to (if (isMale) 1 else 2),
            "role" to role,
            "created_at" to FieldValue.serverTimestamp()
        )
        val profile = mapOf<String, Any?>(
            "phone" to phone,
            "country_code" to countryCode,
            "email" to email,
            "address" to address,
            "birth_date" to birthDate,
            "is_marred" to isMarried,
            "number_of_kids" to numberOfKids,
            "weight" to weight,
            "height" to height,
            "genetic_diseases" to geneticDiseases,
            "continuous_medications" to continuousMedications,
            "continuous_medications_urls" to continuousMedicationsUrls,
            "surgical_history" to surgicalHistory,
            "is_use_vaccines" to usesVaccines,
            "feading_type" to feedingType,
            "lactation_type" to lactationType,
            "birth_type" to birthType,
            "job" to job,
            "bad_habit" to badHabits,
            "other_bad_habit" to otherBadHabit,
            "note" to note
        )
        val accountRequest = FirestoreRequest("users/$uid", RefType.DOCUMENT, data, WriteType.SET)
        val profileRequest = FirestoreRequest("users/$uid/users_profile/my_account", RefType.DOCUMENT, profile, WriteType.SET)
        if (hasText(imagePath)) {
            val avatarRequest = FirestoreRequest(
                profileImagePath(uid),
                RefType.STORAGE,
                mapOf("upload" to imagePath, "mime_type" to "image/jpg"),
                WriteType.UPLOAD
            )
            val uploadResult = (target as FirebaseSource).uploadFiles(true, arrayOf(avatarRequest))
            if (!uploadResult.isSuccess() || isNullOrEmptyText(avatarRequest.remoteName)) {
                return Resource(Failure(RequestError(107, "some thing went wrong", null)))
            }
            data["avatar_url"] = avatarRequest.remoteName
        }
        return (target as FirebaseSource).postBatch(arrayOf(accountRequest, profileRequest))
    }

    fun getViewModel(modelClass: KClass<*>): ViewModel {
        val canonicalName = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // The same class always yields the same key, so repeated calls return the instance already
        // held for it.
        @Suppress("UNCHECKED_CAST")
        return (target as ViewModelProvider).get("androidx.lifecycle.ViewModelProvider.DefaultKey:$canonicalName", modelClass.java as Class<ViewModel>)
    }

    suspend fun getDoctor(uid: String?): Resource {
        val result = (target as FirebaseSource).getDocuments(
            "docs/$uid",
            RefType.DOCUMENT,
            null,
            arrayOf(EqualCondition("account_status", 2))
        )
        if (result.isSuccess()) {
            val document = result.getOrNull() as DocumentResult?
            if (document != null) {
                val snapshot = document.document
                if (snapshot != null) {
                    val user: User = parseUser(snapshot)
                    return Resource(user)
                }
            }
            // A successful read without a document or snapshot throws ParseException instead of
            // returning a failure.
            throw ParseException("parsing not handled", -1)
        }
        val error = result.error
        // A failure without an error becomes RequestError(-1, "").
        return Resource(Failure(error ?: RequestError(-1, "", null)))
    }

    suspend fun getUser(uid: String?): Resource {
        val result = (target as FirebaseSource).getDocuments("users/$uid", RefType.DOCUMENT, null, arrayOf())
        if (result.isSuccess()) {
            val document = result.getOrNull() as DocumentResult?
            if (document != null) {
                val snapshot = document.document
                if (snapshot != null) {
                    val user: User = parseUser(snapshot)
                    return Resource(user)
                }
            }
            // A successful read without a document or snapshot throws ParseException.
            throw ParseException("parsing not handled", -1)
        }
        val error = result.error
        return Resource(Failure(error ?: RequestError(-1, "", null)))
    }

    suspend fun getUserProfile(uid: String?): Resource {
        val result = (target as FirebaseSource).getDocuments(
            "users/$uid/users_profile/my_account",
            RefType.DOCUMENT,
            null,
            arrayOf()
        )
        val response: Resource
        if (result.isSuccess()) {
            val document = result.getOrNull() as DocumentResult?
            var profile: UserProfile? = null
            if (document != null) {
                val snapshot = document.document
                if (snapshot != null) {
                    profile = snapshot.toProfile()
                }
            }
            // Unlike getUser, a missing document gives success(null).
            response = Resource(profile)
        } else {
            val error = result.error
            response = Resource(Failure(error ?: RequestError(-1, "", null)))
        }
        return response
    }

    fun enqueueDownload(url: String, localFilePath: String?, tag: String, uniqueId: String, customId: String) {
        val info = getWorkInfo(customId)
        val state = info?.state?.let { it.ordinal + 1 } ?: 0
        // Download work is skipped only in states 3 and 6.
        if (state != 3 && state != 6) {
            val builder = OneTimeWorkRequest.Builder(DownloadWork::class.java)
            builder.addTag(tag)
            val pairs = arrayOf(
                "url" to url,
                "locale_file_path" to localFilePath,
                "custom_id" to customId
            )
            builder.setInputData(workDataOf(*pairs))
            val request = builder.build()
            val workManager = target as WorkManager
            workManager.enqueueUniqueWork(uniqueId, ExistingWorkPolicy.KEEP, request)
        }
    }

    fun getWorkInfo(uniqueId: String): WorkInfo? {
        val workManager = target as WorkManager
        val future = workManager.getWorkInfosForUniqueWork(uniqueId)
        // Blocks the calling thread until the query has run on the executor. Returns the first
        // info, or null when none exists.
        val infos = future.get()
        return infos.firstOrNull()
    }

    /**
     * The infos of the work tagged with tag, kept up to date while observed.
     */
    fun observeWorkByTag(tag: String): LiveData<List<WorkInfo>> {
        val workManager = target as WorkManager
        return workManager.getWorkInfosByTagLiveData(tag)
    }
}
