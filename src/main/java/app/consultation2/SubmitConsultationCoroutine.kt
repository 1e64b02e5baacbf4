package app.consultation2

import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ConsultationBinding
import app.consultation.model.PatientInfoUi
import app.injection.ErrorEvent
import app.injection.MessageEvent
import app.injection.PagerAdapter
import app.read.options.ViewUtils
import app.ui.state.ResultFactory
import app.ui.util.UiHelpers
import com.solletor.tabibipatients.ui.consultation.ConsultationActivity

/**
 * Validates the form; when valid and hosted by ConsultationActivity, moves the pager to page 1 and
 * hands the patient data to its ChatFragment.
 */
suspend fun submitConsultation(
    binding: ConsultationBinding,
    fragment: ConsultationFragment,
) {
    binding.submitButton.handleState(ResultFactory.loading(3, null))
    val viewModel = fragment.viewModel
    val firstName = ViewUtils.text(binding.nameInput)
    val lastName = ViewUtils.text(binding.surnameInput)
    // Blank or unparseable numbers become 0, so validation sees 0 rather than a parse error.
    val weight = ViewUtils.text(binding.weightInput).toFloatOrNull() ?: 0f
    val height = ViewUtils.text(binding.heightInput).toFloatOrNull() ?: 0f
    // Only id 1 counts as true; any other selection, or none, gives false.
    val gender = binding.genderSelector.selectedId == 1
    val age = ViewUtils.text(binding.ageInput).toIntOrNull() ?: 0
    val maritalStatus =
        UiHelpers.stringOrDefault(fragment.viewModel.profileState.value as String?, "")
    val address = ViewUtils.text(binding.addressInput)
    val symptoms = binding.symptomSelector.selectedIds
    val reason = ViewUtils.text(binding.locationInput)
    val hasChronic =
        binding.childrenSelector.selectedId == 1
    // The chronic list is always empty here; only chronicOther carries chronic details.
    val chronicList = emptyList<String>()
    val chronicOther = ViewUtils.text(binding.countryInput)
    val smoker =
        binding.smokerSelector.selectedId == 1
    val weeks = ViewUtils.text(binding.durationInput)
    val isPregnant =
        binding.pregnancySelector.selectedId == 1
    val otherDetails = ViewUtils.text(binding.notesInput)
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
        binding.submitButton.handleState(ErrorEvent("", ""))
        val activity = fragment.activity
        if (activity is ConsultationActivity) {
            val patient: PatientInfoUi = fragment.collectFormData()
            (activity.binding.viewPager as ViewPager2).setCurrentItem(1, true)
            var chat: ChatFragment? = null
            val pa =
                ((activity.binding.viewPager as ViewPager2)
                    .getAdapter() as? PagerAdapter)
            val fragments = pa?.fragments
            // Hand the collected patient data to the chat page, if present
            for (fragment in (fragments ?: emptyList())) {
                // Exact class match: a ChatFragment subclass would not be picked.
                if (fragment::class.java == ChatFragment::class.java) {
                    chat = fragment as? ChatFragment
                    break
                }
            }
            // With no PagerAdapter or no ChatFragment, the patient data is dropped silently.
            chat?.patientInfo = patient
        }
    } else {
        binding.submitButton.handleState(MessageEvent("", ""))
    }
}
