package app.consultations.diff

import app.auth.SignInManager
import com.solletor.tabibipatients.uidoctor.vm.MessagesTabVM

/**
 * Returns the doctor's account (getDoctor of the signed-in user) unchanged. The startup job runs it on the IO dispatcher.
 */
suspend fun messagesTabUserFetchJob(self: MessagesTabVM) =
	self.chatManager.getDoctor(SignInManager.currentUserUid())
