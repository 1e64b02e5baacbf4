package app.tasks

import app.clinic.ClinicListBinding
import app.consultation.model.Profile
import app.consultation.model.ProfileUi
import app.consultation.model.UserModel
import app.injection.InProgressResult
import app.injection.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The accounts repository's profile read for the profile edit screen: loading, then the user
 * (users/{uid}) with its profile (users_profile/my_account) as one ProfileUi, or the user read's
 * failure as it came.
 */
fun ClinicListBinding.profileSnapshotFlow(userId: String): Flow<Result<Any?>> = flow {
    emit(Result(InProgressResult(null)))
    val item = dataSource!!.getUser(userId)
    val user = item.getOrNull() as UserModel?
    if (user == null) {
        emit(Result(item.value))
        return@flow
    }
    val profile = dataSource.getUserProfile(userId)
    emit(Result(ProfileUi(user, profile.getOrNull() as Profile?)))
}
