/*
 * Holds one clinic's bilingual names, image reference, optional sort position and rating, and a
 * consultation count that never reads below zero.
 */
package com.solletor.tabibipatients.data.model

data class Clinic(
    val id: String,
    val nameAr: String,
    val nameEn: String,
    val imageRef: Int,
    private val consultationCount_: Int = 0,
    var sortId: Int? = null,
    val rate: Float? = null
) {
    val consultationCount: Int
        get() = maxOf(consultationCount_, 0)
}
