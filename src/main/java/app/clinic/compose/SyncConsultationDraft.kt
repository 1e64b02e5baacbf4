/*
 * Reports whether the draft's patient name, paired with the signed-in user's uid, is not similar
 * to recent consultations held by the repository.
 */
package app.clinic.compose

import com.solletor.tabibipatients.ui.consultation.v2.EditConsultationV2ViewModel
import app.media.ConsultationSimilarityChecker

internal suspend fun syncConsultationDraft(viewModel: EditConsultationV2ViewModel): Boolean {
    val strPatientName = viewModel.patientName.value
    val strClinicId = viewModel.signInManager.currentUserUid()
    return ConsultationSimilarityChecker.isNotSimilarToRecent(strPatientName, strClinicId, viewModel.repository)
}
