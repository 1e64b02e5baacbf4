/*
 * Fetches the doctor for the given token from the splash view model's repository and returns the
 * result unchanged.
 */
package app.tasks

import com.solletor.tabibipatients.ui.vm.SplashVM

class SplashTokenCheck(
    private val viewModel: SplashVM,
    private val token: String
) {

    suspend operator fun invoke(): Any? {
        val checkResult = viewModel.repo.getDoctor(token)
        return checkResult
    }
}
