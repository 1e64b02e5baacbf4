package app.consultations.diff

import app.util.AppUtils
import com.solletor.tabibipatients.uidoctor.vm.ReservedFormsVM

class ReservedFormsLoader(
    val vm: ReservedFormsVM,
    val query: String
) {

    /**
     * Deletes the form with this id and passes the result into errorState.
     */
    suspend fun load() {
        val result = vm.formsRepo.deleteForm(query)
        AppUtils.applyLoadResult(result, vm.errorState as androidx.lifecycle.MutableLiveData<app.injection.TaggedEvent>)
    }
}
