package app.ui.adapter

import androidx.lifecycle.MutableLiveData
import app.injection.Result
import app.util.AppUtils
import com.solletor.tabibipatients.uidoctor.vm.DiscussDetailVM
import com.solletor.tabibipatients.uidoctor.vm.MessageChatVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collector of the discussion jobs' results: kind 3 puts each loaded discussion into the detail
 * view model's detail; kind 4 puts the chat's Result into MessageChatVM.state (the members sheet);
 * kind 7 posts each result as a state (in progress, success, error) to the LiveData it is given.
 */
class OnChangeAction(private val target: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            3 -> (target as DiscussDetailVM).detail.value = value
            4 -> (target as MessageChatVM).state.value = value
            else -> (target as MutableLiveData<Any?>).value = AppUtils.mapResultToState(value as Result<*>, null)
        }
    }
}
