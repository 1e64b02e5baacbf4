/*
 * Reloads the user's profile, emitting an in-progress marker first. It saves any profile returned
 * through ViewUtils, then emits that profile on success or a failure result otherwise.
 */
package app.notifications

import app.clinic.ClinicListBinding
import kotlinx.coroutines.flow.FlowCollector
import app.injection.FailureResult
import app.injection.InProgressResult
import app.injection.Result
import app.query.ErrorModel
import app.consultation.model.Profile
import app.read.options.ViewUtils

private suspend fun FlowCollector<Result<Profile>>.refreshTokenCoroutine(
    repository: ClinicListBinding,
    userId: String
) {
    emit(Result(InProgressResult(null)))
    val profileModel = repository.dataSource.getUserProfile(userId)
    (profileModel.getOrNull() as Profile?)?.let {
        ViewUtils.saveProfile(repository.contextRef.get(), it)
    }
    if (profileModel.isSuccess && profileModel.getOrNull() != null) {
        emit(Result(profileModel.getOrNull() as Profile))
        return
    }
    emit(Result(FailureResult(profileModel.error ?: ErrorModel(-1, "", null))))
}
