package app.tasks

import android.support.v4.media.session.a_2
import com.solletor.tabibipatients.ui.vm.ProfileVM
import mapping.toUiState
import app.injection.FailureResult
import state.indicateError
import state.indicateLoading
import app.ui.util.UiHelpers

suspend fun ProfileVM.profileDoctorLoadCoroutine(userId: String) {
    indicateLoading(doctorsLiveData)
    val snapshotResult = api.fetchDoctorSnapshot(userId)
    val profile = snapshotResult.getOrNull()?.data
    // A failure or absent snapshot data ends in an error, and the user model is never fetched.
    if(snapshotResult.status is FailureResult || profile == null){
        indicateError(doctorsLiveData, UiHelpers.stringOrDefault(snapshotResult.getErrorMessage(), ""))

    }else {
        val result = api.fetchUserModel(userId)
        result.onSuccess {
            // Applies the snapshot profile, only when the user model fetch succeeds.
            updateModelForeignModel(profile)
        }
        a_2.H(doctorsLiveData, result.toUiState(null))
    }

}
