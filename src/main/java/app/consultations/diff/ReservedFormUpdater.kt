package app.consultations.diff

import app.util.AppUtils
import com.solletor.tabibipatients.uidoctor.vm.ReservedFormsVM

suspend fun reservedFormUpdater(viewModel: ReservedFormsVM, formId: String, formType: String) {
    // The result of updateFormText is passed to errorState (the edit sheet's state).
    AppUtils.applyLoadResult(viewModel.formsRepo.updateFormText(formId, formType), viewModel.errorState as androidx.lifecycle.MutableLiveData<app.injection.TaggedEvent>)
}
