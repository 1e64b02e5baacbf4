package app.tasks

import android.support.v4.media.session.a_2
import app.injection.LiveDataHelper
import app.query.ConstantKind
import app.query.DefaultOperation
import app.discussion.Request
import app.util.AppUtils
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
        // Four writes in one batch (postBatch). Deleting a Firestore document leaves its
        // subcollection documents in place, so con_detail and patient are listed explicitly.
        // FieldValue.increment(-1) is applied server-side and does not overwrite concurrent
        // changes to consults_count.
        val nodes = arrayOf(
            Request("consultations/$consultationId", ConstantKind.DOCUMENT, emptyMap(), DefaultOperation.delete),
            Request(
                "consultations/$consultationId/consultations_detail/con_detail",
                ConstantKind.DOCUMENT,
                emptyMap(),
                DefaultOperation.delete
            ),
            Request(
                "consultations/$consultationId/consultations_other_patient/patient",
                ConstantKind.DOCUMENT,
                emptyMap(),
                DefaultOperation.delete
            ),
            Request(
                "clinics/$clinicId",
                ConstantKind.DOCUMENT,
                mapOf("consults_count" to FieldValue.increment(-1L)),
                DefaultOperation.UPDATE
            )
        )
        val result = viewModel.repository.network.postBatch(nodes)
        // Success or failure is mapped to a state on statusLiveData, replacing the loading state.
        a_2.H(statusLiveData, AppUtils.mapResultToState(result, null))
    }
}
