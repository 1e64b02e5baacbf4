package app.tasks

import app.consultation.model.DoctorProfileClinicUi
import app.consultation.model.SnapshotItem
import com.solletor.tabibipatients.data.model.Clinic
import com.solletor.tabibipatients.ui.vm.ArticleTabVM
import androidx.lifecycle.MutableLiveData
import app.discussion.DataRepository

/** The clinic chips of the Articles tab: every emission of the open clinics, one chip each. */
object LoadArticleTabsTask {
    @JvmStatic
    suspend fun run(viewModel: ArticleTabVM) = run(viewModel.dataRepository, viewModel.clinicItems)

    /** Also the doctor's article list chips (tasks.ArticleListInitJob). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    suspend fun run(repository: DataRepository, chips: MutableLiveData<in List<DoctorProfileClinicUi>>) {
        // A failure leaves the chips as they are.
        repository.observeClinics().collect { result ->
            if (result.isSuccess()) {
                val clinics = ((result.getOrNull() as SnapshotItem?)?.data as List<Clinic>?).orEmpty()
                chips.value = clinics.map { DoctorProfileClinicUi(it) }
            }
        }
    }
}
