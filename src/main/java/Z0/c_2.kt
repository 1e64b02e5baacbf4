/*
 * Packs many unrelated one-argument callbacks into one class: the integer f, fixed at
 * construction, picks a branch of invoke, and g and h carry the objects that branch needs, cast
 * back to their expected types on every call. The branches handle several kinds of work.
 * Consultation form actions are written into view model fields and validated before a submit.
 * Clinic picker, paged list, snapshot and profile results are forwarded to their receivers. Chat
 * attachment states trigger a download or a resend, and the rest are small UI and layout helpers.
 * No state exists beyond the three fields, so a mismatch between f and the types held in g, h or
 * the argument fails at the first cast in the chosen branch.
 */
package Z0

import app.update.changes.AdultPhysicalActivityChange
import app.update.changes.AgeChange
import app.update.changes.AssistiveDevicesChange
import app.update.changes.ChildPhysicalActivityChange
import app.update.changes.ChildhoodDiseasesChange
import app.update.changes.ComplaintTextChange
import action.ConsultationAction
import app.update.changes.ContraceptiveMethodChange
import app.update.changes.FamilyMedicalHistoryChange
import app.update.changes.FamilyMembersChange
import app.update.changes.FullNameChange
import app.update.changes.GrowthConcernsChange
import app.update.changes.HabitsChange
import app.update.changes.MedicationsChange
import app.update.changes.MemoryConcernsChange
import app.update.changes.MobilityIssuesChange
import action.NumberOfKidsChange
import action.OpenClinicPicker
import action.OtherConditionsChange
import action.PregnancyWeeksChange
import app.clinic.compose.SubmitConsultation
import action.UpdateAdditionalHistory
import action.UpdateAdditionalInfo
import action.UpdateChronicDiseaseSince
import action.UpdateChronicDiseases
import action.UpdateComplaintFrequency
import action.UpdateComplaintImprovement
import action.UpdateComplaintType
import app.update.changes.UpdateConsultationType
import app.update.changes.UpdateGender
import app.update.changes.UpdateHasChildren
import app.update.changes.UpdateHasHeightRiskPregnancy
import app.update.changes.UpdateHasMenstrualOrIntercourseIssues
import app.update.changes.UpdateIsPregnancy
import app.update.changes.UpdateJob
import app.update.changes.UpdateMaritalStatus
import app.update.changes.UpdateMenstrualIssue
import app.update.changes.UpdatePregnancySymptoms
import app.update.changes.UpdatePregnantHeightRiskReasons
import app.update.changes.UpdateReceivedVaccines
import app.update.changes.UpdateResidenceType
import app.update.changes.UpdateSince
import app.update.changes.UpdateUseContraceptiveMethod
import app.update.changes.UpdateVisitDoctor
import android.content.Context
import android.support.v4.media.session.a_2
import android.widget.ImageView
import androidx.lifecycle.T_2
import binding.ChatInputBinding
import chat.ChatFragment
import chat.ChatMessageViewHolder
import chatwork.ChatLoadJob
import com.solletor.tabibipatients.data.model.Clinic
import com.solletor.tabibipatients.ui.consultation.v2.CreateConsultationV2Activity
import com.solletor.tabibipatients.ui.consultation.v2.CreateConsultationV2ViewModel
import com.solletor.tabibipatients.ui.consultation.v2.EditConsultationV2Activity
import com.solletor.tabibipatients.ui.consultation.v2.EditConsultationV2ViewModel
import com.solletor.tabibipatients.ui.vm.ProfileVM
import com.solletor.tabibipatients.ui.widget.ChatInputView
import com.solletor.tabibipatients.ui.widget.CloseImage
import com.google.firebase.auth.FirebaseAuth
import consultation.ChatMessage
import app.consultation2.ConsultFragment
import app.consultation2.CreateConsultationFragment
import app.consultation2.SessionViewHolder
import consultationform.CreateClinicPickerOpener
import consultationform.CreateConsultationRequest
import consultationform.CreateResultHandler
import consultationform.CreateSubmitTask
import consultationform.EditClinicPickerOpener
import consultationform.EditResultHandler
import consultationform.EditSubmitTask
import app.clinic.compose.LazyItemsLambda
import consultationform.UpdateConsultationRequest
import datasource.KeyedListSource
import datasource.PagedListSource
import app.tasks.CacheFileJob
import dialog.CreateConsultationFragmentDialog
import app.consultation.ConsultationDetail
import app.consultation.ConsultationUi
import event.Event
import app.read.options.ViewUtils
import listitems.ListItemsLambda
import app.model2.IdName
import app.model2.ValidationError
import mapper.ConsultationMapper
import app.consultation.model.Profile
import app.consultation.model.ProfileUi
import app.consultation.model.SnapshotItem
import app.consultation.model.UserModel
import pagination.PageCallback
import app.status.ClinicSearchSource
import selection.SelectableItem
import state.ResultState
import app.util.AppUtils

/**
 * Shared single-argument callback: [f] selects the behaviour, [g] and [h] hold the captured values.
 */
class c_2(
    val f: Int,
    val g: Any?,
    val h: Any?
) : kotlin.jvm.internal.Lambda<Any?>(1), (Any?) -> Any? {

    /**
     * Fixes f at 2, so invoke takes the transform branch: each argument is passed through
     * transform and the result goes to source.k.
     */
    constructor(source: T_2<*>, transform: (Any?) -> Any?) : this(2, source, transform)

    /**
     * The branches cast g, h and p1 to generic types (T_2<Any?>, function types, a0.p_2<Any?>,
     * P.W_2<Any?>), which cannot be checked at run time.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?): Any? {
        // f never changes after construction, so one instance always runs the same branch. Values
        // not listed below, including negative ones, fall to the else branch.
        when (f) {
            // Ignores p1. The layout in g and the provider in h both come from construction time.
            0 -> {
                val popupLayout = g as p_2
                // The provider is set before m() is called, so m runs with the provider from h
                // already in place.
                popupLayout.setPositionProvider(h as s_2)
                popupLayout.m()
                // A fresh b_2 is built on every call. No instance is reused between calls.
                return b_2()
            }

            // Ignores p1. Clears the stored user data for the context in g, then deletes the
            // signed-in Firebase account.
            1 -> {
                ViewUtils.clearUserData(g as Context)
                // currentUser is null when no one is signed in. In that case the ?. call skips the
                // delete, and only the local clear takes effect.
                FirebaseAuth.getInstance().currentUser?.delete()
                return Unit
            }

            // Maps the argument first and hands only the mapped value on. If the transform throws,
            // g.k is never called.
            2 -> {
                val mapped = (h as (Any?) -> Any?).invoke(p1)
                (g as T_2<Any?>).k(mapped)
                return Unit
            }

            // f values 3 and 4 run identical code. Only states 2 and 4 do anything; every other
            // state value returns Unit without touching the holder.
            3, 4 -> {
                // Reacts to the state reported by the attachment's audio view
                val state = (p1 as Number).toInt()
                // h is the fragment whose view model and consultation id are used. g is the row
                // holder whose current item is read.
                val fragment = h as ConsultFragment
                val holder = g as SessionViewHolder
                // State 2 starts loading the attachment of the row's message. A row with no
                // message, or a message without an attachment, is left alone.
                if (state == 2) {
                    val message = holder.getItem() as ChatMessage?
                    if (message != null) {
                        val attachment = message.attachment
                        if (attachment != null) {
                            val vm = fragment.viewModel
                            // The holder's position is read at the moment the state arrives and is
                            // handed to the job together with the view model.
                            val adapterPosition = holder.adapterPosition
                            // The job is built with the attachment, the row position and the view
                            // model, then passed to a_2.x along with that view model.
                            a_2.x(vm, CacheFileJob(attachment, adapterPosition, vm, null))
                        }
                    }
                } else if (state == 4) {
                    val message = holder.getItem() as ChatMessage?
                    if (message != null) {
                        val attachment = message.attachment
                        if (attachment != null) {
                            val vm = fragment.viewModel
                            // A null consultation id is sent as "" rather than skipping the
                            // resend.
                            val consultationId = AppUtils.stringOrDefault(fragment.consultationId, "")
                            // The item is read a second time for its id. A null result here turns
                            // the message id into "".
                            val current = holder.getItem() as ChatMessage?
                            vm.resendAttachment(consultationId, AppUtils.stringOrDefault(current?.id, ""), attachment)
                        }
                    }
                }
                return Unit
            }

            // Called with the clinic chosen in the picker dialog. The fragment receives it first,
            // and only then is the dialog held in h closed.
            5 -> {
                val clinic = p1 as Clinic
                (g as CreateConsultationFragment).onClinicSelected(clinic)
                (h as CreateConsultationFragmentDialog).dismiss()
                return Unit
            }

            // Same flow as branch 5, but the clinic is written straight into the create activity's
            // view model before the dialog closes.
            6 -> {
                val clinic = p1 as Clinic
                (g as CreateConsultationV2Activity).viewModel.clinic.value = clinic
                (h as CreateConsultationFragmentDialog).dismiss()
                return Unit
            }

            // Applies one consultation form action to the create view model held in g. h is used
            // only to open the clinic picker.
            7 -> {
                val action = p1 as ConsultationAction
                val model = g as CreateConsultationV2ViewModel
                // Each action type writes its value into the view model field with the matching
                // meaning. Action types not listed fall through with no effect.
                when (action) {
                    is AgeChange -> model.age.value = action.value
                    is FullNameChange -> model.fullName.value = action.value
                    is FamilyMembersChange -> model.familyMembers.value = action.value
                    is NumberOfKidsChange -> model.numberOfKids.value = action.value
                    is UpdateGender -> model.gender.value = action.value
                    is UpdateJob -> model.job.value = action.value
                    is UpdateMaritalStatus -> {
                        // Besides storing the status, an id of 1 forces the children fields to a
                        // fixed state.
                        val status = action.value
                        model.maritalStatus.value = status
                        // For example, a status with id 1 sets hasChildren to false and
                        // numberOfKids to 0, so the number-of-kids check at submit cannot fail
                        // afterwards. A null status only clears the field.
                        if (status != null && status.id == 1) {
                            model.hasChildren.value = false
                            model.numberOfKids.value = 0
                        }
                    }
                    is UpdateResidenceType -> model.residenceType.value = action.value
                    is UpdateChronicDiseases -> {
                        // The chosen list is stored as given. Only its first element decides
                        // whether the since field is kept.
                        val diseases = action.value
                        model.chronicDiseases.value = diseases
                        if (diseases != null) {
                            val first = diseases.firstOrNull()
                            // A first entry with id 0 clears chronicDiseaseSince. This matches the
                            // submit check, which skips the since requirement when the first id is
                            // 0. An empty list leaves the since field untouched.
                            if (first != null && first.id == 0) {
                                model.chronicDiseaseSince.value = null
                            }
                        }
                    }
                    is UpdateAdditionalHistory -> model.additionalHistory.value = action.value
                    is UpdatePregnantHeightRiskReasons -> model.pregnantHighRiskReasons.value = action.value
                    is UpdateMenstrualIssue -> model.menstrualIssue.value = action.value
                    is UpdateSince -> model.since.value = action.value
                    is UpdateComplaintType -> model.complaintType.value = action.value
                    is UpdateChronicDiseaseSince -> model.chronicDiseaseSince.value = action.value
                    is UpdateComplaintImprovement -> model.complaintImprovement.value = action.value
                    is UpdateComplaintFrequency -> model.complaintFrequency.value = action.value
                    is UpdateReceivedVaccines -> model.receivedVaccines.value = action.value
                    is UpdatePregnancySymptoms -> model.pregnancySymptoms.value = action.value
                    is UpdateHasChildren -> model.hasChildren.value = action.value
                    is UpdateVisitDoctor -> model.visitDoctor.value = action.value
                    is MedicationsChange -> model.medications.value = action.value
                    is PregnancyWeeksChange -> model.pregnancyWeeks.value = action.value
                    is UpdateHasHeightRiskPregnancy -> model.hasHighRiskPregnancy.value = action.value
                    is UpdateHasMenstrualOrIntercourseIssues -> model.hasMenstrualOrIntercourseIssues.value = action.value
                    is UpdateUseContraceptiveMethod -> model.useContraceptiveMethod.value = action.value
                    is ContraceptiveMethodChange -> model.contraceptiveMethod.value = action.value
                    is ComplaintTextChange -> model.complaintText.value = action.value
                    is GrowthConcernsChange -> model.growthConcerns.value = action.value
                    is ChildhoodDiseasesChange -> model.childhoodDiseases.value = action.value
                    is ChildPhysicalActivityChange -> model.childPhysicalActivity.value = action.value
                    is HabitsChange -> model.habits.value = action.value
                    is FamilyMedicalHistoryChange -> model.familyMedicalHistory.value = action.value
                    is AdultPhysicalActivityChange -> model.adultPhysicalActivity.value = action.value
                    is MobilityIssuesChange -> model.mobilityIssues.value = action.value
                    is UpdateAdditionalInfo -> model.additionalInfo.value = action.value
                    is MemoryConcernsChange -> model.memoryConcerns.value = action.value
                    is OtherConditionsChange -> model.otherConditions.value = action.value
                    is AssistiveDevicesChange -> model.assistiveDevices.value = action.value
                    is OpenClinicPicker -> (h as CreateClinicPickerOpener).invoke()
                    is UpdateConsultationType -> model.consultationType.value = action.value
                    is UpdateIsPregnancy -> model.isPregnancy.value = action.value
                    is SubmitConsultation -> {
                        // Checks run in this fixed order, and the first failure is the only error
                        // reported. For example, a blank name together with a missing age yields
                        // only ERR_FULLNAME_REQUIRED, and the age error appears on the next
                        // attempt.
                        val error: ValidationError? = run {
                            // isBlank rejects names made only of whitespace as well as empty ones.
                            if (model.fullName.value.isBlank()) {
                                return@run ValidationError("ERR_FULLNAME_REQUIRED", 2131886409)
                            }
                            if (model.age.value == null) {
                                return@run ValidationError("ERR_AGE_REQUIRED", 2131886399)
                            }
                            if (model.gender.value == null) {
                                return@run ValidationError("ERR_GENDER_REQUIRED", 2131886410)
                            }
                            if (model.job.value == null) {
                                return@run ValidationError("ERR_JOB_REQUIRED", 2131886413)
                            }
                            if (model.residenceType.value == null) {
                                return@run ValidationError("ERR_RESIDENCE_TYPE_REQUIRED", 2131886420)
                            }
                            if (model.familyMembers.value == null) {
                                return@run ValidationError("FAMILY_MEMBERS_REQUIRED", 2131886408)
                            }
                            if (model.maritalStatus.value == null) {
                                return@run ValidationError("ERR_MARITAL_STATUS_REQUIRED", 2131886414)
                            }
                            if (model.consultationType.value == null) {
                                return@run ValidationError("ERR_CONSULTATION_TYPE_REQUIRED", 2131886406)
                            }
                            // The clinic is normally set through the picker result in branch 6,
                            // not through a form action.
                            if (model.clinic.value == null) {
                                return@run ValidationError("ERR_CLINIC_REQUIRED", 2131886401)
                            }
                            // Number of kids is required only while hasChildren is true. With
                            // hasChildren false, a null count passes.
                            if (model.hasChildren.value && model.numberOfKids.value == null) {
                                return@run ValidationError("NUMBER_OF_KIDS_REQUIRED", 2131886417)
                            }
                            if (model.hasChildren.value && model.numberOfKids.value == null) {
                                return@run ValidationError("ERR_NUMBER_OF_KIDS_REQUIRED", 2131886417)
                            }
                            // The pregnancy checks apply only when the chosen option has id 1. A
                            // null choice, or any other id, skips all five of them.
                            val pregnancy = model.isPregnancy.value
                            if (pregnancy != null && pregnancy.id == 1) {
                                if (model.pregnancyWeeks.value == null) {
                                    return@run ValidationError("PREGNANCY_WEEKS_REQUIRED", 2131886419)
                                }
                                val symptoms = model.pregnancySymptoms.value
                                // A null list and an empty list fail the same way.
                                if (symptoms == null || symptoms.isEmpty()) {
                                    return@run ValidationError("ERR_PREGNANCY_SYMPTOMS_REQUIRED", 2131886418)
                                }
                                // Reasons are demanded only when the high-risk flag is set. An
                                // empty reason list passes while the flag is false.
                                if (model.hasHighRiskPregnancy.value) {
                                    val reasons = model.pregnantHighRiskReasons.value
                                    if (reasons == null || reasons.isEmpty()) {
                                        return@run ValidationError("ERR_HIGH_RISK_REASONS_REQUIRED", 2131886411)
                                    }
                                }
                                // Each of these two follow-up fields is needed only when its yes
                                // flag is true.
                                if (model.hasMenstrualOrIntercourseIssues.value && model.menstrualIssue.value == null) {
                                    return@run ValidationError("ERR_MENSTRUAL_ISSUES_REQUIRED", 2131886416)
                                }
                                if (model.useContraceptiveMethod.value && model.contraceptiveMethod.value == null) {
                                    return@run ValidationError("ERR_CONTRACEPTIVE_METHOD_REQUIRED", 2131886407)
                                }
                            }
                            // An empty or null disease list needs no since value.
                            val diseases = model.chronicDiseases.value
                            if (diseases != null && !diseases.isEmpty()) {
                                val first = model.chronicDiseases.value?.firstOrNull()
                                // For example, [id 0] passes without a since value, while [id 3]
                                // or [id 3, id 0] fails if chronicDiseaseSince is null. Only the
                                // first element is examined.
                                if ((first == null || first.id != 0) && model.chronicDiseaseSince.value == null) {
                                    return@run ValidationError("ERR_CHRONIC_DISEASE_SINCE_REQUIRED", 2131886400)
                                }
                            }
                            if (model.complaintType.value == null) {
                                return@run ValidationError("ERR_COMPLAINT_TYPE_REQUIRED", 2131886405)
                            }
                            if (model.since.value == null) {
                                return@run ValidationError("SINCE_REQUIRED", 2131886421)
                            }
                            if (model.complaintImprovement.value == null) {
                                return@run ValidationError("COMPLAINT_IMPROVEMENT_REQUIRED", 2131886403)
                            }
                            if (model.complaintFrequency.value == null) {
                                return@run ValidationError("COMPLAINT_FREQUENCY_REQUIRED", 2131886402)
                            }
                            // The blank check comes before the length check, so whitespace-only
                            // text gets the "required" error rather than the "few characters" one.
                            if (model.complaintText.value.isBlank()) {
                                return@run ValidationError("ERR_COMPLAINT_TEXT_REQUIRED", 2131886404)
                            }
                            // Length counts every character, surrounding spaces included. A
                            // 49-character text fails and a 50-character text passes.
                            if (model.complaintText.value.length < 50) {
                                return@run ValidationError("ERR_COMPLAINT_TEXT_FEW_CHARACTERS", 2131886635)
                            }
                            // Reaching this line means every check passed, and null signals no
                            // error.
                            null
                        }
                        // The same error holder receives either a wrapped error or null, depending
                        // on the outcome of the checks.
                        val errorEvent = model.error
                        if (error != null) {
                            // Each failure is wrapped in a new Event, so the same error reported
                            // twice produces two distinct values.
                            a_2.H(errorEvent, Event(error))
                        } else {
                            // Any earlier error is replaced by null before the submit work starts.
                            a_2.H(errorEvent, null)
                            // The request runs first; the handler waits for its result
                            val request = L7.A_2.d(model.scope(), null, CreateConsultationRequest(model, null), 3)
                            // A separate task is started on the same scope. Its only arguments are
                            // 2 and null.
                            L7.A_2.v(model.scope(), null, null, CreateSubmitTask(2, null), 3)
                            // The handler receives both the request handle and the view model.
                            L7.A_2.v(model.scope(), null, null, CreateResultHandler(request, model, null), 3)
                        }
                    }
                }
                return Unit
            }

            // Same reducer as branch 7, applied to the edit view model. The clinic picker opener
            // in h is of the edit type, and a submit first requires a consultation id.
            8 -> {
                val action = p1 as ConsultationAction
                val model = g as EditConsultationV2ViewModel
                // Every action type maps to the same field as in branch 7. A change to the create
                // form's handling should be mirrored here.
                when (action) {
                    is AgeChange -> model.age.value = action.value
                    is FullNameChange -> model.fullName.value = action.value
                    is FamilyMembersChange -> model.familyMembers.value = action.value
                    is NumberOfKidsChange -> model.numberOfKids.value = action.value
                    is UpdateGender -> model.gender.value = action.value
                    is UpdateJob -> model.job.value = action.value
                    is UpdateMaritalStatus -> {
                        // As in branch 7, status id 1 forces hasChildren to false and numberOfKids
                        // to 0.
                        val status = action.value
                        model.maritalStatus.value = status
                        if (status != null && status.id == 1) {
                            model.hasChildren.value = false
                            model.numberOfKids.value = 0
                        }
                    }
                    is UpdateResidenceType -> model.residenceType.value = action.value
                    is UpdateChronicDiseases -> {
                        // As in branch 7, a first entry with id 0 clears the since field.
                        val diseases = action.value
                        model.chronicDiseases.value = diseases
                        if (diseases != null) {
                            val first = diseases.firstOrNull()
                            if (first != null && first.id == 0) {
                                model.chronicDiseaseSince.value = null
                            }
                        }
                    }
                    is UpdateAdditionalHistory -> model.additionalHistory.value = action.value
                    is UpdatePregnantHeightRiskReasons -> model.pregnantHighRiskReasons.value = action.value
                    is UpdateMenstrualIssue -> model.menstrualIssue.value = action.value
                    is UpdateSince -> model.since.value = action.value
                    is UpdateComplaintType -> model.complaintType.value = action.value
                    is UpdateChronicDiseaseSince -> model.chronicDiseaseSince.value = action.value
                    is UpdateComplaintImprovement -> model.complaintImprovement.value = action.value
                    is UpdateComplaintFrequency -> model.complaintFrequency.value = action.value
                    is UpdateReceivedVaccines -> model.receivedVaccines.value = action.value
                    is UpdatePregnancySymptoms -> model.pregnancySymptoms.value = action.value
                    is UpdateHasChildren -> model.hasChildren.value = action.value
                    is UpdateVisitDoctor -> model.visitDoctor.value = action.value
                    is MedicationsChange -> model.medications.value = action.value
                    is PregnancyWeeksChange -> model.pregnancyWeeks.value = action.value
                    is UpdateHasHeightRiskPregnancy -> model.hasHighRiskPregnancy.value = action.value
                    is UpdateHasMenstrualOrIntercourseIssues -> model.hasMenstrualOrIntercourseIssues.value = action.value
                    is UpdateUseContraceptiveMethod -> model.useContraceptiveMethod.value = action.value
                    is ContraceptiveMethodChange -> model.contraceptiveMethod.value = action.value
                    is ComplaintTextChange -> model.complaintText.value = action.value
                    is GrowthConcernsChange -> model.growthConcerns.value = action.value
                    is ChildhoodDiseasesChange -> model.childhoodDiseases.value = action.value
                    is ChildPhysicalActivityChange -> model.childPhysicalActivity.value = action.value
                    is HabitsChange -> model.habits.value = action.value
                    is FamilyMedicalHistoryChange -> model.familyMedicalHistory.value = action.value
                    is AdultPhysicalActivityChange -> model.adultPhysicalActivity.value = action.value
                    is MobilityIssuesChange -> model.mobilityIssues.value = action.value
                    is UpdateAdditionalInfo -> model.additionalInfo.value = action.value
                    is MemoryConcernsChange -> model.memoryConcerns.value = action.value
                    is OtherConditionsChange -> model.otherConditions.value = action.value
                    is AssistiveDevicesChange -> model.assistiveDevices.value = action.value
                    is OpenClinicPicker -> (h as EditClinicPickerOpener).invoke()
                    is UpdateConsultationType -> model.consultationType.value = action.value
                    is UpdateIsPregnancy -> model.isPregnancy.value = action.value
                    is SubmitConsultation -> {
                        // Both values are read once, before any validation runs.
                        val consultationId = model.consultationId
                        val errorEvent = model.error
                        // A null or empty id skips validation entirely and goes straight to the
                        // CONSULTATION_ID_NULL error at the end of this branch.
                        if (!consultationId.isNullOrEmpty()) {
                            // Same ordered checks as branch 7, with the number-of-kids rule
                            // appearing once. The first failure wins.
                            val error: ValidationError? = run {
                                if (model.fullName.value.isBlank()) {
                                    return@run ValidationError("ERR_FULLNAME_REQUIRED", 2131886409)
                                }
                                if (model.age.value == null) {
                                    return@run ValidationError("ERR_AGE_REQUIRED", 2131886399)
                                }
                                if (model.gender.value == null) {
                                    return@run ValidationError("ERR_GENDER_REQUIRED", 2131886410)
                                }
                                if (model.job.value == null) {
                                    return@run ValidationError("ERR_JOB_REQUIRED", 2131886413)
                                }
                                if (model.residenceType.value == null) {
                                    return@run ValidationError("ERR_RESIDENCE_TYPE_REQUIRED", 2131886420)
                                }
                                if (model.familyMembers.value == null) {
                                    return@run ValidationError("FAMILY_MEMBERS_REQUIRED", 2131886408)
                                }
                                if (model.maritalStatus.value == null) {
                                    return@run ValidationError("ERR_MARITAL_STATUS_REQUIRED", 2131886414)
                                }
                                if (model.consultationType.value == null) {
                                    return@run ValidationError("ERR_CONSULTATION_TYPE_REQUIRED", 2131886406)
                                }
                                if (model.clinic.value == null) {
                                    return@run ValidationError("ERR_CLINIC_REQUIRED", 2131886401)
                                }
                                // Number of kids is needed only while hasChildren is true.
                                if (model.hasChildren.value && model.numberOfKids.value == null) {
                                    return@run ValidationError("NUMBER_OF_KIDS_REQUIRED", 2131886417)
                                }
                                val pregnancy = model.isPregnancy.value
                                // Only pregnancy option id 1 enables the nested checks.
                                if (pregnancy != null && pregnancy.id == 1) {
                                    if (model.pregnancyWeeks.value == null) {
                                        return@run ValidationError("PREGNANCY_WEEKS_REQUIRED", 2131886419)
                                    }
                                    val symptoms = model.pregnancySymptoms.value
                                    if (symptoms == null || symptoms.isEmpty()) {
                                        return@run ValidationError("ERR_PREGNANCY_SYMPTOMS_REQUIRED", 2131886418)
                                    }
                                    if (model.hasHighRiskPregnancy.value) {
                                        val reasons = model.pregnantHighRiskReasons.value
                                        if (reasons == null || reasons.isEmpty()) {
                                            return@run ValidationError("ERR_HIGH_RISK_REASONS_REQUIRED", 2131886411)
                                        }
                                    }
                                    if (model.hasMenstrualOrIntercourseIssues.value && model.menstrualIssue.value == null) {
                                        return@run ValidationError("ERR_MENSTRUAL_ISSUES_REQUIRED", 2131886416)
                                    }
                                    if (model.useContraceptiveMethod.value && model.contraceptiveMethod.value == null) {
                                        return@run ValidationError("ERR_CONTRACEPTIVE_METHOD_REQUIRED", 2131886407)
                                    }
                                }
                                val diseases = model.chronicDiseases.value
                                if (diseases != null && !diseases.isEmpty()) {
                                    val first = model.chronicDiseases.value?.firstOrNull()
                                    // Same rule as the create form: since is required unless the
                                    // first disease has id 0.
                                    if ((first == null || first.id != 0) && model.chronicDiseaseSince.value == null) {
                                        return@run ValidationError("ERR_CHRONIC_DISEASE_SINCE_REQUIRED", 2131886400)
                                    }
                                }
                                if (model.complaintType.value == null) {
                                    return@run ValidationError("ERR_COMPLAINT_TYPE_REQUIRED", 2131886405)
                                }
                                if (model.since.value == null) {
                                    return@run ValidationError("SINCE_REQUIRED", 2131886421)
                                }
                                if (model.complaintImprovement.value == null) {
                                    return@run ValidationError("COMPLAINT_IMPROVEMENT_REQUIRED", 2131886403)
                                }
                                if (model.complaintFrequency.value == null) {
                                    return@run ValidationError("COMPLAINT_FREQUENCY_REQUIRED", 2131886402)
                                }
                                if (model.complaintText.value.isBlank()) {
                                    return@run ValidationError("ERR_COMPLAINT_TEXT_REQUIRED", 2131886404)
                                }
                                // Text of 50 or more characters passes; 49 or fewer fails.
                                if (model.complaintText.value.length < 50) {
                                    return@run ValidationError("ERR_COMPLAINT_TEXT_FEW_CHARACTERS", 2131886635)
                                }
                                null
                            }
                            // Reached only when the consultation id is present.
                            if (error != null) {
                                a_2.H(errorEvent, Event(error))
                            } else {
                                // Clears any earlier error before the update work starts.
                                a_2.H(errorEvent, null)
                                // The request runs first; the handler waits for its result
                                val request = L7.A_2.d(model.scope(), null, UpdateConsultationRequest(model, null), 3)
                                // Started on the same scope as the request, with the arguments 2
                                // and null.
                                L7.A_2.v(model.scope(), null, null, EditSubmitTask(2, null), 3)
                                // Receives the request handle and the view model.
                                L7.A_2.v(model.scope(), null, null, EditResultHandler(request, model, null), 3)
                            }
                        } else {
                            // Reported when the edit view model has no consultation id, even if
                            // every form field is filled.
                            a_2.H(errorEvent, Event(ValidationError("CONSULTATION_ID_NULL", 2131886785)))
                        }
                    }
                }
                return Unit
            }

            // Registers one item per element of g on the scope given as p1. The count is taken
            // from items.size at the moment invoke runs.
            9 -> {
                val scope = p1 as C.h_2
                val items = g as I7.b_2<*>
                val count = items.size
                // h is passed through to the lambda unchanged, with mode 0. Branch 17 builds the
                // same lambda from a plain List with mode 2.
                val content = LazyItemsLambda(items, h, 0)
                B.a_2.f(scope, count, X.a_2(-1091222027, content, true))
                return Unit
            }

            // Same flow as branch 6, for the edit activity's view model.
            10 -> {
                val clinic = p1 as Clinic
                (g as EditConsultationV2Activity).viewModel.clinic.value = clinic
                (h as CreateConsultationFragmentDialog).dismiss()
                return Unit
            }

            // Handles a snapshot result carrying a consultation detail.
            11 -> {
                val result = p1 as SnapshotItem
                // A null payload or a detail without a form leaves the edit view model unchanged.
                val detail = result.data as ConsultationDetail?
                if (detail?.form != null) {
                    val form = detail.form
                    // Copies the form into the edit view model in g, with the UI object from h as
                    // the second argument.
                    ConsultationMapper.populate(g as EditConsultationV2ViewModel, h as ConsultationUi, form)
                }
                return Unit
            }

            // Both arguments 0 and 4 are fixed. The only input that varies between branches 12 and
            // 13 is where the layer block comes from.
            12 -> {
                val scope = p1 as z0.L_2
                // The block is read from h's field s on each call, so it reflects the field's
                // current value.
                val layerBlock = (h as j0.n_2).s
                z0.L_2.h(scope, g as z0.M, 0, 0, layerBlock, 4)
                return Unit
            }

            13 -> {
                val scope = p1 as z0.L_2
                val layerBlock = (h as app.canvas.M).I
                z0.L_2.h(scope, g as z0.M, 0, 0, layerBlock, 4)
                return Unit
            }

            // The item count comes from the list in g, while the per-item content is the
            // ready-made X.a_2 held in h.
            14 -> {
                val scope = p1 as C.h_2
                B.a_2.f(scope, (g as List<*>).size, h as X.a_2)
                return Unit
            }

            // Registers one row per element, then a single footer after all the rows.
            15 -> {
                val scope = p1 as C.h_2
                val items = g as a0.p_2<*>
                val size = items.size
                // Rows are built from the items with mode 3. h is not used for the rows.
                val rowContent = ListItemsLambda(items, 3)
                B.a_2.f(scope, size, X.a_2(-1451925670, rowContent, true))
                // The footer receives h as a function together with the same item list. It is
                // added after the rows, so it follows them.
                val footer = G.v0_2(5, h as (Any?) -> Any?, items)
                B.a_2.e(scope, X.a_2(223989891, footer, true))
                return Unit
            }

            // Flips the selection state of one item, then rewrites the list in g so that it
            // contains the changed item.
            16 -> {
                val item = p1 as SelectableItem<*>
                item.toggle()
                // Only an item whose IdName id is 6 mirrors its new selected state into the value
                // holder in h. Data that is not an IdName fails at this cast.
                if ((item.data as IdName).id == 6) {
                    (h as P.W_2<Any?>).value = item.selected
                }
                val items = g as a0.p_2<Any?>
                // indexOf uses equals. When the item is not in the list, index is -1 and the list
                // is left untouched, although the toggle has already happened.
                val index = items.indexOf(item)
                if (index >= 0) {
                    // Stores the same item back at its own index.
                    items[index] = item
                    // Re-inserting every item makes the list observers refresh
                    val copy = items.toMutableList()
                    items.clear()
                    items.addAll(copy)
                }
                return Unit
            }

            // Same pattern as branch 9, using a plain List and lambda mode 2.
            17 -> {
                val scope = p1 as C.h_2
                val items = g as List<*>
                val size = items.size
                val content = LazyItemsLambda(items, h, 2)
                B.a_2.f(scope, size, X.a_2(758045367, content, true))
                return Unit
            }

            // Forwards one page of results to the callback in g, then publishes a ResultState on
            // the keyed source in h.
            18 -> {
                val result = p1 as SnapshotItem
                val items = result.data as List<*>?
                (g as PageCallback).onResult(result.nextPage, items)
                val state = (h as KeyedListSource).state
                // A null message becomes "".
                val message = AppUtils.stringOrDefault(result.message, "")
                // This variant always reports "" as the second value, whether or not the page is
                // empty.
                a_2.G(state, ResultState(message, ""))
                return Unit
            }

            // Same as branch 18, but the second value reports whether the page was empty.
            19 -> {
                val result = p1 as SnapshotItem
                val items = result.data as List<*>?
                (g as PageCallback).onResult(result.nextPage, items)
                // 110 marks an empty result
                val code = if (items.isNullOrEmpty()) 110 else -1
                val state = (h as KeyedListSource).state
                val message = AppUtils.stringOrDefault(result.message, "")
                a_2.G(state, ResultState(message, code))
                return Unit
            }

            // The source's mapper converts the raw payload before the callback sees it, so the
            // callback receives the mapped list.
            20 -> {
                val result = p1 as SnapshotItem
                val source = h as ClinicSearchSource
                val items = source.mapper.invoke(result.data) as List<*>?
                (g as PageCallback).onResult(result.nextPage, items)
                val message = AppUtils.stringOrDefault(result.message, "")
                // This variant always uses "" as the second value.
                val resultState = ResultState(message, "")
                a_2.G(source.state, resultState)
                return Unit
            }

            // Maps the payload as in branch 20, but the emptiness code is taken from the raw
            // payload.
            21 -> {
                val result = p1 as SnapshotItem
                val source = h as ClinicSearchSource
                val mapper = source.mapper
                val data = result.data
                val items = mapper.invoke(data) as List<*>?
                (g as PageCallback).onResult(result.nextPage, items)
                // 110 marks an empty result
                val code = if ((data as List<*>?).isNullOrEmpty()) 110 else -1
                val message = AppUtils.stringOrDefault(result.message, "")
                val resultState = ResultState(message, code)
                a_2.G(source.state, resultState)
                return Unit
            }

            // Same as branch 18, but the state belongs to a PagedListSource.
            22 -> {
                val result = p1 as SnapshotItem
                val items = result.data as List<*>?
                (g as PageCallback).onResult(result.nextPage, items)
                val state = (h as PagedListSource).state
                val message = AppUtils.stringOrDefault(result.message, "")
                a_2.G(state, ResultState(message, ""))
                return Unit
            }

            // Same as branch 19, for a PagedListSource.
            23 -> {
                val result = p1 as SnapshotItem
                val items = result.data as List<*>?
                (g as PageCallback).onResult(result.nextPage, items)
                // 110 marks an empty result
                val code = if (items.isNullOrEmpty()) 110 else -1
                val state = (h as PagedListSource).state
                val message = AppUtils.stringOrDefault(result.message, "")
                a_2.G(state, ResultState(message, code))
                return Unit
            }

            // Stores the received profile, then publishes a ProfileUi that combines the user from
            // h with that profile.
            24 -> {
                val result = p1 as SnapshotItem
                val model = g as ProfileVM
                val application = model.e()
                val profile = result.data as Profile?
                ViewUtils.saveProfile(application, profile)
                a_2.H(model.profileState, ProfileUi(h as UserModel, profile))
                return Unit
            }

            // Removes the attachment preview from the chat input.
            25 -> {
                val chatInput = g as ChatInputView
                val binding = h as ChatInputBinding
                val closeImageBinding = (binding.closeImage as CloseImage).binding
                (closeImageBinding.image as ImageView).setImageDrawable(null)
                AppUtils.hide(binding.closeImage as CloseImage)
                // The input view is told about the removal only after its close image has been
                // cleared and hidden.
                chatInput.onAttachmentRemoved()
                return Unit
            }

            // Decides whether a sheet may move to the value given in p1.
            26 -> {
                val sheetValue = p1 as L.P0_2
                // h holds an optional check. When the holder is empty, the default rule below
                // applies.
                val confirm = (h as P.W_2<*>).value as ((L.P0_2) -> Boolean?)?
                var result: Boolean? = if (confirm != null) confirm.invoke(sheetValue) else null
                // With no check, or with a check that returned null, the change is always allowed.
                // g runs only when the target value is Hidden.
                if (result == null) {
                    if (sheetValue == L.P0_2.Hidden) {
                        (g as () -> Any?).invoke()
                    }
                    result = true
                }
                return result
            }

            // f values 27 and 28 run identical code for chat rows. It matches branch 3 but uses
            // ChatLoadJob instead of CacheFileJob.
            27 -> {
                // Reacts to the state reported by the attachment's audio view
                val state = (p1 as Number).toInt()
                val fragment = h as ChatFragment
                val holder = g as ChatMessageViewHolder
                // State 2 loads the attachment of the row's message. Rows without a message or
                // without an attachment are skipped.
                if (state == 2) {
                    val message = holder.getItem() as ChatMessage?
                    if (message != null) {
                        val attachment = message.attachment
                        if (attachment != null) {
                            val vm = fragment.viewModel
                            val adapterPosition = holder.adapterPosition
                            // The job is given the attachment, the row position at the time of the
                            // call, and the view model.
                            a_2.x(vm, ChatLoadJob(attachment, adapterPosition, vm, null))
                        }
                    }
                } else if (state == 4) {
                    val message = holder.getItem() as ChatMessage?
                    if (message != null) {
                        val attachment = message.attachment
                        if (attachment != null) {
                            val vm = fragment.viewModel
                            // A null consultation id or message id is sent as "".
                            val consultationId = AppUtils.stringOrDefault(fragment.consultationId, "")
                            val current = holder.getItem() as ChatMessage?
                            vm.resendAttachment(consultationId, AppUtils.stringOrDefault(current?.id, ""), attachment)
                        }
                    }
                }
                return Unit
            }

            // Same as branch 27.
            28 -> {
                // Reacts to the state reported by the attachment's audio view
                val state = (p1 as Number).toInt()
                val fragment = h as ChatFragment
                val holder = g as ChatMessageViewHolder
                // State 2 loads the attachment through ChatLoadJob.
                if (state == 2) {
                    val message = holder.getItem() as ChatMessage?
                    if (message != null) {
                        val attachment = message.attachment
                        if (attachment != null) {
                            val vm = fragment.viewModel
                            val adapterPosition = holder.adapterPosition
                            a_2.x(vm, ChatLoadJob(attachment, adapterPosition, vm, null))
                        }
                    }
                } else if (state == 4) {
                    val message = holder.getItem() as ChatMessage?
                    if (message != null) {
                        val attachment = message.attachment
                        if (attachment != null) {
                            val vm = fragment.viewModel
                            val consultationId = AppUtils.stringOrDefault(fragment.consultationId, "")
                            val current = holder.getItem() as ChatMessage?
                            vm.resendAttachment(consultationId, AppUtils.stringOrDefault(current?.id, ""), attachment)
                        }
                    }
                }
                return Unit
            }

            else -> {
                // Reached for every f not listed above. The interaction in g and the object in h
                // are used together.
                val interaction = g as w.J_2
                val source = interaction.a
                val focus = h as w.F_2
                // source.c is called with h before the flag below is set.
                source.c(focus)
                // The flag is written after the call on the source.
                interaction.b.value = true
                // Returns a new B.d0_2 built from the same interaction and object, with the first
                // argument fixed at 6.
                return B.d0_2(6, interaction, focus)
            }
        }
    }
}
