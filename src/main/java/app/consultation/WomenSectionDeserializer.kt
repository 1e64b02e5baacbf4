/*
 * Builds a WomenSection from JSON in two passes: a fresh Gson first reads the whole object, then
 * three list fields are read again with explicit type tokens and copied over the first result.
 */
package app.consultation

import com.solletor.tabibipatients.ui.model.WomenSection
import com.google.gson.Gson
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.reflect.TypeToken
import java.lang.reflect.Type

class WomenSectionDeserializer : JsonDeserializer<WomenSection> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): WomenSection {
        // A new Gson has no custom adapters registered, so this call cannot loop back into this
        // deserializer. A JSON null returns null here, and the !! then throws.
        val s = Gson().fromJson(json, TypeToken.get(WomenSection::class.java))

        // A key missing from the object makes get() return null, so that field becomes null in the
        // copy.
        return s!!.copy(
            pregnancy_symptoms = Gson().fromJson(
                json.asJsonObject.get("pregnancy_symptoms"),
                PregnancySymptomsTypeToken().type),
            high_risk_reasons = Gson().fromJson(
                json.asJsonObject.get("high_risk_reasons"),
                HighRiskReasonsTypeToken().type),
            menstrual_issues = Gson().fromJson(
                json.asJsonObject.get("menstrual_issues"), MenstrualIssuesTypeToken().type)
        )
    }
}
