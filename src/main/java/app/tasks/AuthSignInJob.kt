package app.tasks

import android.support.v4.media.session.a_2
import com.solletor.tabibipatients.ui.vm.AuthVM
import app.consultation.Attachment
import app.consultation.model.UserModel
import app.result.ResultFactory
import app.ui.util.UiHelpers

/* Left out: another version of authSignInJob below, the one ClickDispatcher 0 calls; written against a repository.signIn and SignInSuccessHandler that no file of this version has, and nothing calls it
class AuthSignInJob(
    private val phone: String?,
    private val email: String?,
    private val draft: Attachment?,
    private val viewModel: AuthVM,
    private val countryCode: String?,
    private val firstName: String?,
    private val lastName: String?,
    private val gender: String?,
    private val birthDate: String?,
    private val isMale: Boolean,
    private val city: String?,
    private val district: String?,
    private val address: String?,
    private val nationalId: String?,
    private val insurance: String?,
    private val password: String?,
    private val passwordConfirm: String?,
    private val referralCode: String?,
    private val photoPath: String?,
    private val deviceToken: String?,
    private val profileData: ProfileData?,
    private val locale: String?
) {
    suspend fun invoke() {
        val phoneContent = UiHelpers.stringOrDefault(phone, "")
        val trimmed = phoneContent.trim()

        // Email equal to the trimmed phone is sent as "", e.g. phone " 0551 " and email "0551".
        val emailVal = if (trimmed == email) {
            ""
        } else {
            email
        }

        // cachePhone is null without a draft, "" when the draft number is blank or unchanged,
        // otherwise the new number.
        val cachePhone: String? = if (draft != null) {
            val aVal = draft.number
            if (aVal.isNotBlank() && aVal != draft.initialNumber) {
                aVal
            } else {
                ""
            }
        } else {
            null
        }

        // The auth state is posted before the network call starts.
        a_2.H(viewModel.authHelper, ResultFactory.of(3, null))

        val safeCache = UiHelpers.stringOrDefault(cachePhone, "")
        val safePhoto = UiHelpers.stringOrDefault(photoPath, "")

        // phone must be non-null here; the "" default above applies only to the trimmed copy.
        val result = viewModel.repository.signIn(
            phone!!,
            emailVal,
            countryCode,
            firstName,
            lastName,
            gender,
            birthDate,
            isMale,
            city,
            district,
            address,
            nationalId,
            insurance,
            password,
            passwordConfirm,
            referralCode,
            safeCache,
            safePhoto,
            deviceToken
        )
        // The handler receives the raw cachePhone and photoPath, which may be null, not the ""
        // defaults.
        result.onSuccess(
            SignInSuccessHandler(
                profileData, phone, isMale, cachePhone, gender, birthDate, countryCode, firstName, lastName,
                city, district, insurance, password, passwordConfirm, referralCode, photoPath, address, locale,
                viewModel
            )
        )
        result.onFailure(AuthErrorHandler(viewModel, 3))
    }
}
*/

/**
 * The doctor's profile edit (ClickDispatcher 0): writes the form to docs/{uid} through
 * updateDoctorAccount, uploading a newly picked licence first, then AuthSubmitAction keeps the
 * saved user in step. Only an avatar and a licence file that differ from the uploaded ones are sent.
 */
suspend fun authSignInJob(
    uid: String?, avatarPath: String, licence: Attachment?, viewModel: AuthVM,
    clinicId: String, clinicAr: String, clinicEn: String, nameAr: String, nameEn: String,
    isMale: Boolean, phone: String, countryCode: String, whatsAppNumber: String, whatsAppCode: String,
    address: String, clinicPhone: String, qualification: String, experience: String, fbLink: String,
    deviceIdentity: String?, user: UserModel?, rawWhatsAppCode: String
) {
    android.support.v4.media.session.a_2.H(viewModel.inputError, ResultFactory.create(1, ""))
    val licencePath = if (licence != null && UiHelpers.isNotEmptyValue(licence.path) && licence.path != licence.url) licence.path else ""
    // The saved avatar (a Storage path) is not sent again, as the patient's edit (ClickDispatcher 6) does.
    val newAvatar = if (avatarPath.equals(user?.avatar, ignoreCase = true)) "" else avatarPath
    val result = viewModel.repository.updateDoctorAccount(
        uid, newAvatar, clinicId, clinicAr, clinicEn, nameAr, nameEn, isMale, phone, countryCode,
        whatsAppNumber, whatsAppCode, address, clinicPhone, qualification, experience, licencePath, fbLink,
        deviceIdentity
    ) as app.injection.Result<Any?>
    result.onSuccess(
        AuthSubmitAction(
            user, UiHelpers.stringOrDefault(uid, ""), isMale, licence?.url, nameAr, nameEn, clinicId, clinicAr,
            clinicEn, phone, countryCode, address, clinicPhone, qualification, experience, fbLink,
            whatsAppNumber, whatsAppCode, viewModel
        ) as (Any?) -> Unit
    )
    result.onFailure(AuthErrorHandler(viewModel, 0) as (app.query.ErrorModel) -> Unit)
}
