/*
 * Starts phone verification for the country code joined with the number. First it passes
 * phoneValidation to a_2.H with a LoadingState of 3. Then the callbacks from VerifyPhoneCoroutine
 * arrive through a callbackFlow, and PhoneAuthResultCollector handles them in mode 0.
 */
package app.tasks

import android.app.Activity
import android.support.v4.media.session.a_2
import app.auth.VerifyPhoneCoroutine
import app.injection.LoadingState
import app.ui.util.UiHelpers
import com.solletor.tabibipatients.ui.vm.AuthVM
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate
import java.lang.ref.WeakReference

/** Sends the OTP request and routes the result through the phone-verification handler. */
internal suspend fun AuthVM.requestOtp(countryCode: String, phoneNumber: String, weakReference: java.lang.ref.WeakReference<*>) {
    a_2.H(phoneValidation, LoadingState(null as Any?, 3))
    val fullPhoneNumber = UiHelpers.stringOrDefault(countryCode + phoneNumber, "")
    @Suppress("UNCHECKED_CAST")
    val results = callbackFlow { VerifyPhoneCoroutine(weakReference as WeakReference<Activity?>, fullPhoneNumber, authHelper, null).invoke(this) }.conflate()
    results.collect(PhoneAuthResultCollector(this, 0))
}
