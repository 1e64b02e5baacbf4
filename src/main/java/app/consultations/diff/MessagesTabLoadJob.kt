package app.consultations.diff

import app.injection.LiveDataHelper
import app.ui.base.ConsumableEvent
import com.solletor.tabibipatients.uidoctor.vm.MessagesTabVM
import app.consultation.DoctorItem
import app.query.TextFilters

suspend fun messagesTabLoadJob(
	self: MessagesTabVM,
	userId: String,
	hcpId: String,
	clinicArEn: String,
	clinicEnName: String,
) {
	val result = self.repository.getUserChats(userId, hcpId, TextFilters.DEFAULT)
	// Only a successful result posts an item. The mapped state below is posted on both success and
	// failure.
	if (result.isSuccess) {
		// Falls back to an item built from the given clinic data when no chat exists yet
		self.errorState.setValue(
			ConsumableEvent(
				(result.getOrNull() as List<DoctorItem>?)?.firstOrNull() ?: DoctorItem(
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
	// Success hides the indicator (ErrorEvent); a failure shows its message (MessageEvent).
	if (result.isSuccess) LiveDataHelper.postSuccess(self, self.filterState, null, 2)
	else LiveDataHelper.postErrorMessage(self, self.filterState, result.getErrorMessage() ?: "", null, 2)
}
