package util

import android.content.Context
import android.net.ConnectivityManager
import app.injection.FailureResult
import app.injection.Result
import app.query.DocResult
import app.query.ErrorModel
import com.google.android.gms.tasks.Task
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.QuerySnapshot
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * Waits for the task. A document read gives DocResult(document, null), a query gives
 * DocResult(null, documents), anything else its own value; a failure gives code -1 and the
 * exception's message. The listener runs on the completing thread, as the coroutines' Task.await
 * does.
 */
suspend fun Task<*>.await(): Result<DocResult> = suspendCoroutine { cont ->
    addOnCompleteListener({ it.run() }) { t ->
        cont.resume(
            if (!t.isSuccessful) Result(FailureResult(ErrorModel(-1, t.exception?.message ?: "", null)))
            else when (val v = t.result) {
                is DocumentSnapshot -> Result(DocResult(v, null))
                is QuerySnapshot -> Result(DocResult(null, v.documents))
                else -> Result(v)
            }
        )
    }
}

/** True when the device has a connected network. */
@Suppress("DEPRECATION")
fun Context.isOnline(): Boolean {
    val manager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    return manager?.activeNetworkInfo?.isConnected == true
}
