package app.consultations.diff

import app.consultation.ConsultationUi
import app.injection.LiveDataHelper
import app.injection.Result
import app.query.ModelChange
import app.ui.util.UiHelpers
import com.google.firebase.firestore.DocumentChange
import com.solletor.tabibipatients.uidoctor.vm.ConsultationListVM
import kotlinx.coroutines.flow.Flow

suspend fun consultationPageLoader(viewModel: ConsultationListVM, doctorId: String) {
    // Status is fixed at 1 for this doctor, with requests included.
    viewModel.repo.queryConsultations(1, clinicId = doctorId,
            sortByInteraction = true).collectConsultations(viewModel)
}

/**
 * Merges each page of changes into the view model's consultations: removals first, then
 * modifications in place, then additions at the end; the load state follows (tag 110 when the
 * list is empty, the error message on a failure).
 */
internal suspend fun Flow<*>.collectConsultations(viewModel: ConsultationListVM) = collect { value ->
    val result = value as Result<*>
    if (result.isSuccess) {
        val changes = result.getOrNull()!! as List<ModelChange>
        fun models(type: DocumentChange.Type) = changes.filter { it.changeType == type }.map { it.model as ConsultationUi }
        val removed = models(DocumentChange.Type.REMOVED).map { it.id }
        val modified = models(DocumentChange.Type.MODIFIED).associateBy { it.id }
        val list = ((viewModel.consultations.value as List<ConsultationUi>?) ?: emptyList())
                .filter { it.id !in removed }.map { modified[it.id] ?: it } + models(DocumentChange.Type.ADDED)
        viewModel.consultations.value = list
        LiveDataHelper.postSuccess(viewModel, viewModel.loadingState, if (list.isEmpty()) 110 else -1, 1)
    } else {
        LiveDataHelper.postErrorMessage(viewModel, viewModel.loadingState, UiHelpers.stringOrDefault(result.getErrorMessage(), ""), null, 2)
    }
}
