/*
 * Watches the signed-in user's reserved forms and feeds each update into the forms view model.
 * With no user, it emits a single failure asking the user to sign in again, so the same collector
 * handles both outcomes.
 */
package app.consultations.diff

import app.data.parser.ResultFlow
import app.discussion.ThrottledFlow
import app.auth.SignInManager
import app.document.ResultCollector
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
    // A null uid falls back to an empty string before the check.
    val uid = SignInManager.currentUserUid() ?: ""
        val flow =
                if (!UiHelpers.isEmptyOrNullString(uid))
                    // The watch reads reserved_forms/<uid>/forms, limited to 10 documents where
                    // deleted is false, and ThrottledFlow wraps it with 5.
                    ThrottledFlow(viewModel.formsRepo.network.watchCollection(
                            "reserved_forms/$uid/forms",
                            TextFilters.filterP,
                            LimitQuery(10), EqualQuery("deleted", false), StartAfterQuery(null)), 5)
                else ResultFlow(Result<Any?>(FailureResult(ErrorModel(-1, "you need to re login again. Fx000001S", null))), 2)

            // Removed, then modified, then added changes merged into formsState (newest first), and
            // the status into loadingState.
            (flow as kotlinx.coroutines.flow.Flow<Any?>).collect(ResultCollector(viewModel.formsState, viewModel.loadingState, viewModel, 5))
}
