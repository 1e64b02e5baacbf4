package app.tasks

import androidx.lifecycle.MutableLiveData
import app.injection.Result
import com.solletor.tabibipatients.ui.vm.TabibiPayVM

class PayHistoryLoadJob(
    private val viewModel: TabibiPayVM
) {

    @Suppress("UNCHECKED_CAST")
    suspend fun run() {
        val repository = viewModel.accountsRepo
        val result = repository.fetchPaymentAccounts()

        val outputLiveData = viewModel.paymentAccounts
        // On failure the live data keeps its old value. A success without data publishes an empty
        // list.
        if (result.isSuccess()) {
            val list = result.getOrNull()?.data ?: emptyList()
            (outputLiveData as? MutableLiveData<Result<List<*>>>)?.value = Result(list)
        }
    }
}
