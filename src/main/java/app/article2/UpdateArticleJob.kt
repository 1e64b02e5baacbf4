package app.article2

import app.consultation.Attachment
import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.Request
import com.solletor.tabibipatients.uidoctor.vm.ArticleUpdateVM

/**
 * Writes the edited fields onto articles/{id} and posts the result's state to the view model's
 * updateState. The attachments keep their urls (already uploaded) as the article's images.
 */
suspend fun updateArticleJob(
    vm: ArticleUpdateVM, articleId: String, userId: String, nameAr: String, nameEn: String,
    clinicId: String, clinicAr: String, clinicEn: String, title: String, text: String,
    media: ArrayList<Attachment>?
) {
    val body = hashMapOf<String, Any?>(
        "user_id" to userId, "user_name_ar" to nameAr, "user_name_en" to nameEn,
        "clinic_id" to clinicId, "clinic_name_ar" to clinicAr, "clinic_name_en" to clinicEn,
        "title" to title, "body" to text, "images" to (media ?: arrayListOf()).map { it.url }
    )
    val request = app.discussion.Request(url = "articles/$articleId", body = body, header = ConstantKind.second, entity = DefaultOperation.update)
    // The screen's state (BindingStateHandler 7): a done save closes it, a failure shows its message.
    vm.updateState.postValue(app.util.AppUtils.mapResultToState(vm.articleRepo2.network.postBatch(arrayOf(request)), null))
}
