package app.tasks

import app.consultation.model.DoctorProfileClinicUi
import app.consultation.model.SnapshotItem
import com.solletor.tabibipatients.data.model.Clinic
import com.solletor.tabibipatients.ui.vm.ArticleTabVM

/** The clinic chips of the Articles tab: every emission of the open clinics, one chip each. */
object LoadArticleTabsTask {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun run(viewModel: ArticleTabVM) {
        // A failure leaves the chips as they are.
        viewModel.dataRepository.observeClinics().collect { result ->
            if (result.isSuccess()) {
                val clinics = ((result.getOrNull() as SnapshotItem?)?.data as List<Clinic>?).orEmpty()
                viewModel.clinicItems.value = clinics.map { DoctorProfileClinicUi(it) }
            }
        }
    }
}
