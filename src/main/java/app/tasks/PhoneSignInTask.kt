package app.tasks

import android.support.v4.media.session.a_2
import app.injection.ErrorEvent
import app.injection.LiveDataHelper
import app.injection.MessageEvent
import app.ui.util.stringOrDefault
import com.solletor.tabibipatients.ui.vm.AuthVM
import com.google.firebase.auth.PhoneAuthCredential

class PhoneSignInTask(
	private val authViewModel: AuthVM,
	private val phoneCredential: PhoneAuthCredential,
) {
	suspend fun run() {
		val state = authViewModel.getPhoneValidation()
		// Loading is posted before the sign-in call, which suspends.
		LiveDataHelper.postLoading(authViewModel, state)
		val result = authViewModel.loginWithPhoneCredential(phoneCredential)
		val event = if (result.isSuccess()) {
			// The `!!` assumes a successful result always carries a value. A null here would
			// throw.
			ErrorEvent("", result.getOrNull()!!)
		} else {
			// A missing error message becomes an empty string, and the error code is passed along
			// with it.
			MessageEvent(result.getErrorMessage().stringOrDefault(""), result.getErrorCode())
		}
		a_2.H(state, event)
	}
}
