/*
 * Delegates entirely to resolveDoctorChat on the view model, suspending until it returns.
 */
package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.MessageChatVM

suspend fun messageChatInitJob(self: MessageChatVM) {
	self.resolveDoctorChat()
}
