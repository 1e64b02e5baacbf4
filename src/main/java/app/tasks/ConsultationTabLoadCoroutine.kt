/*
 * Marks state as loading, then collects the repository's consultations for the page and the
 * current user, handing each emission to a FlowDispatchLambda holding items.
 */
package app.tasks

import app.auth.SignInManager
import app.consultations.diff.FlowDispatchLambda
import com.solletor.tabibipatients.ui.vm.ConsultationTabVM
import app.injection.LiveDataHelper

suspend fun ConsultationTabVM.consultationTabLoadCoroutine(page: Int?) {
    LiveDataHelper.postLoading(this, state)
     repository.queryConsultations(
        page,
        SignInManager.currentUserUid()
    ).collect(
        FlowDispatchLambda(
            9,
            items,
            this
        )
    )
}
