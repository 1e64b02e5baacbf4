/*
 * Marks loading, fetches the doctor through the repository, maps the result into loadingState, and
 * on success stores the snapshot's data, which is null when the result holds none.
 */
package app.tasks

import app.consultation.model.DoctorUi
import app.consultation.model.SnapshotItem
import app.util.mapResultToState
import com.solletor.tabibipatients.ui.vm.DoctorProfileVM

suspend fun DoctorProfileVM.loadDoctorProfileCoroutine(doctorId: String) {
    loadingState.postLoading()
    val result = repository.fetchDoctor(doctorId)
    loadingState.value = result.mapResultToState()
    if (result.isSuccess) {
        doctorProfile.value =
            (result.getOrNull() as SnapshotItem<DoctorUi>?)?.data
    }
}
