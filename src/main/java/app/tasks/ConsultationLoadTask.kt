/*
 * Observes the consultation with key.id and hands each emission to a ResultForwarder built from
 * the load and detail states and the key.
 */
package app.tasks

import app.consultation.ConsultationUi
import com.solletor.tabibipatients.ui.vm.ConsultationEditVM

class ConsultationLoadTask(
	private val viewModel: ConsultationEditVM,
	private val key: ConsultationUi,
) {
	suspend fun run() {
		val flow = viewModel.getRepository().observeConsultation(key.id)
		flow.collect(
			ResultForwarder(
				viewModel.getLoadState(),
				viewModel.getDetailState(),
				key,
				0
			)
		)
	}
}
