/*
 * Loads the payment accounts and publishes their list on paymentStatus.
 */
package app.tasks

import androidx.lifecycle.MutableLiveData
import app.injection.Result
import com.solletor.tabibipatients.ui.vm.TabibiPayVM

class PayHistoryLoadJob(
    private val viewModel: TabibiPayVM
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val repository = viewModel.payRepo
        val result = repository.fetchPaymentAccounts()

        // If paymentStatus is not a MutableLiveData, the safe cast yields null and nothing is set.
        val outputLiveData = viewModel.paymentStatus
        // A failed fetch leaves paymentStatus unchanged.
        if (result.isSuccess()) {
            // A null data list is published as an empty list.
            val list = result.getOrNull()?.data ?: emptyList<Any>()
            (outputLiveData as? MutableLiveData<Result<List<*>>>)?.value = Result(list)
        }
    }
}
