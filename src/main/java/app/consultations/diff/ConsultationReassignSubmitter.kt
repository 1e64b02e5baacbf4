/*
 * Submits a consultation reassignment to a doctor through the repository and collects each
 * resulting state into the view model's assignState.
 */
package app.consultations.diff

import app.consultation.model.UserModel
import app.ui.adapter.StateCollector
import app.ui.util.UiHelpers
import com.solletor.tabibipatients.uidoctor.vm.ConsultationAssignToDoctorVM

suspend fun consultationReassignSubmitter(viewModel: ConsultationAssignToDoctorVM, consultationId: String, specialty: String?, reason: String, mainComplaint: String, doctorId: String, doctorName: String, doctorNameEn: String, currentDoctorId: String, isReassign: Boolean, originalDoctorId: String, originalDoctorName: String, reason3: String, reason2: String?, userModel: UserModel?) {
    // The changed-doctor flag is true only when doctorId differs from currentDoctorId; a null
    // specialty, reason2 or user name is replaced by an empty string before the update.
    viewModel.repo.updateConsultation(consultationId, UiHelpers.stringOrDefault(specialty, ""), reason, mainComplaint, doctorId, doctorName, doctorNameEn, doctorId != currentDoctorId, isReassign, currentDoctorId, originalDoctorId, originalDoctorName, reason3, UiHelpers.stringOrDefault(reason2, ""), UiHelpers.stringOrDefault(userModel?.nameAr, ""),
            UiHelpers.stringOrDefault(userModel?.nameEn, "")).collect(StateCollector(viewModel.assignState, 7))
}
