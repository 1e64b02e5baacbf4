/*
 * Maps each phone-verification Result to an event for phoneValidation, and on code 27 goes on to
 * sign in with the credential. The clinics value selects a mode. With 0, a LoadingState carrying
 * the result is passed first. With any other value, mobile is reassigned after a successful
 * sign-in.
 */
package app.tasks

import android.support.v4.media.session.a_2
import app.auth.MobileAuthResult
import app.injection.ErrorEvent
import app.injection.IdleEvent
import app.injection.LoadingState
import app.injection.MessageEvent
import app.injection.Result
import app.ui.util.UiHelpers
import com.solletor.tabibipatients.ui.vm.AuthVM

/** Handles one phone-verification callback and applies the resulting UI state. */
internal class PhoneAuthResultCollector(private val vm: AuthVM, private val clinics: Int) : kotlinx.coroutines.flow.FlowCollector<Result<*>> {
    override suspend fun emit(value: Result<*>) = handleResult(value)

    private suspend fun handleResult(result: Result<*>) {
        val liveData = vm.phoneValidation
        if (result.isSuccess) {
            val code = (result.getOrNull() as MobileAuthResult?)?.code
            // Code 4 gives an IdleEvent. Any other code except 27 gives a MessageEvent with 107,
            // and a null result lands there too because null is not 27.
            if (code == 4) {
                a_2.H(liveData, IdleEvent(4))
            } else if ((result.getOrNull() as MobileAuthResult?)?.code != 27) {
                a_2.H(liveData, MessageEvent("some thing went wrong", 107))
            } else {
                if (clinics == 0) {
                    a_2.H(vm.phoneValidation, LoadingState(result.getOrNull()!!, 1))
                }
                // Only the code-27 branch reaches this line, and a null credential throws here.
                val credential = (result.getOrNull() as MobileAuthResult?)?.credential!!
                val loginResult = vm.loginWithPhoneCredential(credential)
                if (loginResult.isSuccess) {
                    if (clinics != 0) vm.mobile = vm.mobile
                    a_2.H(liveData, ErrorEvent("", loginResult.getOrNull()!!))
                } else {
                    a_2.H(
                        liveData,
                        MessageEvent(
                            UiHelpers.stringOrDefault(loginResult.getErrorMessage(), ""),
                            loginResult.errorCode
                        )
                    )
                }
            }
        } else {
            // A failed Result skips the code checks and passes on its own error text and code.
            a_2.H(
                liveData,
                MessageEvent(
                    UiHelpers.stringOrDefault(result.getErrorMessage(), ""),
                    result.errorCode
                )
            )
        }
    }
}
