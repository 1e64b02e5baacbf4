/*
 * Marks conversationsState as loading, fetches the doctor account on the IO dispatcher when the
 * profile isn't known to be active, then collects the signed-in user's chats into an
 * UnreadStateCollector.
 */
package app.consultations.diff

import app.auth.SignInManager
import collectors.UnreadStateCollector
import com.solletor.tabibipatients.uidoctor.vm.MessagesTabVM
import app.injection.LiveDataHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.consultation.model.UserModel

suspend fun messagesTabStartupJob(self: MessagesTabVM, profileUser: UserModel?) {
	LiveDataHelper.postLoading(self, self.conversationsState)
	// A null profile also triggers the fetch, because null != true; an active profile leaves
	// userResult null.
	val userResult: Any? = if (profileUser?.isAccountActive != true) {
		withContext(Dispatchers.IO) { messagesTabUserFetchJob(self) }
	} else null
	self.repository.observeUserChats(SignInManager.currentUserUid().orEmpty())
		.collect(
			UnreadStateCollector(
				self.unreadState,
				self,
				profileUser,
				userResult,
				1
			)
		)
}
