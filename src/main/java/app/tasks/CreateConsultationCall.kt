/*
 * Suspends on the view model's same-consultation check for the given id and returns its result.
 */
package app.tasks

import com.solletor.tabibipatients.ui.vm.CreateConsultationVM

suspend fun createConsultationCall(creationVM: CreateConsultationVM, consultationId: String) =
    creationVM.checkIfUserNotCreatedSameConsultationsEarly(consultationId)
