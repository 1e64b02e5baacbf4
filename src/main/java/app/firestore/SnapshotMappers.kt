package app.firestore

import app.consultation.model.Profile
import com.google.firebase.firestore.DocumentSnapshot

/**
 * The Kotlin callers' names for the Firestore mappers: extensions on DocumentSnapshot, in package
 * app.firestore. The mappers with a body in FirestoreMappersKt delegate to it.
 */

/** users/{uid}/users_profile/my_account: the patient's profile. */
fun DocumentSnapshot.toProfile(): Profile {
    fun text(key: String) = get(key)?.toString()
    fun number(key: String) = get(key) as? Number
    val badHabits = get("bad_habit") as? List<*>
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
        badHabits?.map { it.toString() },
        text("other_bad_habit"),
        text("note")
    )
}
