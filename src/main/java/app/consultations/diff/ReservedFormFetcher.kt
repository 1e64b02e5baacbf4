package app.consultations.diff

import app.util.AppUtils
import com.solletor.tabibipatients.uidoctor.vm.ReservedFormsVM

suspend fun reservedFormFetcher(viewModel: ReservedFormsVM, formId: String) {
    // The result of createForm(formId) is passed to resultState (the add sheet's state).
    AppUtils.applyLoadResult(viewModel.formsRepo.createForm(formId), viewModel.resultState as androidx.lifecycle.MutableLiveData<app.injection.TaggedEvent>)
}
