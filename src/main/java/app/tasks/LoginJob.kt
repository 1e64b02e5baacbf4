/*
 * Finishes a sign-in for AuthVM and turns it into a single outcome on signupState. A successful
 * sign-in picks a suffix from the "log_r" saved-state mode, saves it and keeps the sign-in result
 * in pendingJob. A new account ends at code 400, and an existing one is looked up by the current
 * user id. The lookup's exists, active and deleted flags choose among codes 400, 500, 600 and
 * 1600, and every error path carries a message and code instead.
 */
package app.tasks

import android.content.Intent
import app.auth.GoogleSignResult
import app.injection.MessageEvent
import app.injection.ErrorEvent as SuccessEvent
import app.auth.SignInManager
import app.ui.util.UiHelpers
import app.ui.util.isNotEmptyValue
import login.AccountInfo as UserExistActiveModel
import app.read.options.ViewUtils
import com.solletor.tabibipatients.base.Application
import com.solletor.tabibipatients.ui.vm.AuthVM

/**
 * Completes the sign-in from [result], checks the signed-in account and posts the outcome to the sign-up state.
 */
internal suspend fun AuthVM.loginJob(
    pref: Int,
    result: Intent?,
) {

    val res = authHelper.handleSignInResult(pref, result)
    // Read once; every branch below calls H with this same state.
    val authSate = signupState

    if (res.isSuccess) {

        // A missing key counts as mode 1. Example: mode 2 picks docSuffix; 1, 3 or any other value
        // picks userSuffix. The mode is also passed to fetchUserDocument.
        val mode = savedState.get<Int>("log_r") ?: 1


        val userType = when (mode) {
            2    -> authHelper.docSuffix
            else -> authHelper.userSuffix
        }

        // The id comes from SignInManager, not from the sign-in result res.
        val fToken = SignInManager.currentUserId()
        // Saved on every successful sign-in, new accounts included, before any lookup.
        ViewUtils.saveUserSuffix(getBaseApplication(), userType)
        pendingJob = res.getOrNull() as GoogleSignResult?

        if ((res.getOrNull() as GoogleSignResult?)?.isAuthNewUser == true) {

            android.support.v4.media.session.a_2.H(
                authSate,
                SuccessEvent("", 400)
            )
        } else {
            // The document is fetched only when fToken is not empty. Otherwise message 107 is
            // posted.
            if (fToken.isNotEmptyValue()) {



                val checkToken = fetchUserDocument(
                    UiHelpers.stringOrDefault(fToken, ""),
                    true, mode
                )

                // A failed lookup posts its own message and code instead of a fixed code.
                if (checkToken.isSuccess) {
                    // A null document leads to the same code 400 as a new or missing account.
                    val findDoc = checkToken.getOrNull() as UserExistActiveModel?

                    if (findDoc != null) {
                        if (findDoc.exists) {
                            if (findDoc.active) {

                                // Only an active account saves the user id as the session token
                                // and subscribes to user topics.
                                ViewUtils.saveUserId(
                                    getBaseApplication(),
                                    UiHelpers.stringOrDefault(fToken, "")
                                )
                                (getBaseApplication() as Application).onUserLoggedIn()
                                // Code 500 is only reached after the user id is saved and
                                // onUserLoggedIn has run.
                                android.support.v4.media.session.a_2.H(
                                    authSate,
                                    SuccessEvent("", 500)
                                )

                            } else {

                                // Inactive accounts split by deleted: true gives 1600, false gives
                                // 600.
                                if (findDoc.deleted) {
                                    android.support.v4.media.session.a_2.H(
                                        authSate,
                                        MessageEvent("", 1600)
                                    )
                                } else {
                                    android.support.v4.media.session.a_2.H(
                                        authSate,
                                        MessageEvent("", 600)
                                    )
                                }
                            }

                        } else android.support.v4.media.session.a_2.H(
                            authSate,
                            SuccessEvent("", 400)
                        )
                    } else android.support.v4.media.session.a_2.H(
                        authSate,
                        SuccessEvent("", 400)
                    )


                } else {

                    android.support.v4.media.session.a_2.H(
                        authSate,
                        MessageEvent(UiHelpers.stringOrDefault(checkToken.getErrorMessage(), ""), checkToken.errorCode)
                    )
                }

            } else {

                android.support.v4.media.session.a_2.H(
                    authSate,
                    MessageEvent("some thing went wrong", 107)
                )
            }

        }
    } else {


        // A failed sign-in skips the suffix, pendingJob and the lookup; its message goes through
        // stringOrDefault with "".
        android.support.v4.media.session.a_2.H(
            authSate,
            MessageEvent(UiHelpers.stringOrDefault(res.errorMessage, ""), res.errorCode)
        )


    }
}
