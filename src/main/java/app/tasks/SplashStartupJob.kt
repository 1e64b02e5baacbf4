/*
 * Resolves the user to show at startup, publishes it on splashLiveData, and stores it locally when
 * the lookup succeeded.
 */
package app.tasks

import android.support.v4.media.session.a_2
import app.consultation.model.UserModel
import app.injection.Result
import app.read.options.ViewUtils
import com.solletor.tabibipatients.ui.vm.SplashVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class SplashStartupJob(
    private val mode: Int?,
    private val viewModel: SplashVM,
    private val query: String
) {

    suspend fun run(scope: CoroutineScope) {
        // Mode 2 fetches a doctor, and any other non-null mode fetches a user. A null mode runs
        // two checks and picks between them.
        val result = if (mode != null) {
            if (mode == 2) {
                viewModel.repo.getDoctor(query)
            } else {
                viewModel.repo.getUser(query)
            }
        } else {
            // Both async checks start before either one is awaited, so they run concurrently in
            // the caller's scope.
            val userCheck = scope.async { SplashRouteCheck(viewModel, query)() as Result<Any?> }
            val adminCheck = scope.async { SplashTokenCheck(viewModel, query)() as Result<Any?> }
            val primary = userCheck.await()
            val fallback = adminCheck.await()
            // The second lookup is used only when the first one found no user
            if (primary.getOrNull() as UserModel? != null) primary else fallback
        }

        // A null user is still published, so observers also see a failed or empty lookup.
        val user = result.getOrNull() as UserModel?
        a_2.H(viewModel.splashLiveData, user)

        // Only a successful result is stored. The first check's result is kept only when it holds
        // a UserModel.
        if (result.isSuccess()) {
            ViewUtils.storeUser(viewModel.getBaseApplication(), user)
        }
    }
}
