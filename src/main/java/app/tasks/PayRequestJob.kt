package app.tasks

import android.support.v4.media.session.a_2
import app.injection.InProgress
import app.injection.Result
import app.ui.base.Event
import app.ui.callback.ViewModelCallback
import app.util.stringOrDefault
import com.solletor.tabibipatients.ui.vm.TabibiPayVM

class PayRequestJob(
    private val viewModel: TabibiPayVM,
    private val userId: String,
    private val message: String
) {

    suspend fun run() {
        val eventLiveData = viewModel.payRequestEvent
        // An in-progress event goes out before the submit and is replaced by the result event
        // afterwards.
        a_2.H(eventLiveData, Event(Result(InProgress(null))))

        val usermessage = message.stringOrDefault(defaultValue = "")
        // receiptFile must hold a value before run, or this throws.
        val patient = viewModel.receiptFile.value!!
        val result = viewModel.repo.submitPayment(userId, usermessage, patient)

        // The success callback runs before the result event is handed over.
        result.onSuccess(ViewModelCallback(viewModel, 28))

        a_2.H(eventLiveData, Event(result))
    }
}
