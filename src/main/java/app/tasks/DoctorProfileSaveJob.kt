/*
 * Saves the doctor's name, specialty and clinic address through updateProfile, feeding the flow
 * into statusState through LiveDataUpdater kind 7.
 */
package app.tasks

import com.solletor.tabibipatients.ui.vm.DoctorProfileVM
import kotlinx.coroutines.flow.buffer

class DoctorProfileSaveJob(
    private val viewModel: DoctorProfileVM,
    private val doctorName: String,
    private val specialty: String,
    private val clinicAddress: String
) {
    suspend fun invoke() {
        // -1 is Channel.CONFLATED, so a slow collector sees only the latest emission.
        viewModel.profileRepository.updateProfile(
            doctorName,
            specialty,
            clinicAddress
        ).buffer(-1).collect(
            LiveDataUpdater(viewModel.statusState, 7)
        )
    }
}
