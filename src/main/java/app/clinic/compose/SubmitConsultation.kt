/*
 * Validates an edited consultation, gathers its fields from the view model's current values, and
 * sends them to the repository as a create request, posting progress and outcome to the view
 * model's submitted state. There are three early exits: failed validation, a missing signed-in
 * user id, and any required selection still unset, which leaves the request null. Required values
 * are checked in nested blocks, so each one is non-null by the time the request objects are built.
 * Optional values fall back to empty strings, zero or null. The patient's age decides which single
 * age section is filled.
 */
package app.clinic.compose

import android.support.v4.media.session.a_2
import android.widget.Toast
import app.consultation.model.AdultSection
import app.consultation.model.ChildSection
import app.consultation.model.ComplaintSection
import app.consultation.model.ConsultationDetailRequest
import app.consultation.model.ConsultationRequest
import app.consultation.model.ElderlySection
import app.consultation.model.HistorySection
import app.consultation.model.PersonalInfo
import app.injection.MessageEvent
import com.solletor.tabibipatients.ui.consultation.v2.EditConsultationV2ViewModel
import com.solletor.tabibipatients.ui.model.WomenSection
import kotlinx.coroutines.Deferred
import results.mapResultToState
import state.UiStates
import java.util.Date

internal suspend fun submitConsultation(
    isValid: Deferred<Boolean>,
    viewModel: EditConsultationV2ViewModel
) {
    // Suspends until the validation job finishes; on false, the submitted state gets a message
    // event built from a string resource and nothing else runs.
    if (!isValid.await()) {
        a_2.H(viewModel.submittedState, MessageEvent(viewModel.getResString(2131886861), ""))
        return
    }
    // A null or empty uid stops the submit with a short toast before any request object is built.
    val lUserId = viewModel.signInManager.currentUserUid()
    if (lUserId.isNullOrEmpty()) {
        Toast.makeText(viewModel.baseApplication, "user Id null ...", Toast.LENGTH_SHORT).show()
        return
    }
    val clinic = viewModel.complaint.value
    // Stays null unless every nested check below passes. A single unset value among complaint,
    // menstrual cycle, history, smoking status, age, follow-up or referral to specialist is
    // therefore caught by the null test after the blocks.
    var request: ConsultationRequest? = null
    if (clinic != null) {
        val sectionSymptoms = viewModel.menstrualCycle.value
        if (sectionSymptoms != null) {
            val sectionGyneHistory = viewModel.history.value
            if (sectionGyneHistory != null) {
                val sectionSmoking = viewModel.smokingStatus.value
                if (sectionSmoking != null) {
                    val age = viewModel.ageYears.value
                    if (age != null) {
                        // The creation time is read from the device clock when the request is
                        // assembled.
                        val nowDate = Date()

                        val rawBmi = viewModel.bmi.value
                        val bmiDesc = viewModel.bmi.value

                        val strClinicId = clinic.id
                        val strClinicNameAr = clinic.nameAr
                        val strClinicNameEn = clinic.nameEn
                        val patientName = viewModel.patientName.value
                        val rawBp = viewModel.bloodPressure.value
                        // An unset blood pressure or heart rate becomes an empty string rather
                        // than stopping the submit.
                        val bloodPressure = rawBp?.name ?: ""
                        val rawHr = viewModel.heartRate.value
                        val heartRate = rawHr?.name ?: ""
                        val smokingSttus = (sectionSmoking.id)

                        // The gender id comes from the menstrual cycle selection's id; unset
                        // weight and gravida are sent as 0.
                        val personalInfo = PersonalInfo(
                            ageYears = age,
                            patientGender = (sectionSymptoms.id),
                            bloodPressure = bloodPressure,
                            heartRate = heartRate,
                            weight = viewModel.weight.value ?: 0,
                            smokingStatus = smokingSttus,
                            gravida = viewModel.gravida.value ?: 0
                        )
                        // Every field here is optional: unset values map to null or an empty
                        // string, and the examination list keeps only each entry's name.
                        val clinicalNotesSection = HistorySection(
                            examinationList = viewModel.examination.value?.map { it.name },
                            diagnosis = viewModel.diagnosis.value?.name ?: "",
                            labResultUrls = viewModel.diagnosis.value?.secondName ?: "",
                            labResultDates = viewModel.labResultDates.value,
                            allergies = viewModel.allergies.value?.name,
                            isEditable = viewModel.isEditable.value,
                            treatmentPlanList = viewModel.treatmentPlan.value?.toList()
                        )
                        // The women's section is only sent for gender id 2
                        val gyneObsSection = if (sectionSymptoms.id == 2) {
                            // Each medication, chronic condition and referral is passed through
                            // a_2.O; the single investigations value is wrapped in a one-element
                            // list, or is null when unset.
                            WomenSection(
                                pregnancyOutcomeId = viewModel.pendingRequest.value?.id,
                                numberOfAbortions = viewModel.attachments.value,
                                currentMedications = viewModel.medications.value?.map { a_2.O(it) },
                                chronicConditions = viewModel.chronicDiseases.value?.map { a_2.O(it) },
                                imagingAndLabTests = viewModel.investigations.value?.let { it1 ->
                                    listOf(
                                        a_2.O(it1)
                                    )
                                },
                                referralToOncology = viewModel.referral.value?.let { a_2.O(it) }
                            )
                        } else null

                        // The name and second name of the notes value feed two different fields,
                        // and each defaults to an empty string.
                        val referralReason = viewModel.prescription.value?.name ?: ""
                        val doctorGeneralRecommendation = viewModel.notes.value?.name ?: ""
                        val doctorNotes = viewModel.notes.value?.secondName ?: ""
                        val followUp = viewModel.followUp.value
                        // Follow-up and referral to specialist are the last required values; only
                        // their ids go into the complaint section.
                        if (followUp != null) {
                            val referralToSpecialist = viewModel.referralToSpecialist.value
                            if (referralToSpecialist != null) {
                                val complaintsSection = ComplaintSection(
                                    followUpId = followUp.id,
                                    referralToSpecialistId = referralToSpecialist.id,
                                    referralReason = referralReason,
                                    doctorGeneralRecommendation = doctorGeneralRecommendation,
                                    doctorNotes = doctorNotes
                                )
                                // Exactly one of these three is assigned, because the ranges below
                                // cover every integer age without overlap. For example, 17 fills
                                // the child section, 64 the adult section and 65 the elderly
                                // section, and the other two stay null.
                                var childSection: ChildSection? = null
                                var adultSection: AdultSection? = null
                                var elderlySection: ElderlySection? = null
                                if (age < 18) {
                                    // The child section takes the id of the first number option,
                                    // or 0 when the list is null or empty.
                                    childSection = ChildSection(
                                        number = viewModel.numberOptions.value?.firstOrNull()?.id ?: 0,
                                        currentCondition = viewModel.currentCondition.value,
                                        feedingHistory = viewModel.feedingHistory.value,
                                        lastCheck = viewModel.lastCheck.value
                                    )
                                }
                                if (age in 18..64) {
                                    adultSection = AdultSection(
                                        nationalID = viewModel.patientNationalId.value,
                                        clinicBranchName = viewModel.patientOccupation.value,
                                        paymentMethod = viewModel.patientReligion.value
                                    )
                                }
                                if (age >= 65) {
                                    elderlySection = ElderlySection(
                                        clinicalHistoryNotes = viewModel.patientNotes.value,
                                        followUpDate = viewModel.clinicName.value,
                                        doctorPhone = viewModel.clinicPhone.value,
                                        doctorAddress = viewModel.clinicAddress.value,
                                        doctorSignatureBase64 = viewModel.doctorSignature.value
                                    )
                                }

                                // Bundles all sections; the women's section and two of the three
                                // age sections may be null.
                                val consultationDetailRequest = ConsultationDetailRequest(
                                    personalInfo = personalInfo,
                                    clinicalNotesSection = clinicalNotesSection,
                                    gyneObsSection = gyneObsSection,
                                    complaintsSection = complaintsSection,
                                    childSection = childSection,
                                    adultSection = adultSection,
                                    elderlySection = elderlySection
                                )

                                // The edit time and creator fields are left null in this create
                                // request.
                                request = ConsultationRequest(
                                    createdAt = nowDate,
                                    userId = lUserId,
                                    editedAt = null,
                                    creatorType = null,
                                    creatorName = null,
                                    bmi = rawBmi,
                                    bmiDescription = bmiDesc,
                                    clinicId = strClinicId,
                                    clinicNameAr = strClinicNameAr,
                                    clinicNameEn = strClinicNameEn,
                                    smokingStatus = sectionGyneHistory.id,
                                    patientName = patientName,
                                    consultationDetails = consultationDetailRequest
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    // Reached with null when any required value above was unset; the user sees a toast and the
    // submitted state is left unchanged.
    if (request == null) {
        Toast.makeText(viewModel.baseApplication, "API request null ...", Toast.LENGTH_SHORT).show()
        return
    }

    val submittedState = viewModel.submittedState
    // The loading state is posted before the network call, so observers see progress while
    // createConsultation suspends.
    a_2.H(submittedState, UiStates.loading(3, null))
    // The consultation id must already be set on the view model; otherwise `!!` throws a
    // NullPointerException after the loading state has been posted.
    val consultationId = viewModel.consultationId!!
    // The repository result is mapped to a UI state and replaces the loading state in the same
    // submitted state.
    a_2.H(
        submittedState,
        viewModel.repository.createConsultation(consultationId, request, lUserId).mapResultToState(null)
    )
}
