package app.discussion

import android.support.v4.media.session.a_2
import android.util.Log
import app.auth.CloudDataSource
import app.injection.Result
import app.query.DefaultOperation
import app.query.DocResult
import app.query.QueryFilter
import app.query.Request
import app.query.TextFilters
import app.query.WriteOperation
import app.read.options.ViewUtils
import app.ui.util.UiHelpers

// The call shapes the repositories and actions of this package use over CloudDataSource and
// app.query.Request: Request built with named or fewer arguments, requests and filters passed as
// varargs, the Request fields read under other names, and the small string helpers they call.

/** A Request by the names the repositories give its parts; the operation defaults to update. */
fun Request(
    remotePath: String,
    mode: ViewUtils,
    data: Map<String, Any?>,
    operation: WriteOperation = DefaultOperation.update,
    pathRef: Function0<Any?>? = null,
    shouldDeleteFromCache: Boolean = false,
    saveSource: Boolean = false
): Request = Request(remotePath, mode, data, operation, pathRef, null, shouldDeleteFromCache || saveSource)

/** The same Request under the names the article and reserved-form actions use. */
fun Request(url: String, header: ViewUtils, body: Map<String, Any?>, entity: WriteOperation): Request =
    Request(url, header, body, entity, null, null, false)

/** The storage path an upload went to (uploadFiles sets it). */
val Request.url: String? get() = remoteName

/** The id of the document a batch wrote (postBatch sets it). */
val Request.documentId: String? get() = remotePath

suspend fun CloudDataSource.postBatch(vararg requests: Request?): Result<Any?> =
    postBatch(requests.filterNotNull().toTypedArray())

suspend fun CloudDataSource.postToCache(cache: Boolean, vararg requests: Request?): List<Result<Any?>> =
    postToCache(cache, arrayOf(*requests))

suspend fun CloudDataSource.uploadFiles(cache: Boolean, vararg requests: Request): Result<Any?> =
    uploadFiles(cache, arrayOf(*requests))

suspend fun CloudDataSource.getDocuments(
    path: String,
    option: ViewUtils?,
    sourceOption: a_2?,
    vararg queryFilters: QueryFilter
): Result<DocResult> = getDocuments(path, option, sourceOption, arrayOf(*queryFilters))

/** Reads one document, from the local cache when cache is true. */
suspend fun CloudDataSource.getDocument(path: String, option: ViewUtils, cache: Boolean): Result<DocResult> =
    getDocuments(path, option, if (cache) TextFilters.cache else TextFilters.DEFAULT, arrayOf())

internal fun String?.isMissing(): Boolean = UiHelpers.isEmptyOrNullString(this)

internal fun String?.isPresent(): Boolean = !UiHelpers.isEmptyOrNullString(this)

internal fun String?.or(default: String): String = this ?: default

internal fun isNullOrEmptyText(value: String?): Boolean = UiHelpers.isEmptyOrNullString(value)

internal fun orDefault(value: String?, default: String): String = UiHelpers.stringOrDefault(value, default)

/** The avatar every account has in Storage (as Article.avatarUrl builds it). */
internal fun String.defaultAvatar(): String = "users/$this/profile/avatar.jpg"

internal fun logDebug(message: String, tag: String) {
    Log.d(tag, message)
}

/** The CloudDataSource an accounts AppRepository (kind 9) holds. */
internal val app.repository.AppRepository.holder: CloudDataSource get() = target as CloudDataSource

/**
 * UserModel.copy by the names the account actions give: the fields passed change, every other
 * field is kept (copy$default takes a field from the source where its mask bit is set).
 */
internal fun app.consultation.model.UserModel.copy(
    accountStatus: Int? = null,
    blockedUsersArticles: List<String>? = null,
    blockedUsersDiscuss: List<String>? = null
): app.consultation.model.UserModel {
    var mask = -1
    if (accountStatus != null) mask = mask and (1 shl 6).inv()
    if (blockedUsersArticles != null) mask = mask and (1 shl 29).inv()
    if (blockedUsersDiscuss != null) mask = mask and (1 shl 30).inv()
    return app.consultation.model.UserModel.`copy$default`(
        this, null, null, null, 0, null, null, accountStatus ?: 0, 0,
        null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null,
        null, null, blockedUsersArticles?.let { ArrayList(it) }, blockedUsersDiscuss?.let { ArrayList(it) },
        null, null, mask, 1
    )
}
