package app.tasks

import com.solletor.tabibipatients.ui.vm.DoctorLandingVM

/** Loads a landing list from the repository into the landing state owner. */
internal suspend inline fun DoctorLandingVM.fetchLandingData(sort: String) {
    // Passes 2 to both the repository call and the collector, and passes sort through unchanged.
    repository.queryConsultationsForDoctor(2, sort, null).collect(DoctorLandingCollector(this, 2))
}
