package app.tasks

import com.solletor.tabibipatients.ui.vm.ProfileEditVM
import kotlinx.coroutines.flow.collectLatest

suspend fun ProfileEditVM.profileEditCollectCoroutine(userId: String) {
    // collectLatest cancels an unfinished ProfileEditCollector call when a newer snapshot arrives.
    repo.profileSnapshotFlow(userId)
        .collectLatest(ProfileEditCollector(this, null))
}
