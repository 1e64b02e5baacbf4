package app.tasks

import app.auth.SignInManager
import com.solletor.tabibipatients.ui.vm.DoctorLandingVM

/** Collects the signed-in user's chat stream into the doctor landing state. */
internal suspend inline fun DoctorLandingVM.runDoctorLandingLoad() {
    // The uid is read once, so a later sign-in change does not re-target this flow.
    val flow = chatRepository.observeUserChats(SignInManager.currentUserUid() ?: "")
    flow.collect(
        DoctorLandingCollector(this, 0)
    )
}
