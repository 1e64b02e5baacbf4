/*
 * Collects observeTopDoctors() into a LiveDataUpdater holding doctors and _status until the flow
 * ends.
 */
package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.DoctorHomeVM

suspend fun doctorHomeLiveDataJob(self: DoctorHomeVM) {
	self.doctorRepo.observeTopDoctors()
		.collect(
			LiveDataUpdater(
				self.doctors,
				self._status,
				2
			)
		)
}
