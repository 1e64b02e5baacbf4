package app.tasks

import app.consultation.model.Profile
import app.consultation.model.ProfileUi
import app.consultation.model.UserModel
import app.injection.FailureResult
import app.injection.LiveDataHelper
import com.solletor.tabibipatients.ui.vm.ProfileVM
import app.ui.util.UiHelpers

suspend fun ProfileVM.profileDoctorLoadCoroutine(userId: String) {
    LiveDataHelper.postLoading(this, doctorsLiveData)
    val userResult = api.getUser(userId)
    val user = userResult.getOrNull() as UserModel?
    // A failure or absent user ends in an error, and the profile is never fetched.
    if (userResult.value is FailureResult || user == null) {
        LiveDataHelper.postErrorMessage(this, doctorsLiveData, UiHelpers.stringOrDefault(userResult.error?.message, ""), null, 2)
    } else {
        val profile = api.getUserProfile(userId)
        // The user shows with its profile, or alone when the profile read fails or is absent.
        errorLiveData.value = ProfileUi(user, profile.getOrNull() as Profile?)
        LiveDataHelper.postSuccess(this, doctorsLiveData, null, 2)
    }
}
