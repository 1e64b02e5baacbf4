/*
 * Reads and updates the signed-in user's notification history under
 * docs/<uid>/notifications_history. fetchNotifications builds a paged, newest-first query over
 * that collection and wraps the watched stream in a ThrottledFlow. Without a usable uid it returns
 * a ResultFlow carrying a re-login failure instead. markAsRead sends a single-document update
 * setting is_read and returns the first result of that post.
 */
package app.notifications

import app.injection.FailureResult
import app.injection.Result
import app.data.parser.ResultFlow
import app.discussion.ThrottledFlow
import app.auth.CloudDataSource
import app.auth.SignInManager
import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.ErrorModel
import app.query.GreaterThanQuery
import app.query.LimitQuery
import app.query.OrderByQuery
import app.query.QueryFilter
import app.query.Request
import app.query.StartAfterQuery
import android.support.v4.media.session.a_2
import app.ui.util.UiHelpers
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import kotlinx.coroutines.flow.Flow
import java.util.Date

class NotificationRepository (
    private val network: CloudDataSource,
    private val auth: SignInManager
){
    /** The signed-in user's holder, whose context reaches the app preferences (DoctorHomeVM, ResultCollector). */
    @JvmField val contextHolder: SignInManager = auth

    fun fetchNotifications (
        limit:Int,lastSnapShot: DocumentSnapshot? = null,
        lastItemTime: Date? = null,
        source: a_2
    ): Flow<*> {
        // A missing uid becomes an empty string, so an absent user and an empty uid both go
        // through the same check below.
        val userId = SignInManager.currentUserUid() ?: ""
        if (!UiHelpers.isEmptyOrNullString(userId)){
            // The filters combine a page-size limit, an optional created_at bound, descending
            // created_at order and a start-after cursor. For the next page, the caller passes the
            // previous page's last snapshot as lastSnapShot.
            return ThrottledFlow(
                network.watchCollection(
                    path = "docs/$userId/notifications_history",
                    source = source,
                    queryFilters = *arrayOf<QueryFilter>(
                        LimitQuery(limit),
                        // the created_at key is only set when a last item time is given
                        GreaterThanQuery(
                            lastItemTime?.let { "created_at" },
                            lastItemTime ?: Date()
                        ),
                        OrderByQuery("created_at", Query.Direction.DESCENDING),
                        StartAfterQuery(lastSnapShot)
                    )
                ),
                6
            )
        }
        // This failure goes to collectors in place of notification data, so they must handle a
        // FailureResult from this flow.
        val error = Result<Any?>(
            FailureResult(
                ErrorModel(-1, "you need to re login again. Fx000001S", null)
            )
        )
        return ResultFlow(error, 2)
    }

    suspend fun markAsRead(mailID: String): Result<Any?> {
        // The document path is joined from the current uid and mailID, and only is_read is
        // written. If the post returns an empty list, the elvis branch returns a generic failure
        // instead.
        val queryResult = network.postToCache(true, arrayOf(Request(
            "docs".plus("/").plus(SignInManager.currentUserUid() ?: "")
                .plus("/notifications_history/").plus(   mailID),
            ConstantKind.DOCUMENT,
            mapOf("is_read" to true),
            DefaultOperation.update, null, null, false
        ))).firstOrNull() ?: return Result(
            FailureResult(ErrorModel(-1,"some thing went wrong", null))
        )
        return queryResult
    }

}
