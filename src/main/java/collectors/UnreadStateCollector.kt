package collectors

import androidx.lifecycle.MutableLiveData
import app.consultation.DoctorItem
import app.consultation.model.UserModel
import app.injection.LiveDataHelper
import app.injection.Result
import app.query.ModelChange
import com.google.firebase.firestore.DocumentChange
import com.solletor.tabibipatients.uidoctor.vm.MessagesTabVM
import kotlinx.coroutines.flow.FlowCollector

/**
 * Kind 1: merges the changes of the doctor's chat index (users_chats/{uid}/chats) into the list
 * that [state] holds: removed entries leave, added and modified ones replace the entry of the
 * same id, newest update first. A failure goes to the view model's conversationsState as a
 * message. The profile and the fetched account are kept as the startup job passes them.
 */
class UnreadStateCollector(
    val state: MutableLiveData<Any>,
    val viewModel: MessagesTabVM,
    val profileUser: UserModel?,
    val userResult: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        val result = value as Result<*>
        if (!result.isSuccess) {
            LiveDataHelper.postErrorMessage(viewModel, viewModel.conversationsState, result.getErrorMessage() ?: "", null, 2)
            return
        }
        @Suppress("UNCHECKED_CAST")
        val changes = result.getOrNull() as List<ModelChange>? ?: emptyList()
        @Suppress("UNCHECKED_CAST")
        val items = (state.value as List<DoctorItem>?).orEmpty().toMutableList()
        for (change in changes) {
            val item = change.model as DoctorItem
            items.removeAll { it.id == item.id }
            if (change.changeType != DocumentChange.Type.REMOVED) items.add(item)
        }
        items.sortByDescending { it.updatedAt?.time ?: 0L }
        state.setValue(items)
    }
}
