package app.firestore

import app.consultation.ChatRoom
import app.consultation.Comment
import app.consultation.ConsultationDetail
import app.consultation.ConsultationUi
import app.consultation.Discuss
import app.consultation.DiscussReply
import app.consultation.DoctorItem
import app.consultation.News
import app.consultation.TextMessage
import app.consultation.model.Article
import app.consultation.model.DoctorUi
import app.consultation.model.Medal
import app.consultation.model.PatientInfoUi
import app.consultation.model.PaymentAccount
import app.consultation.model.Profile
import app.consultation.model.RateUi
import app.consultation.model.UserModel
import app.consultation2.ChatUi
import app.messages.ConsultationDraft
import app.messages.MessageWithReceiver
import app.read.options.ViewUtils
import app.model2.NotificationHistory
import com.google.firebase.firestore.DocumentSnapshot
import com.solletor.tabibipatients.data.model.Clinic

/**
 * The Kotlin callers' names for the Firestore mappers: extensions on DocumentSnapshot, in package
 * app.firestore. The mappers with a body in FirestoreMappersKt delegate to it.
 */

/** users/{uid}/users_profile/my_account: the patient's profile. */
fun DocumentSnapshot.toProfile(): Profile {
    // Any non-null value becomes its toString, so a phone stored as the number 5 reads as "5";
    // only a missing field gives null.
    fun text(key: String) = get(key)?.toString()
    // Firestore returns whole numbers as Long and decimals as Double; casting to Number accepts
    // both, so a weight of 70 (Long) becomes 70.0f, while a string value gives null.
    fun number(key: String) = get(key) as? Number
    // The list is kept with elements of any type; a value that is not a list gives null.
    val badHabits = get("bad_habit") as? List<*>
    // Arguments are positional and must follow the Profile constructor's order; getBoolean gives
    // null only for a missing field, which becomes false, and throws when the field holds another
    // type.
    return Profile(
        id,
        getBoolean("is_marred") ?: false,
        text("phone"),
        text("country_code"),
        text("address"),
        text("birth_date"),
        text("job"),
        number("weight")?.toFloat(),
        number("height")?.toFloat(),
        number("feading_type")?.toInt(),
        number("lactation_type")?.toInt(),
        number("birth_type")?.toInt(),
        number("number_of_kids")?.toInt(),
        getBoolean("is_use_vaccines") ?: false,
        text("genetic_diseases"),
        text("continuous_medications"),
        text("surgical_history"),
        badHabits,
        text("other_bad_habit"),
        text("note")
    )
}

/** articles/{id}: the writer, the clinic, the text, the images, the views and the likes map. */
fun DocumentSnapshot.toArticle(): Article = Article(
    id,
    getString("user_id") ?: "",
    getString("user_name_ar") ?: "",
    getString("user_name_en") ?: "",
    getString("clinic_id") ?: "",
    getString("clinic_name_ar") ?: "",
    getString("clinic_name_en") ?: "",
    getString("title") ?: "",
    getString("body") ?: "",
    get("images") as? List<*>,
    (get("views_count") as? Number)?.toInt() ?: 0,
    ViewUtils.getDateValue(this, "created_at"),
    get("likes") as? Map<*, *>
)

/**
 * docs/{uid}: a doctor as the lists show one. The account fields (names, avatar, clinic,
 * experience, qualifications, address, clinic phone, medals) are read as toDoctorProfile reads
 * them; the counts, the rating, the top-doctor rank and the last app open time are added here.
 */
fun DocumentSnapshot.toDoctorUi(): DoctorUi {
    // A change to the shared account mapping changes what the doctor lists show, too.
    val account = FirestoreMappersKt.toDoctorProfile(this)
    // The count is read once because it feeds both the integer count and the string at the end:
    // 12L gives 12 and "12", a stored 12.0 gives 12 and "12.0", and a missing count gives 0 and
    // null.
    val consults = get("consults_count") as? Number
    return DoctorUi(
        id,
        account.nameAr,
        account.nameEn,
        account.avatar,
        consults?.toInt() ?: 0,
        (get("rate_count") as? Number)?.toFloat() ?: 0f,
        (get("rate_avg") as? Number)?.toFloat() ?: 0f,
        account.clinicAr,
        account.clinicEn,
        account.clinicId,
        account.experiness,
        account.qualification,
        account.address,
        account.clinicPhone,
        (get("ranking_top_doctor") as? Number)?.toInt(),
        account.medals?.let { ArrayList(it) },
        ViewUtils.getDateValue(this, "last_app_open_time"),
        consults?.toString()
    )
}

fun DocumentSnapshot.toAlertNotification(): NotificationHistory = FirestoreMappersKt.toAlertNotification(this)

fun DocumentSnapshot.toBankAccount(): PaymentAccount = FirestoreMappersKt.toBankAccount(this)

fun DocumentSnapshot.toChatMessage(): ChatUi = FirestoreMappersKt.toChatMessage(this)

/**
 * Uses the same mapping as toChatMessage, so both names give an identical ChatUi.
 */
fun DocumentSnapshot.toChatUi(): ChatUi = FirestoreMappersKt.toChatMessage(this)

fun DocumentSnapshot.toChatRoom(): ChatRoom = FirestoreMappersKt.toChatRoom(this)

fun DocumentSnapshot.toChatThread(): DoctorItem = FirestoreMappersKt.toChatThread(this)

fun DocumentSnapshot.toChildProfile(): PatientInfoUi = FirestoreMappersKt.toChildProfile(this)

/**
 * Uses the same mapping as toChildProfile.
 */
fun DocumentSnapshot.toPatientInfoUi(): PatientInfoUi = FirestoreMappersKt.toChildProfile(this)

fun DocumentSnapshot.toClinic(): Clinic = FirestoreMappersKt.toClinic(this)

fun DocumentSnapshot.toComment(): Discuss = FirestoreMappersKt.toComment(this)

/**
 * Uses the same mapping as toComment and gives a Discuss.
 */
fun DocumentSnapshot.toDiscuss(): Discuss = FirestoreMappersKt.toComment(this)

fun DocumentSnapshot.toConsultation(): ConsultationUi = FirestoreMappersKt.toConsultation(this)

fun DocumentSnapshot.toDoctorProfile(): UserModel = FirestoreMappersKt.toDoctorProfile(this)

fun DocumentSnapshot.toMedal(): Medal = FirestoreMappersKt.toMedal(this)

fun DocumentSnapshot.toMessageWithReceiver(): MessageWithReceiver = FirestoreMappersKt.toMessageWithReceiver(this)

fun DocumentSnapshot.toNote(): ConsultationDraft = FirestoreMappersKt.toNote(this)

/**
 * Maps through toCommentModel rather than toComment, so the result is a Comment, not a Discuss.
 */
fun DocumentSnapshot.toNotificationItem(): Comment = FirestoreMappersKt.toCommentModel(this)

fun DocumentSnapshot.toPatientRecord(): ConsultationDetail = FirestoreMappersKt.toPatientRecord(this)

fun DocumentSnapshot.toReview(): RateUi = FirestoreMappersKt.toReview(this)

/**
 * Maps through toDiscussReply.
 */
fun DocumentSnapshot.toSentMessage(): DiscussReply = FirestoreMappersKt.toDiscussReply(this)

fun DocumentSnapshot.toTextMessage(): TextMessage = FirestoreMappersKt.toTextMessage(this)

fun DocumentSnapshot.toTypedText(): News = FirestoreMappersKt.toTypedText(this)

/**
 * Uses the same mapping as toTypedText, so both names give a News.
 */
fun DocumentSnapshot.toNotificationModel(): News = FirestoreMappersKt.toTypedText(this)

/** The field's value when it is a string; null when it is missing or of another type. */
fun DocumentSnapshot.readStringField(field: String): String? = get(field) as? String
