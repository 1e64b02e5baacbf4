/*
 * Fetches active consultations once for ConsultationListVM, reports the result's UI state, and
 * passes a successful result on to ConsultationSuccessHandler.
 */
package app.consultations.diff

import android.support.v4.media.session.a_2
import app.lambdas.ConsultationSuccessHandler
import app.query.ConstantKind
import app.query.EqualQuery
import app.query.LimitQuery
import app.query.OrderByQuery
import app.query.StartAfterQuery
import app.util.toUiState
import com.solletor.tabibipatients.uidoctor.vm.ConsultationListVM
import com.google.firebase.firestore.Query

suspend fun activeConsultationsLoader(viewModel: ConsultationListVM) {
    // The query keeps status 1 and clinic_id "1", orders by interactive_last_update descending,
    // starts after nothing and caps the result at 50 documents.
    val result = viewModel.repo.network.getDocuments("consultations", ConstantKind.COLLECTION, null, arrayOf(
            EqualQuery("status", 1), EqualQuery(null, null), EqualQuery("clinic_id", "1"),
            OrderByQuery("interactive_last_update", Query.Direction.DESCENDING), StartAfterQuery(null),
            LimitQuery(50)))
    a_2.H(viewModel.loadingState, result.toUiState(null))
    result.onSuccess(ConsultationSuccessHandler(viewModel, 15))
}
