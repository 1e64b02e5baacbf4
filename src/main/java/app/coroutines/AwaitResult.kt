package app.coroutines

import app.injection.FailureResult
import app.injection.Result
import app.query.ErrorModel
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Waits for the task: success gives [map] of its result; failure gives code 23 for invalid
 * credentials (a wrong code) and 25 for any other failure, with the exception's message, the
 * codes of SignInManager.mapException.
 */
suspend fun <T, R> Task<T>.awaitResult(map: (T) -> R): Result<R> =
    suspendCoroutine { cont ->
        addOnCompleteListener({ it.run() }) { task ->
            val e = task.exception
            cont.resume(
                if (task.isSuccessful) {
                    Result(map(task.result))
                } else {
                    Result(FailureResult(ErrorModel(if (e is FirebaseAuthInvalidCredentialsException) 23 else 25, e?.message.orEmpty(), e)))
                }
            )
        }
    }
