package app.tasks

import app.discussion.ReportAbuseJob
import app.injection.InProgressResult
import app.injection.LiveDataHelper
import app.injection.Result
import com.solletor.tabibipatients.ui.vm.DoctorProfileVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Reports the doctor docs/{abuseDocId}: ReportAbuseJob marks it report_abuse with the reporter's
 * id and note; the view model's report state (clinics) follows the result.
 */
class ReportDoctorJob(
    private val viewModel: DoctorProfileVM,
    private val abuseDocId: String,
    private val userId: String,
    private val note: String
) {
    suspend fun invoke() {
        ReportAbuseJob(userId, note, viewModel.sessionStore, abuseDocId).invoke(FlowCollector { result: Result<Unit> ->
            when {
                result.rawValue is InProgressResult -> LiveDataHelper.postLoading(viewModel, viewModel.clinics)
                result.isSuccess() -> LiveDataHelper.postSuccess(viewModel, viewModel.clinics, null, 2)
                else -> LiveDataHelper.postErrorMessage(viewModel, viewModel.clinics, result.getErrorMessage() ?: "", null, 2)
            }
        })
    }
}
