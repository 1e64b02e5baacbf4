package app.tasks

import android.support.v4.media.session.a_2
import app.consultation.Attachment
import app.consultation.model.AttachmentItem
import app.injection.InProgressResult
import app.injection.Result
import app.ui.base.ConsumableEvent
import app.callbacks2.DispatchLambda
import app.ui.util.UiHelpers
import com.solletor.tabibipatients.ui.vm.TabibiPayVM

class PayRequestJob(
    private val viewModel: TabibiPayVM,
    private val userId: String,
    private val message: String
) {

    suspend fun run() {
        val eventLiveData = viewModel.paymentResult
        // An in-progress event goes out before the submit and is replaced by the result event
        // afterwards.
        a_2.H(eventLiveData, ConsumableEvent(Result<Any?>(InProgressResult(null))))

        val usermessage = UiHelpers.stringOrDefault(message, "")
        // receiptFile must hold a value before run, or this throws.
        val patient = viewModel.payLiveData.value!! as Attachment
        val result = viewModel.repo.submitPayment(userId, usermessage, AttachmentItem(null, patient.extension, patient.path, patient.mimeType))

        // The success callback runs before the result event is handed over.
        result.onSuccess { DispatchLambda(viewModel, 28).invoke(it) }

        a_2.H(eventLiveData, ConsumableEvent(result))
    }
}
