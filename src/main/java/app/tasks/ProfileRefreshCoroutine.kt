/*
 * Collects the patient's consultations flow for userId, handing each emission to a LiveDataUpdater
 * bound to resultLiveData and modelLiveData.
 */
package app.tasks

import app.consultations.diff.LiveDataUpdater
import com.solletor.tabibipatients.ui.vm.ProfileVM
import app.ui.util.UiHelpers

suspend fun ProfileVM.profileRefreshCoroutine(userId: String?) {
    consulRepo.getPatientsConsultationsFlow(
        UiHelpers.stringOrDefault(userId, "")
    ).collect(
        LiveDataUpdater(
            resultLiveData,
            modelLiveData,
            11
        )
    )
}
