package app.consultation2

import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ConsultationBinding
import app.consultation.model.PatientInfoUi
import app.injection.ErrorEvent
import app.injection.MessageEvent
import app.injection.PagerAdapter
import app.read.options.ViewUtils
import app.result.ResultFactory
import app.injection.TaggedEvent
import app.ui.util.UiHelpers
import com.solletor.tabibipatients.ui.consultation.ConsultationActivity

/**
 * Validates the form; when valid and hosted by ConsultationActivity, moves the pager to page 1 and
 * hands the patient data to its CreateConsultationFragment.
 */
suspend fun submitConsultation(
    binding: ConsultationBinding,
    fragment: ConsultationSignUpFragment,
) {
    // As the sign-up's register does, the last submit's field errors go before the form is read.
    fragment.clearErrors()
    binding.registerButton.handleState(ResultFactory.create(3, null) as TaggedEvent)
    val viewModel = fragment.getViewModel()
    val firstName = ViewUtils.textOf(binding.nameArInput)
    val lastName = ViewUtils.textOf(binding.nameEnInput)
    // Blank or unparseable numbers become 0, so validation sees 0 rather than a parse error.
    val weight = ViewUtils.textOf(binding.weightInput).toFloatOrNull() ?: 0f
    val height = ViewUtils.textOf(binding.heightInput).toFloatOrNull() ?: 0f
    // Only id 1 counts as true; any other selection, or none, gives false.
    val gender = binding.childrenGroup.getSelectedId() == 1
    val age = ViewUtils.textOf(binding.childrenInput).toIntOrNull() ?: 0
    val maritalStatus =
        UiHelpers.stringOrDefault(fragment.getViewModel().birthdate.value as String?, "")
    val address = ViewUtils.textOf(binding.jobInput)
    val symptoms = binding.badHabitsGroup.getSelectedIds()
    val reason = ViewUtils.textOf(binding.otherHabitInput)
    val hasChronic =
        binding.medicationsGroup.getSelectedId() == 1
    // The list argument of validateProfile is always empty here.
    val chronicList = emptyList<String>()
    val chronicOther = ViewUtils.textOf(binding.medicationsInput)
    val smoker =
        binding.surgeryGroup.getSelectedId() == 1
    val weeks = ViewUtils.textOf(binding.surgeryInput)
    val isPregnant =
        binding.diseaseGroup.getSelectedId() == 1
    val otherDetails = ViewUtils.textOf(binding.diseaseInput)
    val valid =
        viewModel.validateProfile(
            firstName,
            lastName,
            weight,
            height,
            gender,
            age,
            maritalStatus,
            address,
            symptoms,
            reason,
            hasChronic,
            chronicOther,
            chronicList,
            smoker,
            weeks,
            isPregnant,
            otherDetails,
        )
    if (valid) {
        binding.registerButton.handleState(ErrorEvent("", ""))
        val activity = fragment.activity
        if (activity is ConsultationActivity) {
            val patient: PatientInfoUi = fragment.collectFormData()
            (activity.binding.target as ViewPager2).setCurrentItem(1, true)
            var chat: CreateConsultationFragment? = null
            val pa =
                ((activity.binding.target as ViewPager2)
                    .getAdapter() as? PagerAdapter)
            val fragments = pa?.fragments
            // Hand the collected patient data to the create page, if present
            for (fragment in (fragments ?: emptyList())) {
                // Exact class match: a CreateConsultationFragment subclass would not be picked.
                if (fragment::class.java == CreateConsultationFragment::class.java) {
                    chat = fragment as? CreateConsultationFragment
                    break
                }
            }
            // With no PagerAdapter or no CreateConsultationFragment, the patient data is dropped silently.
            chat?.patient = patient
        }
    } else {
        binding.registerButton.handleState(MessageEvent("", ""))
    }
}
