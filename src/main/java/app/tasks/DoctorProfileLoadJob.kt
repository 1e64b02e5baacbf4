/*
 * Fetches the doctor with doctorId and posts the StateMapper state to messages on every outcome.
 * It posts the wrapper's list to doctorList only on success.
 */
package app.tasks

import android.support.v4.media.session.a_2
import com.solletor.tabibipatients.ui.vm.DoctorProfileVM

class DoctorProfileLoadJob(
    private val viewModel: DoctorProfileVM,
    private val doctorId: String
) {
    suspend fun invoke() {
        val result = viewModel.repository.fetchDoctor(doctorId, 2, null)
        a_2.H(viewModel.messages, StateMapper.toState(result, null))
        if (result.isSuccess()) {
            // Null data or a null list yields an empty list.
            val dto = result.data() as UserModelWrapper?
            val newItems = dto?.list as List<*>? ?: emptyList<Any?>()
            a_2.H(viewModel.doctorList, newItems)
        }
    }
}
