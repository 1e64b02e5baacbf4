/*
 * Carries women's health fields for Gson: a pregnancy value, a week count, three KeyValue lists
 * and a contraceptive choice, all nullable; @Keep stops code shrinking from renaming them.
 */
package com.solletor.tabibipatients.ui.model

import com.google.gson.annotations.SerializedName

import androidx.annotation.Keep

import app.consultation.model.KeyValue

@Keep
data class WomenSection(
    val is_pregnancy_value: Int?,
    val pregnancy_weeks: Int?,
    @field:SerializedName("pregnancy_symptoms") val pregnancy_symptoms: List<KeyValue>?,
    @field:SerializedName("high_risk_reasons") val high_risk_reasons: List<KeyValue>?,
    @field:SerializedName("menstrual_issues") val menstrual_issues: List<KeyValue>?,
    val contraceptive_method: KeyValue?
)
