/*
 * Registers a doctor account as an extension on AuthVM, with no validation step before the
 * repository call. It calls H with inputError and ResultFactory.create(1, ""), then passes the
 * inputs to repository.createDoctorAccount with a fixed 2 as the third argument, and licencePath
 * and fbLink go through stringOrDefault with "". The result is cast to Result<Any?>; success goes
 * to AuthRegisterAction and failure to AuthErrorHandler(this, 0).
 */
package app.tasks

import app.result.ResultFactory
import app.ui.util.UiHelpers
import com.solletor.tabibipatients.ui.vm.AuthVM

/**
 * Registers the account through the repository and reports loading, success or failure.
 */

internal suspend fun AuthVM.consultationBookJob(
    uid: String?,
    imagePath: String,
    clinicId: String,
    clinicAr: String,
    clinicEn: String,
    nameAr: String,
    nameEn: String,
    loginMethod: Int,
    isMale: Boolean,
    phone: String,
    countryCode: String,
    whatsAppNumber: String,
    whatsAppCountryCode: String,
    email: String,
    address: String,
    clinicPhone: String,
    qualifications: String,
    experience: String,
    licencePath: String,
    fbLink: String,
) {

    android.support.v4.media.session.a_2.H(inputError, ResultFactory.create(1, ""))

    // uid!! throws when uid is null, after loading was already posted. nameAr and nameEn are
    // each the other's fallback.
    val booking = repository.createDoctorAccount(
        uid!!, imagePath, 2,
        clinicId, clinicAr, clinicEn,

        UiHelpers.stringOrDefault(nameAr, nameEn), UiHelpers.stringOrDefault(nameEn, nameAr),

        loginMethod, isMale,
        phone, countryCode, whatsAppNumber,
        whatsAppCountryCode, email, address,
        clinicPhone, qualifications, experience,

        UiHelpers.stringOrDefault(licencePath, ""),
        UiHelpers.stringOrDefault(fbLink, "")
    ) as app.injection.Result<Any?>
    // AuthRegisterAction receives the raw nameAr and nameEn, not the fallback pair, and none of
    // imagePath, the WhatsApp fields, licencePath or fbLink.
    booking.onSuccess(
        AuthRegisterAction(
            this,
            uid, nameAr, nameEn,
            isMale, loginMethod,
            clinicId, clinicAr,
            clinicEn, phone,
            countryCode, email,
            address, clinicPhone,
            qualifications, experience
        ) as (Any?) -> Unit
    )
    booking.onFailure(AuthErrorHandler(this, 0) as (app.query.ErrorModel) -> Unit)
}
