/*
 * Clears the unread-message flag that matches the signed-in account's role.
 */
package app.tasks

import app.auth.SignInManager
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM

class ConsultationSyncJob(
    private val viewModel: DetailConsultationVM,
    private val token: String,
    private val consultationId: String,
    private val fallbackId: String
) {

    suspend fun run() {
        val repository = viewModel.repository
        val authHelper = viewModel.auth

        // A doctor clears the patient-message flag, and a non-doctor clears the doctor-message
        // flag. If neither condition matches, nothing is cleared.
        when {
            // The match is a case-sensitive substring test, so an id "abc123" matches the token
            // "abc".
            authHelper.isDocUser() && SignInManager.currentUserId().orEmpty().contains(
                token,
                ignoreCase = false
            ) -> {
                repository.clearNewPatientMessage(consultationId)
            }

            !authHelper.isDocUser() && SignInManager.currentUserId().orEmpty().contains(
                fallbackId,
                ignoreCase = false
            ) -> {
                repository.clearNewDocMessage(consultationId)
            }
        }
    }
}
