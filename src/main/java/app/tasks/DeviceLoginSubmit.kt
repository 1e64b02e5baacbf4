/*
 * Signs in with the token from a device-login response. It passes phoneValidation to a_2.H with an
 * ErrorEvent holding the sign-in value on success, or a MessageEvent with the error text and code
 * on failure.
 */
package app.tasks

import android.support.v4.media.session.a_2
import app.injection.ErrorEvent
import app.injection.MessageEvent
import app.ui.util.UiHelpers
import com.solletor.tabibipatients.domain.models.DeviceLoginResponse
import com.solletor.tabibipatients.ui.vm.AuthVM

/** Signs in with a device-login token and forwards the result to the UI. */
internal suspend fun AuthVM.deviceLoginSubmit(response: DeviceLoginResponse) {
    // A null data or token becomes the default string, so the sign-in call is still made.
    val token = UiHelpers.stringOrDefault(response.data?.token, "")
    val result = loginWithCustomToken(token)
    val liveData = phoneValidation
    if (result.isSuccess) {
        a_2.H(liveData, ErrorEvent("", result.getOrNull()!!))
    } else {
        a_2.H(
            liveData,
            MessageEvent(
                UiHelpers.stringOrDefault(result.getErrorMessage(), ""),
                result.errorCode
            )
        )
    }
}
