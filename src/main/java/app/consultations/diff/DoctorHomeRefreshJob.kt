/*
 * Calls fetchNews(args) and hands the result's onSuccess a ViewModelCallback for this view model.
 */
package app.consultations.diff

import callbacks.ViewModelCallback
import com.solletor.tabibipatients.uidoctor.vm.DoctorHomeVM

suspend fun doctorHomeRefreshJob(self: DoctorHomeVM, args: Boolean) {
	self.doctorRepo.fetchNews(args).onSuccess(ViewModelCallback(self, 17))
}
