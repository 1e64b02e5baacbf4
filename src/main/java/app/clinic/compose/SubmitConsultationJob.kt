/*
 * Builds a ConsultationRequest from the create view model's current selections and submits it
 * through the repository. run awaits the validator first, then requires a non-empty uid, then
 * assembles the request inside a chain of let calls that yields null when any required value is
 * missing. Every built request carries personal info, history and complaint sections. Women,
 * child, adult and elderly sections are added only when the gender id or the age selects them. An
 * early exit either hands a MessageEvent to a_2.H or shows a Toast. A built request leads to a
 * loading state and then the mapped repository result, both handed to a_2.H with validationErrors.
 */
package app.clinic.compose

import android.support.v4.media.session.a_2
import android.widget.Toast
import app.collection.ListUtils
import app.consultation.model.AdultSection
import app.consultation.model.ChildSection
import app.consultation.model.ComplaintSection
import app.consultation.model.ConsultationDetailRequest
import app.consultation.model.ConsultationRequest
import app.consultation.model.ElderlySection
import app.consultation.model.HistorySection
import app.consultation.model.PersonalInfo
import app.injection.MessageEvent
import app.state.ResultFactory
import app.util.AppUtils
import com.solletor.tabibipatients.R
import com.solletor.tabibipatients.ui.consultation.v2.CreateConsultationV2ViewModel
import com.solletor.tabibipatients.ui.model.WomenSection
import java.util.Date
import kotlinx.coroutines.Deferred

/**
 * validator is awaited once per run and gates the whole submission; okay is the view model whose
 * current values are read and whose validationErrors is the target for every outcome passed to
 * a_2.H.
 */
class SubmitConsultationJob(
    private val validator: Deferred<Boolean>,
    private val okay: CreateConsultationV2ViewModel
) {

    suspend fun run() {
        // A false validation result sends the error_fill_all_fields text, with an empty second
        // argument, to a_2.H and stops the run; if the Deferred failed or was cancelled, await
        // rethrows and run ends with that exception.
        if (!validator.await()) {
            a_2.H(
                okay.validationErrors,
                MessageEvent(
                    okay.getResString(R.string.error_fill_all_fields),
                    ""
                )
            )
            return
        }

        // A null or empty uid stops the submission with a short Toast; past this check uid is
        // known to be non-null and is used both inside the request and in submitConsultation.
        val uid = okay.signInManager.currentUserUid()
        if (uid.isNullOrEmpty()) {
            Toast.makeText(okay.getBaseApplication(), "user Id null ...", Toast.LENGTH_SHORT).show()
            return
        }


        // Five nested let calls require selectedAllergy, activityLevel, selectedMedication,
        // smokingStatus and ageState to be non-null; if any one is null the whole chain evaluates
        // to null. The bound names are what the later code reads, e.g. lifestyleAttribute.id
        // becomes gender and decides the women section.
        val request =
            okay.selectedAllergy.value?.let { clinic ->
                okay.activityLevel.value?.let { lifestyleAttribute ->
                    okay.selectedMedication.value?.let { diagnosisCategory ->
                        okay.smokingStatus.value?.let { smokingStatus ->
                            okay.ageState.value?.let { age ->
                                val submissionTime = Date()
                                val firstName = okay.selectionState.value
                                val lastName = okay.selectionState.value

                                // The clinic fields come from the value bound as clinic, that is
                                // selectedAllergy, and its id, nameAr and nameEn go into the
                                // request unchanged.
                                val clinicalUnitId = clinic.id
                                val clinicNameArabic = clinic.nameAr
                                val clinicNameEnglish = clinic.nameEn

                                val complaintDescription = okay.complaint.value

                                // An unselected group or pendingAction becomes an empty string
                                // rather than null, so job and country in PersonalInfo are never
                                // null.
                                val jobTitle =
                                    okay.selectedGroup.value?.name.orEmpty()
                                val addressDetails =
                                    okay.pendingAction.value?.name.orEmpty()
                                // A missing pregnancyStatus or statusState defaults to 0 here,
                                // unlike the history fields below, which stay nullable.
                                val pregnancyStatus =
                                    okay.pregnancyStatus.value ?: 0
                                val supportLevel = okay.statusState.value ?: 0
                                // PersonalInfo takes gender and smoking as ids of the selected
                                // objects, not as their names.
                                val personalInfo = PersonalInfo(
                                    age = age,
                                    gender = lifestyleAttribute.id,
                                    job = jobTitle,
                                    country = addressDetails,
                                    pregnancy = pregnancyStatus,
                                    smoking = smokingStatus.id,
                                    supporter = supportLevel
                                )

                                // --- History ---
                                val chronicDiseases =
                                    okay.selectedChronicDisease.value
                                        ?.map { it.name }
                                // samples and olds are the name and the value of the same
                                // selectedOccupation object, each an empty string when nothing is
                                // selected.
                                val samples =
                                    okay.selectedOccupation.value?.name.orEmpty()
                                val olds =
                                    okay.selectedOccupation.value?.value.orEmpty()
                                val historyNote = okay.notes.value
                                // surgery, notes and treatment stay nullable, so HistorySection
                                // can receive null for them; chronicDiseases and symptoms are null
                                // rather than empty when nothing is selected.
                                val surgery =
                                    okay.selectedSurgery.value?.name
                                val treatment = okay.isAgreed.value

                                // toList gives HistorySection a List whatever collection type
                                // selectedSymptoms holds.
                                val symptoms =
                                    okay.selectedSymptoms.value
                                        ?.toList()

                                val history = HistorySection(
                                    familyHistory = chronicDiseases,
                                    samples = samples,
                                    olds = olds,
                                    notes = historyNote,
                                    surgery = surgery,
                                    smoking_treatment = treatment,
                                    symptoms = symptoms
                                )

                                // --- Women Section ---
                                var womenSection: WomenSection? = null
                                // Only a gender id of exactly 2 builds a WomenSection; any other
                                // id leaves women null in the detail request. Example:
                                // activityLevel holding id 2 fills the section, while id 1 leaves
                                // it null.
                                if (lifestyleAttribute.id == 2) {
                                    // diagnosis is only the id of selectedDiagnosis, and null when
                                    // nothing is selected.
                                    val diagnosis =
                                        okay.selectedDiagnosis.value?.id
                                    val condition =
                                        okay.selectedCondition.value

                                    // medications and allergies map each selected item through
                                    // a_2.O; a null selection gives a null list and an empty
                                    // selection gives an empty list.
                                    val medications =
                                        okay.selectedDrugAllergy.value
                                            ?.map { a_2.O(it) }

                                    val allergies =
                                        okay.selectedFamilyHistory.value
                                            ?.map { a_2.O(it) }

                                    // try to form lists only when items exist (otherwise keep null)
                                    val labTests =
                                        okay.selectedLabTest.value?.let {
                                            // labTests passes the a_2.O result for the single
                                            // selectedLabTest item to ListUtils.listOf.
                                            ListUtils.listOf(
                                                a_2.O(it)
                                            )
                                        }

                                    // prescriptions is the a_2.O result for selectedPrescription
                                    // itself, not wrapped in a list, and is null when nothing is
                                    // selected.
                                    val prescriptions =
                                        okay.selectedPrescription.value?.let {
                                            a_2.O(it)
                                        }

                                    // WomenSection is built from positional arguments, so this
                                    // order must match its constructor.
                                    womenSection = WomenSection(
                                        diagnosis,
                                        condition,
                                        medications,
                                        allergies,
                                        labTests,
                                        prescriptions
                                    )
                                }

                                // --- Complaint Section ---
                                val courseOfDisease =
                                    okay.selectedImaging.value?.name.orEmpty()

                                // The vital name and value both come from selectedVital and
                                // default to empty strings.
                                val temperatureVitalName =
                                    okay.selectedVital.value?.name.orEmpty()

                                val temperatureVitalValue =
                                    okay.selectedVital.value?.value.orEmpty()

                                val previousTreatmentResidence =
                                    okay.selectedResidence.value

                                // selectedTravel is read only once a residence is selected, so a
                                // null residence makes both values null and the check below fails.
                                val previousTreatmentTravel =
                                    if (previousTreatmentResidence != null) okay.selectedTravel.value else null

                                // Without both selections no request is built
                                if (previousTreatmentResidence == null || previousTreatmentTravel == null) {
                                    // return@let null leaves the innermost let, the one on
                                    // ageState; its null result passes up through the outer lets,
                                    // so request is null and run ends with the API request null
                                    // Toast.
                                    return@let null
                                }

                                // After the null check both selections are known to be non-null,
                                // so their ids are read directly.
                                val complaintSection =
                                    ComplaintSection(
                                        taking_residence = previousTreatmentResidence.id,
                                        previous_treatment_res = previousTreatmentTravel.id,
                                        course_of_disease = courseOfDisease,
                                        previous_treatment_vitas = temperatureVitalName,
                                        previous_treatment_vital = temperatureVitalValue
                                    )

                                // --- Child Section ---
                                var childSection: ChildSection? = null
                                // The age bands pick exactly one of child, adult and elderly:
                                // below 18, 18 to 64 inclusive, and 65 or more. Example: age 17
                                // fills only child, age 64 only adult, and age 65 only elderly.
                                if (age < 18) {
                                    // Only the first selected vaccine is sent; with none selected,
                                    // the vaccine id falls back to 0.
                                    val vaccine =
                                        okay.selectedVaccine.value?.firstOrNull()
                                    val durationValue = okay.duration.value
                                    val vacVal = okay.history.value
                                    val doctorVal = okay.examination.value
                                    childSection = ChildSection(
                                        vaccine = vaccine?.id ?: 0,
                                        duration = durationValue,
                                        history = vacVal,
                                        examination = doctorVal
                                    )

                                }

                                // --- Adult Section ---
                                var adultSection: AdultSection? = null
                                if (age in 18..64) {
                                    val symptoms = okay.symptomsSummary.value

                                    val patientName =
                                      okay.patientName.value

                                    val symptomsDescription = okay.address.value

                                    adultSection = AdultSection(
                                        symptoms = symptoms,
                                        patient_name = patientName,
                                        symptoms_description = symptomsDescription
                                    )
                                }

                                // --- Elderly Section ---
                                var elderlySection: ElderlySection? = null
                                if (age >= 65) {
                                    val phone = okay.phone.value

                                    val email = okay.email.value

                                    val occupation = okay.occupation.value

                                    val city = okay.city.value

                                    val country = okay.country.value

                                    elderlySection = ElderlySection(
                                        phone_num = phone,
                                        email = email,
                                        occupation = occupation,
                                        city = city,
                                        country = country
                                    )
                                }

                                // Sections not chosen by gender or age stay null in the detail
                                // request.
                                val consultationDetail = ConsultationDetailRequest(
                                    personal_info = personalInfo,
                                    history = history,
                                    women = womenSection,
                                    complaint = complaintSection,
                                    child = childSection,
                                    adult = adultSection,
                                    elderly = elderlySection
                                )

                                // ConsultationRequest is built positionally from the submission
                                // time, uid, three nulls, the two selectionState values, the
                                // clinic id and both names, the diagnosisCategory id, the
                                // complaint text and the detail. This value is the result of every
                                // let in the chain.
                                ConsultationRequest(
                                    submissionTime,
                                    uid,
                                    null,
                                    null,
                                    null,
                                    firstName,
                                    lastName,
                                    clinicalUnitId,
                                    clinicNameArabic,
                                    clinicNameEnglish,
                                    diagnosisCategory.id,
                                    complaintDescription,
                                    consultationDetail
                                )
                            }
                        }
                    }
                }
            }

        // Reached when validation passed and a uid exists, but a required selection was missing.
        if (request == null) {
            Toast.makeText(okay.getBaseApplication(), "API request null ...", Toast.LENGTH_SHORT)
                .show()
            return
        }

        // validationErrors is the same target that received the fill-all-fields message above.
        val validationErrors = okay.validationErrors
        // The loading result goes to a_2.H before the repository call, so it comes first, and the
        // outcome comes after the call.
        a_2.H(validationErrors, ResultFactory.loading(3, null))
        // Exceptions from submitConsultation are not caught here and propagate out of run.
        val call = okay.repository.submitConsultation(request, uid)
        // The repository result is passed to AppUtils.mapResultToState together with null, and the
        // returned state is the last value handed to a_2.H in this run.
        a_2.H(validationErrors, AppUtils.mapResultToState(call, null))
    }
}
