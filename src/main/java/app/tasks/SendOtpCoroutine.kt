package app.tasks

import android.app.Activity
import app.auth.VerifyPhoneCoroutine
import app.injection.LoadingState
import com.solletor.tabibipatients.ui.vm.AuthVM
import java.lang.ref.WeakReference
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.conflate

/**
 * Sets a loading state, then hands each verification state to PhoneAuthResultCollector, which
 * posts it to phoneValidation.
 */
suspend fun AuthVM.sendOtpCoroutine(
    countryCode: String,
    phoneNumber: String,
    activityRef: WeakReference<Activity?>,
) {
    phoneValidation.value = LoadingState(null as Any?, 800)
    // Country code and number are joined with no separator.
    val fullPhone = "$countryCode$phoneNumber"

    val helper = authHelper
    // conflate keeps only the newest state when the collector lags behind.
    callbackFlow { VerifyPhoneCoroutine(activityRef, fullPhone, helper, helper.resendToken).invoke(this) }
        .conflate()
        .collect(PhoneAuthResultCollector(this, 1))
}
