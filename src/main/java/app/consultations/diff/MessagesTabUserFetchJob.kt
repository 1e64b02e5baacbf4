package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.MessagesTabVM

/**
 * Returns fetchUser's result unchanged. The startup job runs it on the IO dispatcher.
 */
suspend fun messagesTabUserFetchJob(self: MessagesTabVM) =
	self.chatManager.fetchUser()
