package app.tasks

import android.support.v4.media.session.a_2
import app.injection.LiveDataHelper
import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.Request
import app.state.DataStates
import com.solletor.tabibipatients.ui.vm.DetailConsultationVM
import com.google.firebase.firestore.FieldValue

class ArchiveConsultationTask(
    private val viewModel: DetailConsultationVM,
    private val consultationId: String,
    private val clinicId: String
) {

    suspend operator fun invoke() {
        val statusLiveData = viewModel.statusLiveData
        // Loading is posted first, so observers see progress until the batch result replaces it.
        LiveDataHelper.postLoading(viewModel, statusLiveData)
        // Four writes in one batchRemoval call. Deleting a Firestore document leaves its
        // subcollection documents in place, so con_detail and patient are listed explicitly.
        // FieldValue.increment(-1) is applied server-side and does not overwrite concurrent
        // changes to consults_count.
        val nodes = arrayOf(
            Request("consultations/$consultationId", ConstantKind.DOCUMENT, emptyMap(), DefaultOperation.DELETE),
            Request(
                "consultations/$consultationId/consultations_detail/con_detail",
                ConstantKind.DOCUMENT,
                emptyMap(),
                DefaultOperation.DELETE
            ),
            Request(
                "consultations/$consultationId/consultations_other_patient/patient",
                ConstantKind.DOCUMENT,
                emptyMap(),
                DefaultOperation.DELETE
            ),
            Request(
                "clinics/$clinicId",
                ConstantKind.DOCUMENT,
                mapOf("consults_count" to FieldValue.increment(-1L)),
                DefaultOperation.UPDATE
            )
        )
        val result = viewModel.consultationRepository.remoteSource.batchRemoval(*nodes)
        // Success or failure is mapped to a state on statusLiveData, replacing the loading state.
        a_2.H(statusLiveData, DataStates.toDataState(result, null))
    }
}
