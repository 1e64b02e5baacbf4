package app.collect

import androidx.lifecycle.MutableLiveData
import app.consultation.model.UserModel
import app.consultation2.ChatUi
import app.injection.Result
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects an action's results into a live data of the consultation screen's view model. Kind 3
 * (app.tasks.ConsultationSaveJob, the doctor's swipe on a new consultation): once the doctor has
 * taken the consultation it is read again and the typed message goes to its chat with the sender's
 * names; a failure's message shows on the screen.
 */
class LiveCollector(
    private val live: MutableLiveData<Result<Any>>,
    private val viewModel: DetailConsultationVM,
    private val msg: String,
    private val senderInfo: UserModel?,
    private val kind: Int,
) : FlowCollector<Result<Any>> {
    override suspend fun emit(value: Result<Any>) {
        live.value = value
        if (value.isSuccess()) {
            viewModel.reloadConsultation()
            viewModel.uploadChatForm(ChatUi("", msg, true, false, null, null, 0, senderInfo?.nameAr, senderInfo?.nameEn, null, null, null, null, 0))
        } else {
            value.getError()?.let { viewModel.message.value = it.message.orEmpty() }
        }
    }
}
