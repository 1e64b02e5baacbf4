package app.tasks

import app.auth.SignInManager
import app.consultations.diff.FlowDispatchLambda
import com.solletor.tabibipatients.ui.vm.ConsultationTabVM
import state.indicateLoading

suspend fun ConsultationTabVM.consultationTabLoadCoroutine(page: Int?) {
    indicateLoading(loadJob)
     // Suspends until the query flow completes; each emission goes through FlowDispatchLambda.
     repository.queryConsultations(
        page,
        SignInManager.currentUserUid()
    ).collect(
        FlowDispatchLambda(
            9,
            listLiveData,
            this
        )
    )
}
