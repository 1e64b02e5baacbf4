package app.consultations.diff

import androidx.lifecycle.MutableLiveData
import app.ui.base.ConsumableEvent
import com.solletor.tabibipatients.uidoctor.vm.MessagesTabVM
import app.consultation.DoctorItem
import query.ServerFilter
import state.mapResultToState

suspend fun messagesTabLoadJob(
	self: MessagesTabVM,
	userId: String,
	hcpId: String,
	clinicArEn: String,
	clinicEnName: String,
) {
	val result = self.repository.getUserChats(userId, hcpId, ServerFilter.USER_CHATS)
	// Only a successful result posts an item. The mapped state below is posted on both success and
	// failure.
	if (result.isSuccess) {
		// Falls back to an item built from the given clinic data when no chat exists yet
		(self._errorState as? MutableLiveData<ConsumableEvent<DoctorItem>>)?.k(
			ConsumableEvent(
				(result.data as List<DoctorItem>?)?.firstOrNull() ?: DoctorItem(
					null,
					null,
					null,
					clinicArEn,
					clinicEnName,
					null,
					hcpId,
					null,
					null,
					null,
				)
			)
		)
	}
	(self._filterState as? MutableLiveData<Any?>)?.k(result.mapResultToState(null))
}
