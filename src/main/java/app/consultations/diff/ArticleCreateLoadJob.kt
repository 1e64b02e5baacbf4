package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.ArticleCreateVM

/**
 * Clinics from observeClinics are posted into articlesLiveData, and errors are posted to _status.
 */
suspend fun articleCreateLoadJob(self: ArticleCreateVM) {
	self.doctorRepo.observeClinics()
		.collect(
			collector = LiveDataUpdater(
				errorLiveData = self._status,
				data = self.articlesLiveData,
				0
			)
		)
}
