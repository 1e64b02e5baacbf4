/*
 * Waits five seconds, then asks the view model to fetch conversations for the profile's clinic,
 * unless the scope is no longer active, the clinic id is blank, or one was already loaded.
 */
package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.MessagesTabVM
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import app.listeners.ReservedFormsModelHolder
import app.consultation.model.UserModel
import util.StringOrDefault

suspend fun messagesTabSyncJob(
	scope: CoroutineScope,
	profileUser: UserModel?,
	fetchedConversations: List<ReservedFormsModelHolder>,
	self: MessagesTabVM
) {
	delay(5000L)
	with(scope) {
		// Checks the passed-in scope rather than this coroutine; delay already throws if this
		// coroutine was cancelled meanwhile.
		if (!isActive) return
	}

	val clinicId = StringOrDefault(string = profileUser?.clinicId, default = "")
	if (clinicId.isBlank()) return

	// Only fetch when no enabled conversation with the profile's clinic was loaded yet
	val foundInFetched = fetchedConversations.any {
		it.model.isEnabled && it.model.clinicId == clinicId
	}
	if (!foundInFetched) {
		self.fetchConversations(
			clinicId = clinicId,
			clinicArName = StringOrDefault(string = profileUser?.clinicAr, default = ""),
			clinicEnName = StringOrDefault(string = profileUser?.clinicEn, default = ""),
		)
	}
}
