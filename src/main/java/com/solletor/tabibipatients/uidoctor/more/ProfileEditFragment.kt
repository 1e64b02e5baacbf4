/*
 * Fills a doctor's edit-profile form from a profile passed as a JSON string argument, and copies
 * its user id, role, avatar, clinic and country into the view model returned by authVM(). It then
 * changes the form by userType. Type 1 locks the mobile field and sets up a device-link checkbox.
 * Type 2 changes nothing, and any other value, including a missing profile, gets a clickable
 * country picker. Both name fields and the profession field are locked in every case, and submit
 * calls updateProfile. After a successful update, onProfileUpdated shows a message and closes the
 * host activity two seconds later.
 */
package com.solletor.tabibipatients.uidoctor.more

import android.text.TextUtils
import android.widget.ImageView
import com.solletor.appui.widget.AppTextView
import com.solletor.tabibipatients.data.model.Clinic
import com.solletor.tabibipatients.ui.widget.AppProgressButton
import com.solletor.tabibipatients.ui.widget.RadioButtonsGroup
import com.solletor.tabibipatients.utils.getClinicIconRes
import com.solletor.tabibipatients.utils.getAndroidId
import com.solletor.tabibipatients.utils.setTextValue
import com.solletor.tabibipatients.utils.toNonNullString
import com.google.android.material.checkbox.MaterialCheckBox
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tabiby.tabibyusers.R
import models.UserProfile
import extensions.isEmptyOrNull
import extensions.isNotEmptyOrNull
import extensions.toUri
import extensions.visible
import extensions.gone
import extensions.dpToPx
import base.BaseFragment
import json.parseJson
import media.Attachment
import livedata.update
import session.UserSession

class ProfileEditFragment : BaseFragment() {

    /**
     * Raw JSON text from the "pro_bun" argument. When it is absent, profile stays null, no field
     * is filled, and the userType switch takes its else branch.
     */
    private val bundleArg: String? by stringArgument("pro_bun")

    private var profile: UserProfile? = null

    lateinit var userSession: UserSession

    companion object {
        const val DEFAULT_MODE = 0
    }

    /**
     * Every lookup goes through requireView(), so this must run only after the fragment's view has
     * been created.
     */
    override fun configUi() {
        super.configUi()
        // Parse the profile passed in the arguments
        profile = bundleArg?.let { value ->
            if (value.isEmptyOrNull()) {
                // An empty argument string is treated the same as a missing one.
                null
            } else if (UserProfile::class.java.isAssignableFrom(List::class.java)) {
                Gson().fromJson<UserProfile>(value, object : TypeToken<UserProfile>() {}.type)
            } else {
                // Decodes the JSON text into a UserProfile with the shared parseJson helper.
                parseJson(UserProfile::class.java, value)
            }
        }
        profile?.let {
            // Seeds the view model before the widgets are filled, so its avatar, clinic and
            // country match the parsed profile.
            authVM().also { viewModel ->
                viewModel.setUserInfo(it.userId, it.role)
                // The avatar attachment has an empty local Uri, and the profile's avatar URL is
                // passed as firstImg.
                viewModel.avatar.update(Attachment("".toUri(), "image/jpeg", "jpg", firstImg = it.avatarUrl))
                // The clinic icon resource is chosen from the clinic name through
                // getClinicIconRes.
                viewModel.clinic.update(
                    Clinic(
                        name = it.clinicName,
                        id = it.clinicId,
                        address = it.clinicAddress,
                        iconRes = getClinicIconRes(it.clinicName)
                    )
                )
                // The country name is stored as countryCode.
                viewModel.countryCode = it.countryName.toNonNullString()
            }
            requireView().findViewById<TextInputEditText>(R.id.signUpFullName)
                .setText(it.fullName)
            requireView().findViewById<TextInputEditText>(R.id.signUpFullEnName)
                .setText(it.fullEnName)
            // Gender maps to radio id 1 for male and 2 for anything else, so isMale = false
            // selects 2.
            requireView().findViewById<RadioButtonsGroup>(R.id.signUpGenderGr)
                .setSelectedId(
                    if (it.isMale) {
                        1
                    } else {
                        2
                    }
                )
            requireView().findViewById<TextInputEditText>(R.id.signUpMobile)
                .setText(it.mobile.toNonNullString())
            requireView().findViewById<AppTextView>(R.id.userInfoCountryTV).text =
                it.countryName.toNonNullString()

            requireView().findViewById<TextInputEditText>(R.id.signUpQualify)
                .setText(it.qualification.toNonNullString())
            requireView().findViewById<TextInputEditText>(R.id.signUpExp)
                .setText(it.experience.toNonNullString())

            requireView().findViewById<TextInputEditText>(R.id.userInfoAddress)
                .setText(it.address.toNonNullString())

            requireView().findViewById<TextInputEditText>(R.id.signUpClinicPhone)
                .setText(it.clinicPhone.toNonNullString())

            requireView().findViewById<TextInputEditText>(R.id.signUpFB)
                .setText(it.facebook.toNonNullString())

            // The WhatsApp field is filled through setTextValue, while the other text fields use
            // setText.
            requireView().findViewById<TextInputEditText>(R.id.signUpWhatsapp)
                .setTextValue(it.whatsapp.toNonNullString())

            requireView().findViewById<AppTextView>(R.id.userInfoWhatsAppCountryTV).text =
                it.whatsappCountry.toNonNullString()

        }
        // A null profile gives a null userType, which falls to the else branch.
        when (profile?.userType) {
            2 -> {
                // nothing here
            }
            1 -> {

                // For type 1 the mobile number cannot be edited, and its box is greyed like the
                // locked name fields.
                requireView().findViewById<TextInputLayout>(R.id.userInfoMobileLay).apply {
                    isEnabled = false
                    setBoxBackgroundColorResource(R.color.colorGrey33)
                }
                requireView().findViewById<AppTextView>(R.id.userInfoCountryTV).gone()

                val mobile = profile?.mobile
                // The account counts as linked only when linkedDeviceId is non-empty.
                val isLinkDeviced = profile?.linkedDeviceId.isNotEmptyOrNull()
                val androidId = activity.getAndroidId()
                // The link checkbox is shown and set only when the device reports a non-empty
                // Android id.
                if (!androidId.isEmptyOrNull()) {
                    requireView().findViewById<MaterialCheckBox>(R.id.profileLinkDeviceWthAccount).visible()
                    requireView().findViewById<MaterialCheckBox>(R.id.profileLinkDeviceWthAccount)
                        .isChecked = isLinkDeviced
                    TextUtils.htmlEncode("")

                    // The checkbox has three outcomes. If linked, it is disabled and reads
                    // "linked" plus the mobile. If not linked but a mobile exists, it is enabled
                    // and offers linking. If there is no mobile, it is disabled and tells the user
                    // to contact an admin.
                    if (isLinkDeviced) {
                        requireView().findViewById<MaterialCheckBox>(R.id.profileLinkDeviceWthAccount).text =
                            getString(R.string.this_device_linked_with_account) + " " + mobile
                        requireView().findViewById<MaterialCheckBox>(R.id.profileLinkDeviceWthAccount)
                            .isEnabled = false
                    } else {
                        if (mobile.isNotEmptyOrNull()) {
                            requireView().findViewById<MaterialCheckBox>(R.id.profileLinkDeviceWthAccount).text =
                                getString(R.string.link_this_device_with_account) + " " + mobile
                            requireView().findViewById<MaterialCheckBox>(R.id.profileLinkDeviceWthAccount)
                                .isEnabled = true
                        } else {
                            requireView().findViewById<MaterialCheckBox>(R.id.profileLinkDeviceWthAccount).text =
                                getString(R.string.you_can_link_this_device_with_account_contact_admin_for_more_info)
                            requireView().findViewById<MaterialCheckBox>(R.id.profileLinkDeviceWthAccount)
                                .isEnabled = false
                        }
                    }
                }
            }
            else -> {

                // The country label becomes a picker that opens the view model's country chooser.
                requireView().findViewById<AppTextView>(R.id.userInfoCountryTV).apply {
                    visible()
                    setOnClickListener {
                        authVM().showChooseCountry()
                    }
                }
                // Only the end padding changes, to 40dp converted to pixels, and the start, top
                // and bottom paddings are kept.
                requireView().findViewById<TextInputEditText>(R.id.signUpMobile).apply {
                    setPaddingRelative(
                        paddingStart,
                        paddingTop,
                        dpToPx(40F).toInt(),
                        paddingBottom
                    )
                }

            }
        }
        // The profession field is disabled and its click listener removed, whatever the user type.
        requireView().findViewById<TextInputEditText>(R.id.signUpProf)
            .apply {
                isEnabled = false
                setOnClickListener(null)
            }
        // The back icon closes the whole host activity, not just this fragment.
        requireView().findViewById<ImageView>(R.id.signUpBackIV).apply {
            visible()
            setOnClickListener {
                activity?.finish()
            }
        }

        // Disabling the field and removing its focus makes the full name read-only for every user
        // type.
        requireView().findViewById<TextInputEditText>(R.id.signUpFullName)
            .apply {
                isEnabled = false
                isFocusable = false
            }
        requireView().findViewById<TextInputLayout>(R.id.userInfoFullNameLay)
            .apply {
                setBoxBackgroundColorResource(R.color.colorGrey33)
            }
        requireView().findViewById<TextInputEditText>(R.id.signUpFullEnName)
            .apply {
                isEnabled = false
                isFocusable = false
            }
        requireView().findViewById<TextInputLayout>(R.id.userInfoFullENNameLay)
            .apply {
                setBoxBackgroundColorResource(R.color.colorGrey33)
            }

        // Submitting runs updateProfile; the success path continues in onProfileUpdated.
        requireView().findViewById<AppProgressButton>(R.id.signUpSubmitBtn).apply {
            setOnClickListener {
                updateProfile()
            }
        }

    }

    /**
     * The two-second message and the two-second delay match, so the activity closes as the message
     * ends.
     */
    override fun onProfileUpdated() {
        showMessage(R.string.profile_edit_successfully, 2000)
        runDelayed(2000L) {
            // If the fragment has no activity by then, the comparison with false fails and nothing
            // is finished. An activity that is already finishing is also skipped.
            if (activity?.isFinishing == false) {
                activity?.finish()
            }
        }
    }


}
