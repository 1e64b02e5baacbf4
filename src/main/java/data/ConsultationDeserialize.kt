package data

import app.consultation.ConsultationUi
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import java.lang.reflect.Type

/**
 * The consultation an opener passes as JSON (ConsultFragment's coc_mod, UiHelpers.toJsonString of
 * the list's ConsultationUi), read back with a plain Gson, which has no adapter registered for
 * ConsultationUi and so does not call back into this deserializer.
 */
class ConsultationDeserialize : JsonDeserializer<ConsultationUi> {
    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): ConsultationUi =
        Gson().fromJson(json, ConsultationUi::class.java)
}
