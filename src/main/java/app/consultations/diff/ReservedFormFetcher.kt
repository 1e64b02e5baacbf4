package app.consultations.diff

import app.util.apply
import com.solletor.tabibipatients.uidoctor.vm.ReservedFormsVM

suspend fun reservedFormFetcher(viewModel: ReservedFormsVM, formId: String) {
    // The result of createForm(formId) is passed to formLiveData through apply.
    viewModel.formsRepo.createForm(formId).apply(viewModel.formLiveData)
}
