/*
 * Reads and writes Firestore data through the CloudDataSource and wraps results in Result values.
 * Clinics and top doctors come from live listeners turned into Flows, and clinics are kept in
 * memory after they load. The other reads are one-shot fetches that map documents to UI models.
 * Failures carry the source's error, or a fallback QueryError with code -1 when none is available.
 * Paged fetches return the last document so the caller can pass it back as the cursor for the next
 * page.
 */
package app.discussion

import app.auth.CloudDataSource
import app.consultation.News
import app.consultation.model.DoctorUi
import app.consultation.model.PaymentAccount
import app.consultation.model.RateUi
import app.firestore.readStringField
import app.firestore.toBankAccount
import app.firestore.toClinic
import app.firestore.toDoctorUi
import app.firestore.toNotificationModel
import app.firestore.toReview
import app.injection.FailureResult
import app.injection.Result
import app.query.EqualQuery
import app.query.InQuery
import app.query.LimitQuery
import app.query.TextFilters as ListenMode
import app.query.OrderByQuery
import app.query.ConstantKind as PathType
import app.query.ErrorModel as QueryError
import app.query.Request
import app.query.StartAfterQuery
import app.consultation.model.SnapshotItem
import app.result.successResult
import com.solletor.tabibipatients.data.model.Clinic
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class DataRepository(val network: CloudDataSource) {
    /**
     * Null until the clinics listener first succeeds, then overwritten on each emission. While it
     * holds a non-empty list, observeClinics never opens a listener, so later Firestore changes
     * are not seen.
     */
    var cachedClinics: List<Clinic>? = null

    fun observeClinics(): Flow<Result<SnapshotItem>> {
        val clinics = cachedClinics
        // An empty list counts as not cached, so an empty load opens the listener again on the
        // next call.
        if (clinics != null && clinics.isNotEmpty()) {
            // Clinics were already loaded once, serve them from memory
            return flow {
                emit(successResult(cachedClinics.orEmpty()) as Result<SnapshotItem>)
            }
        } else {
            // Listens to the clinics collection, filtered to dep_status == 1.
            return network.watchDocument(
                "clinics",
                PathType.COLLECTION,
                ListenMode.DEFAULT,
                EqualQuery("dep_status", 1)
            ).map { result ->
                // A failure is passed on with its error; the clinics come in their sort_id order.
                if (!result.isSuccess()) return@map Result<SnapshotItem>(result.value)
                // Null documents are dropped before mapping, and the sort is ascending. For
                // example, sortIds 3, 1, 2 become 1, 2, 3.
                val loaded = result.getOrNull()?.documents?.filterNotNull()
                    ?.map { document -> document.toClinic() }.orEmpty().sortedBy { it.sortId }
                // Stored on every successful emission, so the cache follows the listener for as
                // long as this Flow is collected.
                cachedClinics = loaded
                successResult(loaded) as Result<SnapshotItem>
            }
        }
    }

    /**
     * Live list of at most 25 doctors with account_status 2, ordered ascending by
     * ranking_top_doctor. Nothing is cached here.
     */
    fun observeTopDoctors(): Flow<Result<SnapshotItem>> = network.watchDocument(
        "docs",
        PathType.COLLECTION,
        ListenMode.online,
        EqualQuery("account_status", 2),
        OrderByQuery("ranking_top_doctor", Query.Direction.ASCENDING),
        LimitQuery(25)
    ).map { result ->
        if (!result.isSuccess()) return@map Result<SnapshotItem>(result.value)
        successResult(result.getOrNull()?.documents?.filterNotNull()
            ?.map { document -> document.toDoctorUi() }.orEmpty()) as Result<SnapshotItem>
    }

    /**
     * Writes a server-assigned timestamp to last_app_open_time on docs/{doctorId} through
     * postBatch. ignoreValue turns the result into a Result of Unit.
     */
    suspend fun updateLastAppOpenTime(doctorId: String): Result<Unit> {
        return network.postBatch(
            Request(
                "docs/$doctorId",
                PathType.DOCUMENT,
                mapOf(
                    "last_app_open_time" to FieldValue.serverTimestamp()
                )
            )
        ).ignoreValue()
    }

    suspend fun fetchDocInfo(docId: String): Result<SnapshotItem> {
        val result = network.getDocuments("docs/$docId", PathType.DOCUMENT, null)
        val doctor = result.getOrNull()?.document?.toDoctorUi()
        // Both conditions are required, so a read that succeeds but has no document mappable to a
        // doctor still becomes a failure.
        if (result.value !is FailureResult && doctor != null) {
            return successResult(doctor) as Result<SnapshotItem>
        }
        // When the source reported no error, the fallback QueryError(-1, "", null) is used.
        return Result(FailureResult(result.getError() ?: QueryError(-1, "", null)))
    }

    /**
     * Each optional filter is switched off by passing a null field name. For example, clinicId ""
     * with isAdmin false and sortByActivity false leaves only account_status == 2, the cursor and
     * the limit of 10.
     */
    suspend fun fetchDoctorsPage(
        cursor: DocumentSnapshot? = null, limit: Int = 10, clinicId: String? = null,
        isAdmin: Boolean, sortByActivity: Boolean = false
    ): Result<SnapshotItem> {
        // A filter or ordering with a null field name is not applied
        val result = network.getDocuments(
            "docs",
            PathType.COLLECTION,
            null,
            EqualQuery(if (clinicId.isNullOrEmpty()) null else "clinic_id", clinicId),
            EqualQuery("account_status", 2),
            EqualQuery(if (isAdmin) "admin_role" else null, 1),
            OrderByQuery(if (sortByActivity) "last_app_open_time" else null, Query.Direction.DESCENDING),
            OrderByQuery(if (sortByActivity) "consults_count" else null, Query.Direction.DESCENDING),
            StartAfterQuery(cursor),
            LimitQuery(limit),
        )
        // Returns early so that no mapping runs on a failed read.
        if (result.value is FailureResult) {
            return Result(FailureResult(result.getError() ?: QueryError(-1, "", null)))
        }
        val documents = result.getOrNull()?.documents?.filterNotNull()
        val doctors = documents?.map { document ->
            document.toDoctorUi()
        } ?: emptyList()
        // The last non-null document becomes the next page's cursor. It is null when the page is
        // empty.
        return successResult(doctors, lastDocument = documents?.lastOrNull()) as Result<SnapshotItem>
    }


    suspend fun fetchUsersRatings(
        docId: String,
        limit: Int,
        cursor: DocumentSnapshot?
    ): Result<SnapshotItem> {
        // Reads only ratings with status 1 from the doctor's users_ratings subcollection, starting
        // after the cursor.
        val result = network.getDocuments(
            "docs/$docId/users_ratings",
            PathType.COLLECTION,
            null,
            EqualQuery("status", 1),
            LimitQuery(limit),
            StartAfterQuery(cursor)
        )
        return if (result.isSuccess()) {
            val ratings = result.getOrNull()?.documents?.filterNotNull()
                ?.map { it.toReview() } ?: emptyList()
            // The cursor is taken from the raw document list, read again from the result.
            successResult(ratings, lastDocument = result.getOrNull()?.documents?.lastOrNull()) as Result<SnapshotItem>
        } else {
            Result(FailureResult(result.getError() ?: QueryError(-1, "", null)))
        }
    }

    suspend fun fetchBlackLists(): Result<List<String>> {
        val result = network.getDocuments(
            "userInputBlackLists",
            PathType.COLLECTION,
            null,
            EqualQuery("active", true)
        )
        // Keeps only the text field of each active entry, and skips documents whose text is null.
        val texts = result.getOrNull()?.documents?.mapNotNull { it?.readStringField("text") }
        return if (result.value !is FailureResult && texts != null) {
            Result(texts)
        } else {
            Result(FailureResult(result.getError() ?: QueryError(-1, "", null)))
        }
    }

    suspend fun fetchPaymentAccounts(): Result<SnapshotItem> {
        val result = network.getDocuments(
            "payment_accounts",
            PathType.COLLECTION,
            null,
            EqualQuery("active", true)
        )
        // Documents that toBankAccount maps to null are left out of the list.
        val accounts = result.getOrNull()?.documents?.mapNotNullTo(arrayListOf()) { it?.toBankAccount() }
        if (result.value !is FailureResult && accounts != null) {
            return successResult(accounts) as Result<SnapshotItem>
        }
        return Result(FailureResult(result.getError() ?: QueryError(-1, "", null)))
    }

    suspend fun fetchNews(withDoctorProject: Boolean): Result<SnapshotItem> {
        // withDoctorProject true gives types 1 and 2, and false gives 1 and 3. These values are
        // passed to InQuery together with the active filter.
        val types = if (withDoctorProject) listOf(1, 2) else listOf(1, 3)
        val result = network.getDocuments(
            "news",
            PathType.COLLECTION,
            null,
            EqualQuery("active", true),
            InQuery(types)
        )
        // Documents that toNotificationModel maps to null are dropped. An empty list still counts
        // as success.
        val news = result.getOrNull()?.documents?.mapNotNullTo(arrayListOf()) { it?.toNotificationModel() }
        if (result.value !is FailureResult && news != null) {
            return successResult(news) as Result<SnapshotItem>
        }
        return Result(FailureResult(result.getError() ?: QueryError(-1, "", null)))
    }
}
