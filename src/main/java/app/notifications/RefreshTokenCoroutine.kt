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
    emit(Result(InProgressResult<Profile>(null)))
    val profileModel = repository.dataSource.fetchUserProfile(userId)
    // The profile is saved whenever data is present, before success is checked.
    profileModel.getOrNull()?.data?.let {
        ViewUtils.saveProfile(repository.contextRef.get(), it)
    }
    // Success needs a success result with data; otherwise the stored failure or a code -1
    // ErrorModel is emitted.
    if (profileModel.isSuccess && profileModel.getOrNull()?.data != null) {
        emit(Result(profileModel.getOrNull()?.data!!))
        return
    }
    emit(Result(FailureResult(profileModel.failure ?: ErrorModel(-1, "", null))))
}
