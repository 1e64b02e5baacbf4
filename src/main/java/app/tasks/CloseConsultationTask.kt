package app.tasks

import android.app.Application
import app.data.parser.ActionFlow
import app.discussion.UpdateConsultationStatusAction
import app.extensions.asId
import app.read.options.ViewUtils
import app.session.SessionHelpers
import app.util.FlowUtils
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM

class CloseConsultationTask(
    private val viewModel: DetailConsultationVM,
    private val consultationId: String?
) {
    suspend operator fun invoke() {
        // The patient may be null; both names are then passed as null.
        val patient = ViewUtils.loadUser(viewModel.getApplication<Application>())
        // The consultation id and user id are resolved with "" as the fallback argument. The
        // result reaches closeLiveData through a collector tagged 2.
        FlowUtils.buffer(
            ActionFlow(
                UpdateConsultationStatusAction(
                    viewModel.consultationRepository,
                    consultationId.asId(""),
                    SessionHelpers.userIdOf(viewModel.signInManager, ""),
                    patient?.nameAr,
                    patient?.nameEn,
                    null
                )
            ),
            -1
        ).collect(ConsultationLiveDataCollector(viewModel.closeLiveData, viewModel, 2))
    }
}
