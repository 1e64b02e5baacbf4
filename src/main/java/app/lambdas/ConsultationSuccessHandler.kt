package app.lambdas

import app.firestore.FirestoreMappersKt
import app.query.DocResult
import com.solletor.tabibipatients.uidoctor.vm.ConsultationListVM

/**
 * A query's success callback (missing; written from its caller ActiveConsultationsLoader), kind
 * 15: the fetched consultations become the doctor's consultation list (ConsultationListVM's
 * consultations, stream 3).
 */
class ConsultationSuccessHandler(private val owner: Any, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        val viewModel = owner as ConsultationListVM
        viewModel.consultations.value = (value as DocResult).documents.map { FirestoreMappersKt.toConsultation(it) }
    }
}
