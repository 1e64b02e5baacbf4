/*
 * Emits an in-progress marker, then loads the user by id from the binding's data source. It emits
 * the user model when one is present, and otherwise emits the result's raw value.
 */
package app.notifications

import app.clinic.ClinicListBinding
import kotlinx.coroutines.flow.FlowCollector
import app.injection.InProgressResult
import app.injection.Result
import app.consultation.model.UserModel

suspend fun FlowCollector<Result<UserModel>>.fetchUserCoroutine(
    repository: ClinicListBinding,
    userId: String
) {
    emit(Result(InProgressResult(null)))
    val item = repository.dataSource.getUser(userId)
    (item.getOrNull() as UserModel?)?.let {
        emit(Result(it))
        return
    }
    emit(Result(item.value))
}
