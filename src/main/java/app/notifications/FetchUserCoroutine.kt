package app.notifications

import app.clinic.ClinicListBinding
import kotlinx.coroutines.flow.FlowCollector
import app.injection.InProgressResult
import app.injection.Result
import app.consultation.model.UserModel

private suspend fun FlowCollector<Result<UserModel>>.fetchUserCoroutine(
    repository: ClinicListBinding,
    userId: String
) {
    emit(Result(InProgressResult(null)))
    val item = repository.dataSource.fetchUser(userId)
    item.getOrNull()?.data?.let {
        emit(Result(it))
        return
    }
    // With no data, the raw result value is emitted as is, failure or not.
    emit(Result(item.value))
}
