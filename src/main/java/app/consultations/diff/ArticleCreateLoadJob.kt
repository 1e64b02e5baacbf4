/*
 * Collects observeClinics() into a LiveDataUpdater holding articlesLiveData and _status,
 * suspending until the flow ends.
 */
package app.consultations.diff

import com.solletor.tabibipatients.uidoctor.vm.ArticleCreateVM

suspend fun articleCreateLoadJob(self: ArticleCreateVM) {
	self.doctorRepo.observeClinics()
		.collect(
			LiveDataUpdater(
				self.articlesLiveData,
				self._status,
				0
			)
		)
}
