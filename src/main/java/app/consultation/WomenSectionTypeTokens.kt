package app.consultation

import app.consultation.model.KeyValue
import com.google.gson.reflect.TypeToken

// The list types that WomenSectionDeserializer parses the women's section's three lists with.
class PregnancySymptomsTypeToken : TypeToken<List<KeyValue>>()

class HighRiskReasonsTypeToken : TypeToken<List<KeyValue>>()

class MenstrualIssuesTypeToken : TypeToken<List<KeyValue>>()
