package app.consultations.diff

import app.consultation.model.UserModel
import app.ui.adapter.StateCollector
import app.ui.util.UiHelpers
import com.solletor.tabibipatients.uidoctor.vm.ConsultationAssignToDoctorVM

suspend fun consultationAssignSender(viewModel: ConsultationAssignToDoctorVM, consultationId: String, clinicId: String, clinicAr: String, clinicEn: String, currentClinicId: String, isReassign: Boolean, originalDoctorId: String, originalDoctorName: String, reason3: String, reason2: String?, userModel: UserModel?) {
    // The chosen clinic goes in the clinic fields and the doctor fields go out empty (the
    // consultation leaves its doctor). State is collected into the view model with 1.
    viewModel.repo.updateConsultation(consultationId, clinicId, clinicAr, clinicEn, "", "", "", originalDoctorId.isNotEmpty(), isReassign, currentClinicId, originalDoctorId, originalDoctorName, reason3, UiHelpers.stringOrDefault(reason2, ""), UiHelpers.stringOrDefault(userModel?.nameAr, ""),
            UiHelpers.stringOrDefault(userModel?.nameEn, "")).collect(StateCollector(viewModel, 1))
}
