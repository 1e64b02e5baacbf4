/*
 * Fetches the user for routeId from the splash view model's repository and returns the result
 * unchanged.
 */
package app.tasks

import com.solletor.tabibipatients.ui.vm.SplashVM

class SplashRouteCheck(
    private val viewModel: SplashVM,
    private val routeId: String
) {

    suspend operator fun invoke(): Any? {
        val checkResult = viewModel.repo.getUser(routeId)
        return checkResult
    }
}
