/*
 * Queries the article repository once and builds two outputs from that one result. On success
 * only, it wraps each article in a ModelWrapper for _articlesLiveData. In every case, it builds a
 * state from the result and an error code.
 */
package app.tasks

import android.support.v4.media.session.a_2
import app.consultation.model.Article
import app.consultation.model.ModelWrapper
import app.consultation.model.SnapshotItem
import app.util.AppUtils
import com.solletor.tabibipatients.ui.vm.DoctorProfileVM

/** Loads the profile's article list and publishes it together with the load state. */
internal suspend inline fun DoctorProfileVM.loadDoctorProfileList(root: String, query: List<*>) {
    val articleList = articleRepository.queryArticles(10, root, null, query)
    val snapshotItem = articleList.getOrNull() as SnapshotItem?
    val errorCode = if ((snapshotItem?.data as List<*>?).isNullOrEmpty()) 110 else null
    // The error code is 110 whenever the data is null or empty, even on success: an empty page
    // maps to a state built with 110.
    if (articleList.isSuccess) {
        val selectedTab = ((articleList.getOrNull() as SnapshotItem?)?.data as List<Article>?)?.map {
            ModelWrapper(it)
        } ?: emptyList()
        a_2.H(_articlesLiveData, selectedTab)
    }
    // This runs after the list step whether the query succeeded or failed.
    a_2.H(_entriesState, AppUtils.mapResultToState(articleList, errorCode))
}
