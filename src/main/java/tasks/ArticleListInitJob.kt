package tasks

import app.consultation.model.DoctorProfileClinicUi
import app.consultation.model.SnapshotItem
import com.solletor.tabibipatients.data.model.Clinic
import com.solletor.tabibipatients.uidoctor.vm.ArticleListVM

/** The clinic chips of the doctor's article list (ArticleListVM.progress): every emission of the open clinics. */
object ArticleListInitJob {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun run(viewModel: ArticleListVM) {
        // A failure leaves the chips as they are.
        viewModel.doctorRepo.observeClinics().collect { result ->
            if (result.isSuccess()) {
                val clinics = ((result.getOrNull() as SnapshotItem?)?.data as List<Clinic>?).orEmpty()
                viewModel.progress.value = clinics.map { DoctorProfileClinicUi(it) }
            }
        }
    }
}
