/*
 * Signs in with a phone credential. It posts loading to phoneValidation first, then an event built
 * from the sign-in result.
 */
package app.tasks

import android.support.v4.media.session.a_2
import app.injection.ErrorEvent
import app.injection.LiveDataHelper
import app.injection.MessageEvent
import app.ui.util.UiHelpers
import com.solletor.tabibipatients.ui.vm.AuthVM
import com.google.firebase.auth.PhoneAuthCredential

class PhoneSignInTask(
	private val authViewModel: AuthVM,
	private val phoneCredential: PhoneAuthCredential,
) {
	suspend fun run() {
		val state = authViewModel.phoneValidation
		LiveDataHelper.postLoading(authViewModel, state)
		val result = authViewModel.loginWithPhoneCredential(phoneCredential)
		val event = if (result.isSuccess) {
			ErrorEvent("", result.getOrNull()!!)
		} else {
			// A failure yields a MessageEvent with the error message, or an empty string when
			// there is none, plus the error code.
			MessageEvent(UiHelpers.stringOrDefault(result.getErrorMessage(), ""), result.errorCode)
		}
		a_2.H(state, event)
	}
}
