/*
 * Reads the current complaint and the signed-in user's uid from the create view model, then
 * returns ConsultationSimilarityChecker.isNotSimilarToRecent for them, checked against the view
 * model's repository.
 */
package app.clinic.compose

import app.media.ConsultationSimilarityChecker
import com.solletor.tabibipatients.ui.consultation.v2.CreateConsultationV2ViewModel

class FetchConsultationJob(
    private val viewModel: CreateConsultationV2ViewModel
) {

    suspend fun run(): Boolean {
        val complaint = viewModel.complaint.value
        val uid = viewModel.signInManager.currentUserUid()
        return ConsultationSimilarityChecker.isNotSimilarToRecent(complaint, uid, viewModel.repository)
    }
}
