package app.tasks

import com.solletor.tabibipatients.ui.vm.ProfileEditVM
import kotlinx.coroutines.flow.collectLatest

suspend fun ProfileEditVM.profileEditCollectCoroutine(userId: String) {
    // collectLatest cancels an unfinished ProfileEditCollector call when a newer snapshot arrives.
    repo.profileSnapshotFlow(userId)
        // ProfileEditCollector is the compiled suspend lambda (a SuspendLambda of arity 2).
        .collectLatest(ProfileEditCollector(this, null) as suspend (app.injection.Result<Any?>) -> Unit)
}
