package app.tasks

import android.support.v4.media.session.a_2
import com.solletor.tabibipatients.ui.vm.AuthVM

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
