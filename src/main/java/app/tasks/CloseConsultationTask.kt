package app.tasks

import app.discussion.UpdateConsultationStatusAction
import app.read.options.ViewUtils
import app.auth.SignInManager
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM

class CloseConsultationTask(
    private val viewModel: DetailConsultationVM,
    private val consultationId: String?,
    /** The status written: 3 closes; the reopen button writes 2 (open). */
    private val status: Int = 3
) {
    suspend operator fun invoke() {
        // The patient may be null; both names are then passed as null.
        val patient = ViewUtils.getCurrentUser(viewModel.application)
        // The consultation id and user id are resolved with "" as the fallback argument. The
        // result reaches closeLiveData.
        UpdateConsultationStatusAction(
                    viewModel.repository,
                    consultationId.orEmpty(),
                    SignInManager.currentUserUid().orEmpty(),
                    patient?.nameAr,
                    patient?.nameEn,
                    status
                )().collect { viewModel.closeLiveData.value = it }
    }
}
