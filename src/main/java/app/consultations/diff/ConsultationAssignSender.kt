package app.consultations.diff

import app.consultation.model.UserModel
import app.ui.adapter.StateCollector
import app.ui.util.UiHelpers
import com.solletor.tabibipatients.uidoctor.vm.ConsultationAssignToDoctorVM

suspend fun consultationAssignSender(viewModel: ConsultationAssignToDoctorVM, consultationId: String, doctorId: String, doctorName: String, doctorNameEn: String, currentDoctorId: String, isReassign: Boolean, originalDoctorId: String, originalDoctorName: String, reason3: String, reason2: String?, userModel: UserModel?) {
    // Specialty, reason and main complaint go out as empty strings; only the doctor and
    // reassignment fields carry values. State is collected into the view model with 1.
    viewModel.repo.updateConsultation(consultationId, "", "", "", doctorId, doctorName, doctorNameEn, doctorId != currentDoctorId, isReassign, currentDoctorId, originalDoctorId, originalDoctorName, reason3, UiHelpers.stringOrDefault(reason2, ""), UiHelpers.stringOrDefault(userModel?.nameAr, ""),
            UiHelpers.stringOrDefault(userModel?.nameEn, "")).collect(StateCollector(viewModel, 1))
}
