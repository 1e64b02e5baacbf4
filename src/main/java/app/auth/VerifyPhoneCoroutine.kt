/*
 * Starts Firebase phone-number verification and keeps the producer scope open so the callbacks can
 * report into it. If the activity is gone from the weak reference, the scope is closed and nothing
 * is started. Verification times out after 60 seconds, and PhoneAuthCallbacks receives both the
 * scope and the SignInManager.
 */
package app.auth

import android.app.Activity
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthOptions
import com.google.firebase.auth.PhoneAuthProvider
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit
import app.injection.Result
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal class VerifyPhoneCoroutine(
    private val activityRef: WeakReference<Activity?>,
    private val phoneNumber: String,
    private val callbacks: SignInManager,
    private val resendToken: PhoneAuthProvider.ForceResendingToken?,
) {
    suspend operator fun invoke(scope: ProducerScope<Result<*>>) {
        val activity = activityRef.get() ?: run {
            scope.close()
            return
        }
        val optionsBuilder = PhoneAuthOptions.newBuilder(FirebaseAuth.getInstance()).setPhoneNumber(phoneNumber).setTimeout(60L, TimeUnit.SECONDS).setCallbacks(PhoneAuthCallbacks(scope, callbacks)).setActivity(activity)
        // When a resend token is given, it is set so the code is sent again for the earlier
        // request.
        resendToken?.let { optionsBuilder.setForceResendingToken(it) }
        PhoneAuthProvider.verifyPhoneNumber(optionsBuilder.build())
        // awaitClose without a block suspends until the scope is closed or cancelled.
        scope.awaitClose()
    }
}
