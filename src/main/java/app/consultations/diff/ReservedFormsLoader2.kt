package app.consultations.diff

import app.data.parser.ResultFlow
import app.discussion.ThrottledFlow
import app.auth.SignInManager
import app.consultation.model.SnapshotItem
import app.messages.ConsultationDraft
import app.query.ModelChange
import app.util.AppUtils
import com.google.firebase.firestore.DocumentChange
import app.injection.FailureResult
import app.injection.Result
import app.query.ErrorModel
import app.query.EqualQuery
import app.query.LimitQuery
import app.query.StartAfterQuery
import app.query.TextFilters
import app.ui.util.UiHelpers
import com.solletor.tabibipatients.uidoctor.vm.ReservedFormsVM

suspend fun reservedFormsLoader2(viewModel: ReservedFormsVM) {
    // A missing auth value becomes an empty uid, which sends this loader down the failure branch
    // below.
    val uid = SignInManager.currentUserUid() ?: ""
        val flow =
                if (!UiHelpers.isEmptyOrNullString(uid))
                    // Streams at most 10 forms under this user's path, skipping ones marked
                    // deleted.
                    ThrottledFlow(viewModel.formsRepo.network.watchCollection(
                            "reserved_forms/$uid/forms",
                            TextFilters.filterP,
                            LimitQuery(10), EqualQuery("deleted", false), StartAfterQuery(null)), 5)
                else ResultFlow(Result<Any?>(FailureResult(ErrorModel(-1, "you need to re login again. Fx000001S", null))), 2)

            // app.document.ResultCollector 5: removed, then modified, then added changes merged
            // into the list (newest first), and the status into loadingState.
            (flow as kotlinx.coroutines.flow.Flow<Any?>).collect { value: Any? ->
                val result = value as Result<*>
                if (result.isSuccess) {
                    val formList = (viewModel.formsState.value as List<ConsultationDraft>?)?.toMutableList() ?: ArrayList()
                    val changes = (result.getOrNull() as SnapshotItem?)?.data as List<ModelChange>?
                    if (changes != null) {
                        val byType = { type: DocumentChange.Type -> changes.filter { it.changeType == type }.map { it.model as ConsultationDraft } }
                        val removed = byType(DocumentChange.Type.REMOVED).map { it.id }
                        formList.removeAll { it.id in removed }
                        for (updated in byType(DocumentChange.Type.MODIFIED)) {
                            val at = formList.indexOfFirst { it.id == updated.id }
                            if (at >= 0) formList[at] = updated
                        }
                        formList.addAll(byType(DocumentChange.Type.ADDED))
                        if (formList.size > 1) formList.sortByDescending { it.createdAt }
                    }
                    viewModel.formsState.value = formList
                }
                AppUtils.applyLoadResult(result, viewModel.loadingState as androidx.lifecycle.MutableLiveData<app.injection.TaggedEvent>)
            }
}
