package app.coroutines

import app.auth.GoogleSignResult
import app.injection.FailureResult
import app.injection.Result
import app.query.ErrorModel
import com.google.android.gms.tasks.Task
import com.google.firebase.FirebaseException
import com.google.firebase.auth.AuthResult
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Waits for a sign-in: success gives whether the account is new and its email; a Firebase failure
 * gives the code and message of [mapError], any other failure code 25.
 */
suspend fun Task<AuthResult>.completable(mapError: (FirebaseException) -> Pair<Int, String>): Result<GoogleSignResult?> =
    suspendCoroutine { cont ->
        addOnCompleteListener({ it.run() }) { task ->
            val e = task.exception
            cont.resume(
                if (task.isSuccessful) {
                    val auth = task.result
                    Result(GoogleSignResult(auth?.additionalUserInfo?.isNewUser == true, auth?.user?.email))
                } else if (e is FirebaseException) {
                    val (code, message) = mapError(e)
                    Result(FailureResult(ErrorModel(code, message, e)))
                } else {
                    Result(FailureResult(ErrorModel(25, e?.message.orEmpty(), e)))
                }
            )
        }
    }
