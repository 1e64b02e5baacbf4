package app.repository

/* Left out: imports that only the wrapped members below use
import F6.p0_2
import P.K0_2
import P.Q_2
import V1.e_2
*/
import android.content.Context
import android.content.res.AssetManager
/* Left out: imports that only the wrapped members below use
import android.util.Log
import android.util.SparseArray
import android.view.View
import android.widget.TextView
*/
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
/* Left out: imports that only the wrapped members below use
import config.AppConfig
import consultation.Attachment
import consultation.Consultation
import consultation.ConsultationReport
import consultation.ConsultationRequest
import consultation.Invoice
import consultation.MedicalTest
import consultation.Message
import consultation.Prescription
import consultation.Review
import converters.parseUserSettings
import firebase.FirebaseSource
import firestore.DocumentResult
import firestore.EqualCondition
import firestore.FirestoreRequest
import firestore.RefType
import firestore.RequestError
import firestore.SortOrder
import firestore.WriteType
import h1.d_2
import helpers.hasText
import helpers.parseUserProfile
import helpers.profileImagePath
import i6.n_2
*/
import java.io.IOException
import java.io.InputStream
/* Left out: imports that only the wrapped members below use
import java.io.Serializable
*/
import java.lang.ref.WeakReference
import java.text.ParseException
/* Left out: imports that only the wrapped members below use
import java.util.Date
import java.util.Locale
import java.util.Objects
*/
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
/* Left out: imports that only the wrapped members below use
import java.util.regex.Pattern
import k8.f_2
import k8.g_2
*/
import kotlin.reflect.KClass

/** The results of this repository: a value, a Failure or an in-progress state. */
typealias Resource = app.injection.Result<Any?>

private typealias FirestoreRequest = Request

/** A request with no dynamic path, no download path and the online instance. */
private fun FirestoreRequest(path: String, type: RefType, data: Map<String, Any?>, operation: WriteOperation): Request {
    return Request(path, type, data, operation, null, null, false)
}
/* Left out: imports that only the wrapped members below use
import mappers.parseCountry
import models.AppNotification
import models.Complaint
import models.Country
import models.Doctor
import models.Feedback
import models.Page
import models.Specialty
import models.User
import models.UserProfile
import models.UserSettings
import parsers.parseAppConfig
import parsers.parseAppNotification
import parsers.parseArticle
import parsers.parseArticleCategory
import parsers.parseAttachment
import parsers.parseClinic
import parsers.parseComplaint
import parsers.parseConsultation
import parsers.parseConsultationReport
import parsers.parseConsultationRequest
import parsers.parseFeedback
import parsers.parseInvoice
import parsers.parseMedicalTest
import parsers.parseMessage
import parsers.parsePrescription
import parsers.parseReview
import parsers.parseSpecialty
import parsers.parseStatsEntry
import parsers.parseUser
import repositories.PageRepository
import repositories.StatsRepository
import result.Failure
import result.Resource
import retrofit2.HttpException
import stats.Stats
import stats.StatsEntry
import t.C_2
import t.F_2
import ui.PhoneFragment
import utils.isNotNullOrEmpty
import utils.isNullOrEmptyText
import utils.parseDoctor
import app.view.tree.G0_2
import app.view.tree.a0_2
import app.view.tree.w_2
import w1.u_2
import y2.j_2
*/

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

/* Left out: the page and stats repository roles; nothing constructs or calls them, and they need more than small mends (their repositories and models are in no file of this version)
    constructor(repo: StatsRepository) {
        kind = 14
        target = repo
    }

*/
    constructor(fb: FirebaseSource) {
        kind = 9
        target = fb
    }

    /** ProfileDoctorVM's holder: tasks.ProfileDoctorSync reads the doctor's consultations through it. */
    constructor(consultations: app.discussion.ConsultationRepository) {
        target = consultations
/* Left out: collection and cache internals of libraries (Compose scope map, Guava cache, LinkedHashSet) merged into this class by R8; no app caller
    /**
     * Kinds 2, 7 and 13 get their own container. Any other kind gets a SparseArray with initial
     * capacity 10.
*/
    constructor(kind: Int, marker: Byte) {
        this.kind = kind
        when (kind) {
            2 -> target = C_2<Any, Any?>()
            7 -> target = Y7.l_2(X7.d_2.i, TimeUnit.MINUTES)
            13 -> target = LinkedHashSet<U7.F_2>()
            else -> target = SparseArray<Any>(10)
        }
*/
    }

    constructor(layout: CoordinatorLayout, pager: ViewPager2) {
        kind = 11
        target = pager
    }

/* Left out: library internals merged into this class by R8; no app caller
    /**
     * The backing map is sized from size, e.g. size 30 gives 30 * 4 / 3 + 1 = 41.
*/
    constructor(size: Int) {
        kind = 0
        val cache = L2.g_2(1, false)
        cache.g = size
        cache.h_3 = a_2(size * 4 / 3 + 1, cache)
        target = cache
    }

*/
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

/* Left out: emoji2 EmojiCompat load-state internals; no app caller
    val readiness: K0_2<Boolean>
        get() {
            val instance = G1.l_2.a()
            val state: K0_2<Boolean>
            // When b() reports 1, the state is true at once. Otherwise it starts false and a
            // callback holding it is registered with the instance.
            if (instance.b() == 1) {
                state = S0.i(true)
            } else {
                val loaded = P.d_2.I(false, Q_2.k)
                instance.g(I1.c_2(loaded, this))
                state = loaded
            }
            return state
        }

*/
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
/* Left out: WorkManager internals; the WorkManager calls above serve them
            val dataBuilder = X1.k_2(2)
            for (pair in pairs) {
                // The builder takes the value first and the key second.
                dataBuilder.b(pair.second, pair.first)
            }
            (builder.h as j_2).e = dataBuilder.a()
*/
            val request = builder.build()
            val workManager = target as WorkManager
            workManager.enqueueUniqueWork(uniqueId, ExistingWorkPolicy.KEEP, request)
/* Left out: WorkManager internals; the WorkManager calls above serve them
            q2.e_2(workManager, uniqueId, listOf(request)).X()
*/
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
/* Left out: Material and CoordinatorLayout internals (swipe-dismiss, window insets) and a library logger merged into this class by R8; no app caller
        }
        return (target as FirebaseSource).write(accountRequest, profileRequest)
    }

    override fun a(view: View): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        // Returns true only when behavior.s(view) accepts the view.
        if (behavior.s(view)) {
            // A layoutDirection of 1 is right-to-left. The view slides left for direction 0 in RTL
            // or direction 1 in LTR, and right otherwise.
            val isRtl = view.layoutDirection == 1
            val direction = behavior.d
            a0_2.h(view, if (direction == 0 && isRtl || direction == 1 && !isRtl) -view.width else view.width)
            view.alpha = 0.0f
            val listener = behavior.b
            if (listener != null) {
                view.visibility = View.GONE
                listener.f.a(0)
            }
            return true
        }
        return false
    }

    override fun b(view: View, insets: G0_2): G0_2 {
        // Kind 25 handles a CoordinatorLayout. Every other kind is treated as an AppBarLayout.
        // Both branches return the insets they received.
        when (kind) {
            25 -> {
                val layout = target as CoordinatorLayout
                if (!Objects.equals(layout.s, insets)) {
                    layout.s = insets
                    val hasTopInset = insets.d() > 0
                    layout.t = hasTopInset
                    // Drawing stays enabled while there is a top inset or a background.
                    layout.setWillNotDraw(!hasTopInset && layout.background == null)
                    val impl = insets.a
                    if (!impl.n()) {
                        val childCount = layout.childCount
                        for (i in 0 until childCount) {
                            val child = layout.getChildAt(i)
                            if (child.fitsSystemWindows && (child.layoutParams as d_2).a != null && impl.n()) {
                                break
                            }
                        }
                    }
                    layout.requestLayout()
                }
                return insets
            }
            else -> {
                val appBar = target as AppBarLayout
                // Insets are kept only for an app bar that fits system windows. Otherwise null is
                // stored.
                val newInsets = if (appBar.fitsSystemWindows) insets else null
                if (!Objects.equals(appBar.l, newInsets)) {
                    appBar.l = newInsets
                    appBar.setWillNotDraw(!(appBar.t != null && appBar.topInset > 0))
                    appBar.requestLayout()
                }
                return insets
            }
        }
    }

    override fun c(code: Int, data: Serializable?) {
        val message = when (code) {
            1 -> "RESULT_INSTALL_SUCCESS"
            2 -> "RESULT_ALREADY_INSTALLED"
            3 -> "RESULT_UNSUPPORTED_ART_VERSION"
            4 -> "RESULT_NOT_WRITABLE"
            5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
            6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
            7 -> "RESULT_IO_EXCEPTION"
            8 -> "RESULT_PARSE_EXCEPTION"
            10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
            11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
            else -> ""
        }
        // Codes 6, 7 and 8 are logged as errors, with data as the throwable. data must then be a
        // Throwable or null. Code 9 and unknown codes log an empty message.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message)
        } else {
            Log.e("ProfileInstaller", message, data as Throwable?)
*/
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

/* Left out: collection and cache internals of libraries (Compose scope map, Guava cache, LinkedHashSet) merged into this class by R8; no app caller
    /**
     * Each key maps to either one scope or an F_2 set of scopes. The first scope is stored bare.
     * Adding the same instance again (===) keeps it bare. A second, distinct scope replaces the
     * value with a set holding both.
*/
    fun add(key: Any, scope: Any) {
        val map = target as C_2<Any, Any?>
        val index = map.d(key)
        val isNew = index < 0
        val existing = if (isNew) null else map.c[index]
        var value: Any? = scope
        if (existing != null) {
            if (existing is F_2<*>) {
                (existing as F_2<Any>).a(scope)
                value = existing
            } else if (existing !== scope) {
                val set = F_2<Any>()
                set.a(existing)
                set.a(scope)
                value = set
            } else {
                value = existing
            }
        }
        if (isNew) {
            // A negative index means the key is absent and encodes the insertion slot as its
            // inverse, e.g. -4 gives slot 3.
            val insertIndex = index.inv()
            map.b[insertIndex] = key
            map.c[insertIndex] = value
        } else {
            map.c[index] = value
        }
    }

    /**
     * Synchronized on this repository so concurrent removals don't corrupt the set.
     */
    @Synchronized
    fun removeRoute(route: U7.F_2) {
        (target as LinkedHashSet<U7.F_2>).remove(route)
    }

*/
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
/* Left out: the page and stats repository roles; nothing constructs or calls them, and they need more than small mends (their repositories and models are in no file of this version)
    }

    suspend fun loadList(): Resource {
        // Returns the page items when present. Otherwise it returns the raw result value, which
        // may be a failure or null.
        val result = (target as PageRepository).getPage(null, null, 0, null, true, false) as Resource
        val page = result.getOrNull() as Page?
        if (page != null) {
            val items = page.items
            if (items != null) {
                return Resource(items)
            }
        }
        return Resource(result.value)
    }

    override fun k() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
    }

    suspend fun loadTotals(uid: String?): Resource {
        val items = ArrayList<Stats>()
        var lastDocument: DocumentSnapshot? = null
        val from: Date? = null
        val to: Date? = null
        // Pages through all entries before summing them.
        do {
            // Fetches 200 entries per page, newest first, and continues while the page reports a
            // last document.
            val result = (target as StatsRepository).getStatsPage(
                200,
                lastDocument,
                null,
                uid,
                from,
                to,
                SortOrder.DESCENDING
            ) as Resource
            val page = result.getOrNull() as Page?
            lastDocument = page?.lastDocument
            result.onSuccess { data ->
                ((data as Page?)?.items as List<Stats>?)?.let { items.addAll(it) }
            }
            val value = result.value
            // A failed page returns that failure and discards the entries collected so far.
            if (value is Failure) {
                return Resource(value)
            }
        } while (lastDocument != null)
        // Sums each counter across all pages, e.g. totals of 3 and 5 give 8.
        val total = items.sumOf { it.total }
        val active = items.sumOf { it.active }
        val completed = items.sumOf { it.completed }
        val cancelled = items.sumOf { it.cancelled }
        return Resource(Stats(total, active, completed, cancelled))
    }

    override fun m(call: k8.c_2<Any?>, t: Throwable) {
        h.q_2.s(target as g_2<*>, t)
*/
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
                // A missing document is no doctor: the splash's parallel lookup then takes users/<uid>.
                if (snapshot != null && !snapshot.exists()) return Resource(null)
                if (snapshot != null) {
/* Left out: branches that never run (the model class is fixed above) and whose parsers are in no file of this version
                    val modelClass: KClass<*> = User::class
                    // modelClass is fixed to User::class, so only the parseUser branch runs.
                    val user: User = when (modelClass) {
                        AppConfig::class -> parseAppConfig(snapshot) as User
                        Consultation::class -> parseConsultation(snapshot) as User
                        Message::class -> parseMessage(snapshot) as User
                        Article::class -> parseArticle(snapshot) as User
                        Review::class -> parseReview(snapshot) as User
                        ConsultationRequest::class -> parseConsultationRequest(snapshot) as User
                        ConsultationReport::class -> parseConsultationReport(snapshot) as User
                        Doctor::class -> parseDoctor(snapshot) as User
                        Country::class -> parseCountry(snapshot) as User
                        Clinic::class -> parseClinic(snapshot) as User
                        UserProfile::class -> parseUserProfile(snapshot) as User
                        UserSettings::class -> parseUserSettings(snapshot) as User
*/
                    val user: User = parseUser(snapshot)
/* Left out: branches that never run (the model class is fixed above) and whose parsers are in no file of this version
                        AppNotification::class -> parseAppNotification(snapshot) as User
                        Prescription::class -> parsePrescription(snapshot) as User
                        MedicalTest::class -> parseMedicalTest(snapshot) as User
                        ArticleCategory::class -> parseArticleCategory(snapshot) as User
                        Specialty::class -> parseSpecialty(snapshot) as User
                        Attachment::class -> parseAttachment(snapshot) as User
                        StatsEntry::class -> parseStatsEntry(snapshot) as User
                        Invoice::class -> parseInvoice(snapshot) as User
                        Feedback::class -> parseFeedback(snapshot) as User
                        Complaint::class -> parseComplaint(snapshot) as User
                        else -> throw IllegalStateException(
                            User::class.java.simpleName + " class not supported in parsing yet."
                        )
                    }
*/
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

/* Left out: a library's regex cache internals; no app caller
    fun getPattern(regex: String): Pattern {
        val cache = target as L2.g_2
        // Only the lookup holds the lock. Two threads may both compile a missing regex and both
        // store it. An invalid regex throws PatternSyntaxException, and nothing is cached.
        val cached = synchronized(cache) {
            (cache.h_3 as a_2).get(regex)
        }
        var pattern = cached as Pattern?
        if (pattern == null) {
            pattern = Pattern.compile(regex)
            (target as L2.g_2).l(regex, pattern)
        }
        return pattern!!
    }

    override fun q(call: k8.c_2<Any?>, response: k8.M<Any?>) {
        val successful = response.a.d()
        val continuation = target as g_2<*>
        // A successful response resumes the continuation with the body. Any other response resumes
        // it with an HttpException.
        if (successful) {
            h.q_2.r(continuation, response.b)
        } else {
            h.q_2.u(continuation, HttpException(response))
        }
    }

*/
    suspend fun getUser(uid: String?): Resource {
        val result = (target as FirebaseSource).getDocuments("users/$uid", RefType.DOCUMENT, null, arrayOf())
        if (result.isSuccess()) {
            val document = result.getOrNull() as DocumentResult?
            if (document != null) {
                val snapshot = document.document
                // A missing document is no user: the splash's parallel lookup then takes docs/<uid>.
                if (snapshot != null && !snapshot.exists()) return Resource(null)
                if (snapshot != null) {
/* Left out: branches that never run (the model class is fixed above) and whose parsers are in no file of this version
                    val modelClass: KClass<*> = User::class
                    val user: User = when (modelClass) {
                        AppConfig::class -> parseAppConfig(snapshot) as User
                        Consultation::class -> parseConsultation(snapshot) as User
                        Message::class -> parseMessage(snapshot) as User
                        Article::class -> parseArticle(snapshot) as User
                        Review::class -> parseReview(snapshot) as User
                        ConsultationRequest::class -> parseConsultationRequest(snapshot) as User
                        ConsultationReport::class -> parseConsultationReport(snapshot) as User
                        Doctor::class -> parseDoctor(snapshot) as User
                        Country::class -> parseCountry(snapshot) as User
                        Clinic::class -> parseClinic(snapshot) as User
                        UserProfile::class -> parseUserProfile(snapshot) as User
                        UserSettings::class -> parseUserSettings(snapshot) as User
*/
                    val user: User = parseUser(snapshot)
/* Left out: branches that never run (the model class is fixed above) and whose parsers are in no file of this version
                        AppNotification::class -> parseAppNotification(snapshot) as User
                        Prescription::class -> parsePrescription(snapshot) as User
                        MedicalTest::class -> parseMedicalTest(snapshot) as User
                        ArticleCategory::class -> parseArticleCategory(snapshot) as User
                        Specialty::class -> parseSpecialty(snapshot) as User
                        Attachment::class -> parseAttachment(snapshot) as User
                        StatsEntry::class -> parseStatsEntry(snapshot) as User
                        Invoice::class -> parseInvoice(snapshot) as User
                        Feedback::class -> parseFeedback(snapshot) as User
                        Complaint::class -> parseComplaint(snapshot) as User
                        else -> throw IllegalStateException(
                            User::class.java.simpleName + " class not supported in parsing yet."
                        )
                    }
*/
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
/* Left out: branches that never run (the model class is fixed above) and whose parsers are in no file of this version
                    val modelClass: KClass<*> = UserProfile::class
                    profile = when (modelClass) {
                        AppConfig::class -> parseAppConfig(snapshot) as UserProfile
                        Consultation::class -> parseConsultation(snapshot) as UserProfile
                        Message::class -> parseMessage(snapshot) as UserProfile
                        Article::class -> parseArticle(snapshot) as UserProfile
                        Review::class -> parseReview(snapshot) as UserProfile
                        ConsultationRequest::class -> parseConsultationRequest(snapshot) as UserProfile
                        ConsultationReport::class -> parseConsultationReport(snapshot) as UserProfile
                        Doctor::class -> parseDoctor(snapshot) as UserProfile
                        Country::class -> parseCountry(snapshot) as UserProfile
                        Clinic::class -> parseClinic(snapshot) as UserProfile
                        UserProfile::class -> parseUserProfile(snapshot)
                        UserSettings::class -> parseUserSettings(snapshot) as UserProfile
                        User::class -> parseUser(snapshot) as UserProfile
                        AppNotification::class -> parseAppNotification(snapshot) as UserProfile
                        Prescription::class -> parsePrescription(snapshot) as UserProfile
                        MedicalTest::class -> parseMedicalTest(snapshot) as UserProfile
                        ArticleCategory::class -> parseArticleCategory(snapshot) as UserProfile
                        Specialty::class -> parseSpecialty(snapshot) as UserProfile
                        Attachment::class -> parseAttachment(snapshot) as UserProfile
                        StatsEntry::class -> parseStatsEntry(snapshot) as UserProfile
                        Invoice::class -> parseInvoice(snapshot) as UserProfile
                        Feedback::class -> parseFeedback(snapshot) as UserProfile
                        Complaint::class -> parseComplaint(snapshot) as UserProfile
                        else -> throw IllegalStateException(
                            UserProfile::class.java.simpleName + " class not supported in parsing yet."
                        )
                    }
*/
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

/* Left out: androidx.paging internals; the served paging library has them, no app caller
    /**
     * resultType 0 loads the first page, 1 appends, and 2 prepends. Any other value throws. An
     * invalid result sets the n flag, and from then on every later result is ignored.
*/
    fun onPageResult(resultType: Int, pageResult: U1.h_2<Any>) {
        val isInvalid = pageResult === U1.h_2.c
        val pagedList = target as U1.e_2<Any, Any>
        if (isInvalid) {
            pagedList.n.set(true)
            return
        }
        if (pagedList.n.get()) {
            return
        }
        val storage = pagedList.i
        val page = pageResult.a
        if (resultType == 0) {
            storage.f = 0
            val pages = storage.g
            pages.clear()
            pages.add(page)
            storage.h = 0
            storage.i = 0
            storage.j = page.size
            storage.k = page.size
            storage.l = 0
            storage.m = 0
            // The first load replaces all pages with this one page, so its size becomes both the
            // item count (j) and the uniform page size (k).
            pagedList.p(0, storage.size)
            if (pagedList.j == -1) {
                // Positions the list in the middle of the first page when no position is set yet,
                // e.g. a 20-item page gives 10.
                pagedList.j = page.size / 2
            }
        } else if (resultType == 1) {
            // Appends the page at the end.
            val size = page.size
            if (size == 0) {
                // An empty append changes no items and only updates s.
                pagedList.s = 2
            } else {
                val pages = storage.g
                if (storage.k > 0) {
                    val lastSize = (pages[pages.size - 1] as List<*>).size
                    val pageSize = storage.k
                    // k stays a uniform page size only while every page matches it. With k = 20,
                    // appending 15 after a full page keeps k at 20. The next append then sees a
                    // last page of 15 and sets k to -1.
                    if (lastSize != pageSize || size > pageSize) {
                        storage.k = -1
                    }
                }
                pages.add(page)
                storage.j += size
                // Trailing placeholders (h) are filled before new items are inserted, e.g. h = 5
                // and a 20-item page give 5 changed and 15 inserted.
                val changed = Math.min(storage.h, size)
                val inserted = size - changed
                if (changed != 0) {
                    storage.h -= changed
                }
                storage.m += size
                // The start of the new page, that is, the old end of the loaded items.
                val position = storage.f + storage.j - size
                pagedList.u = pagedList.u - changed - inserted
                val remaining = pagedList.u
                pagedList.s = 0
                if (remaining > 0) {
                    pagedList.r()
                }
                pagedList.o(position, changed)
                pagedList.p(position + changed, inserted)
            }
        } else {
            if (resultType != 2) {
                throw IllegalArgumentException("unexpected resultType $resultType")
            }
            // Prepends the page at the start.
            val size = page.size
            if (size == 0) {
                pagedList.r = 2
            } else {
                val pageSize = storage.k
                val pages = storage.g
                if (pageSize > 0 && size != pageSize) {
                    // A single-page list can adopt a larger prepended page as the new uniform
                    // size. Any other size mismatch sets k to -1.
                    if (pages.size == 1 && size > storage.k) {
                        storage.k = size
                    } else {
                        storage.k = -1
                    }
                }
                pages.add(0, page)
                storage.j += size
                // Leading placeholders (f) are consumed first, e.g. f = 5 and a 20-item page give
                // 5 changed and 15 inserted at the front.
                val changed = Math.min(storage.f, size)
                val inserted = size - changed
                if (changed != 0) {
                    storage.f -= changed
                }
                storage.i -= inserted
                storage.l += size
                val leading = storage.f
                pagedList.t = pagedList.t - changed - inserted
                val remaining = pagedList.t
                pagedList.r = 0
                if (remaining > 0) {
                    pagedList.s()
                }
                pagedList.o(leading, changed)
                pagedList.p(0, inserted)
                // Items inserted at the front shift every stored position by the inserted count.
                pagedList.j += inserted
                pagedList.l += inserted
                pagedList.m += inserted
            }
        }
    }

    /**
     * Returns true only when scope was actually removed. A key whose set becomes empty is deleted,
     * so no key is left holding an empty set.
     */
    fun remove(key: Any, scope: Any): Boolean {
        val map = target as C_2<Any, Any?>
        val value = map.e(key) ?: return false
        if (value is F_2<*>) {
            val set = value as F_2<Any>
            val removed = set.j(scope)
            if (removed && set.g()) {
                map.g(key)
            }
            return removed
        }
        var removed = false
        if (value == scope) {
            map.g(key)
            removed = true
        }
        return removed
    }

    /**
     * Removes scope from every key it was added under. Keys left with no scope are deleted in the
     * same pass.
     */
    fun removeScope(scope: Any) {
        val map = target as C_2<Any, Any?>
        val metadata = map.a
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var i = 0
            while (true) {
                var slot = metadata[i]
                // Skips groups whose slots are all empty or deleted.
                if ((slot.inv() shl 7) and slot and -0x7f7f7f7f7f7f7f80L != -0x7f7f7f7f7f7f7f80L) {
                    // The last group is handled as 7 slots instead of 8: for i below lastIndex, (i
                    // - lastIndex).inv() is non-negative, so ushr 31 gives 0 and count is 8. At i
                    // == lastIndex it is (0).inv() = -1, which gives 1 and count 7. The count != 8
                    // check below then ends the scan after that group.
                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                    for (j in 0 until count) {
                        // Each byte of the group word describes one slot, and a byte below 128
                        // (high bit clear) marks a filled slot. Shifting right by 8 after each
                        // slot brings the next byte into the low position.
                        if ((slot and 0xffL) < 128L) {
                            // Eight slots per word, so group 2 slot 5 is entry 21.
                            val index = (i shl 3) + j
                            val value = map.c[index]
                            val shouldRemove: Boolean
                            if (value is F_2<*>) {
                                val set = value as F_2<Any>
                                // Removes scope from the set, whether or not it was there. An
                                // empty set then drops the whole key, even if it was already empty
                                // before this call.
                                set.j(scope)
                                shouldRemove = set.g()
                            } else {
                                // Single values are matched by identity here, while remove()
                                // compares them with ==.
                                shouldRemove = value === scope
                            }
                            if (shouldRemove) {
                                map.h(index)
                            }
                        }
                        slot = slot shr 8
                    }
                    if (count != 8) {
                        return
                    }
                }
                if (i == lastIndex) {
                    return
                }
                i++
            }
        }
    }

    override fun w() {
        val fragment = target as PhoneFragment
        // Any exception while reading the picker or binding is swallowed and leaves the text
        // unchanged.
        runCatching {
            if (isNotNullOrEmpty(fragment.countryPicker?.selectedCountryCode)) {
                val codeView: TextView = fragment.binding.countryCodeText
                codeView.text = "+" + fragment.countryPicker?.selectedCountryCode
            }
        }
    }

*/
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
/* Left out: WorkManager internals; the WorkManager calls above serve them
            val dataBuilder = X1.k_2(2)
            for (pair in pairs) {
                dataBuilder.b(pair.second, pair.first)
            }
            (builder.h as j_2).e = dataBuilder.a()
*/
            val request = builder.build()
            val workManager = target as WorkManager
            workManager.enqueueUniqueWork(uniqueId, ExistingWorkPolicy.KEEP, request)
/* Left out: WorkManager internals; the WorkManager calls above serve them
            q2.e_2(workManager, uniqueId, listOf(request)).X()
*/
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

    /** The work under a tag (DetailConsultationVM.workQueue's name for getWorkInfosByTag). */
    fun byTag(tag: String): LiveData<List<WorkInfo>> = getWorkInfosByTag(tag)

    /**
     * The infos of the work tagged with tag, kept up to date while observed.
     */
    fun getWorkInfosByTag(tag: String): LiveData<List<WorkInfo>> {
        val workManager = target as WorkManager
        return workManager.getWorkInfosByTagLiveData(tag)
/* Left out: WorkManager internals; the WorkManager calls above serve them
        val dao = workManager.i_2.n()
        val query = X1.n_2.d(
            1,
            "SELECT id, state, output, run_attempt_count FROM workspec WHERE id IN (SELECT work_spec_id FROM worktag WHERE tag=?)"
        )
        // Binds tag to the first placeholder, since SQLite parameters are numbered from 1.
        query.k(1, tag)
        val database = dao.g as WorkDatabase_Impl
        val tableNames = arrayOf("WorkTag", "WorkProgress", "workspec", "worktag")
        val callable = R2.f_2(1, dao, query)
        val tracker = database.e
        val resolvedNames = tracker.b(tableNames)
        for (name in resolvedNames) {
            // Names are lowercased with Locale.US so the check doesn't depend on the device
            // locale. An unknown table throws IllegalArgumentException.
            if (!tracker.a.containsKey(name.lowercase(Locale.US))) {
                throw IllegalArgumentException("There is no table with name $name")
            }
        }
        val container = tracker.i
        val liveData = X1.q_2(container.h as WorkDatabase_Impl, container, callable, resolvedNames)
        val mapper = j_2.s
        val taskExecutor = workManager.j
        val lock = Any()
        val result = T_2<Any?>()
        // Results are mapped with j_2.s on the task executor, and the lock serialises the updates
        // to result.
        result.l(liveData, z2.e_2(taskExecutor, lock, mapper, result))
        return result
*/
    }
}
