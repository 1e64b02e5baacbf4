/*
 * Builds a combined user-and-profile result in two fetches. After an in-progress marker, the user
 * fetch must succeed and yield a model before the profile is requested. A successful profile is
 * saved through ViewUtils, then emitted together with the user.
 */
package app.notifications

import app.clinic.ClinicListBinding
import kotlinx.coroutines.flow.FlowCollector
import app.injection.FailureResult
import app.injection.InProgressResult
import app.injection.Result
import app.query.ErrorModel
import app.consultation.model.Profile
import app.consultation.model.ProfileUi
import app.consultation.model.UserModel
import app.read.options.ViewUtils

private suspend fun FlowCollector<Result<ProfileUi>>.loginCoroutine(
    repository: ClinicListBinding,
    userId: String
) {
    emit(Result(InProgressResult(null)))
    val userModel = repository.dataSource.getUser(userId)
    val userValue = userModel.getOrNull() as UserModel?
    if (userModel.value is FailureResult || userValue == null) {
        // When no error is attached, it falls back to code -1 with an empty message, so this
        // branch still emits a failure.
        emit(Result(FailureResult(userModel.error ?: ErrorModel(-1, "", null))))
        return
    }
    val profileModel = repository.dataSource.getUserProfile(userId)
    if (profileModel.isSuccess) {
        val data = profileModel.getOrNull() as Profile?
        data?.let {
            ViewUtils.saveProfile(repository.contextRef.get(), it)
        }
        // A successful fetch with a null profile still emits a ProfileUi, whose profile part is
        // null.
        emit(Result(ProfileUi(userValue, profileModel.getOrNull() as Profile?)))
        return
    }
    emit(Result(FailureResult(profileModel.error ?: ErrorModel(-1, "", null))))
}
