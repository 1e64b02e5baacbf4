package app.profile

import android.content.Context
import app.auth.CloudDataSource
import app.injection.Result
import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.Request
import com.google.firebase.auth.FirebaseAuth
import session.Authentication

/**
 * The More tabs' delete account: marks the account's document deleted (account_status 9, which
 * AuthVM reads as deleted; users/ for patients, docs/ for doctors), then clears the saved user and
 * removes the Auth user, which signs it out.
 */
class DeleteAccountUC(private val dataSource: CloudDataSource) {
    suspend fun deleteAccount(context: Context, uid: String, isDoctor: Boolean): Result<Any?> {
        val path = (if (isDoctor) "docs/" else "users/") + uid
        val data = hashMapOf<String, Any?>("account_status" to 9)
        val result = dataSource.postBatch(arrayOf(Request(path, ConstantKind.DOCUMENT, data, DefaultOperation.UPDATE, null, null, false)))
        if (result.isSuccess()) {
            // The saved session (token and user) is removed, as clearUserData does.
            Authentication.onGuestLaunch(context)
            // Not awaited: the Task ends on its own.
            FirebaseAuth.getInstance().currentUser?.delete()
        }
        return result
    }
}
