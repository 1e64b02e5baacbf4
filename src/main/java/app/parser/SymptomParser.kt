/*
 * Turns one Firestore symptom document into an AttachmentItem holding the document id and an
 * ArticleAuthor built from its name, duration and category fields.
 */
package app.parser

import app.consultation.ArticleAuthor
import app.consultation.model.AttachmentItem
import app.consultation.model.DurationUi
import app.ui.util.UiHelpers
import com.google.firebase.firestore.DocumentSnapshot

/** symptoms/{id}/symptoms/{symptom}: one symptom a patient can pick (as AppUtils.toDoctorItem reads it). */
fun DocumentSnapshot.toSentMessage(): AttachmentItem {
    // A missing or non-string field becomes null through the safe cast and reaches stringOrDefault
    // with an empty-string fallback.
    fun text(key: String) = UiHelpers.stringOrDefault(get(key) as? String, "")
    // The three since fields are grouped into one DurationUi inside the author.
    return AttachmentItem(
        id,
        ArticleAuthor(text("name_ar"), text("name_en"), DurationUi(text("since_id"), text("since_ar"), text("since_en")), text("cat_id"), text("sub_cat_id"))
    )
}
