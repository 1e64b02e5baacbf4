package app.consultations.diff

import app.util.AppUtils
import com.solletor.tabibipatients.uidoctor.vm.ReservedFormsVM

class ReservedFormsLoader(
    val vm: ReservedFormsVM,
    val query: String
) {

    /**
     * Fetches forms for the query and passes the result into formsState.
     */
    suspend fun load() {
        val result = vm.formsRepo.fetchForms(query)
        AppUtils.applyLoadResult(result, vm.formsState)
    }
}
