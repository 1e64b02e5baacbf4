package tasks

import app.consultation.ConsultationUi
import app.consultation.model.SnapshotItem
import app.discussion.ConsultationRepository
import app.injection.Result
import app.model2.ConsultationsCount
import app.read.options.ViewUtils
import com.solletor.tabibipatients.uidoctor.vm.ProfileDoctorVM
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * ProfileDoctorVM's counts task: reads the signed-in doctor's consultations (doc_id) and posts a
 * Result of ConsultationsCount to profile; a failure is posted as it came. Counted as
 * callbacks2.DispatchLambda's case 3 counts: statuses 1, 2 and 3 are pending, assigned and closed.
 */
class ProfileDoctorSync(private val viewModel: ProfileDoctorVM, completion: Continuation<*>?) :
    (CoroutineScope, Continuation<Unit>) -> Any? {

    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? {
        val userId = ViewUtils.getCurrentUserId(viewModel.getBaseApplication())
        if (userId.isNullOrEmpty()) return Unit
        val repository = viewModel.doctorRepo.target as ConsultationRepository
        viewModel.scope.launch {
            val res: Result<*> = repository.getConsultationList(docId = userId, startDate = null)
            val item = res.getOrNull() as? SnapshotItem
            viewModel.profile.value = if (item == null) res else {
                @Suppress("UNCHECKED_CAST")
                val list = item.data as List<ConsultationUi>
                Result<ConsultationsCount>(ConsultationsCount(list.size, list.count { it.status == 1 }, list.count { it.status == 2 }, list.count { it.status == 3 }))
            }
        }
        return Unit
    }
}
