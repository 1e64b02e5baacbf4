package app.consultations.diff

import app.util.apply
import com.solletor.tabibipatients.uidoctor.vm.ReservedFormsVM

suspend fun reservedFormUpdater(viewModel: ReservedFormsVM, formId: String, formType: String) {
    // The result of updateFormText is passed to updateLiveData through apply.
    viewModel.formsRepo.updateFormText(formId, formType).apply(viewModel.updateLiveData)
}
