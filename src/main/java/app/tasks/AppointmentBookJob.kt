package app.tasks

import app.injection.MessageEvent
import app.replay.ReplayRetrier
import app.result.ResultFactory
import app.read.options.ViewUtils.saveUserId
import app.ui.util.UiHelpers
import app.ui.util.isEmptyOrNullString
import app.injection.ErrorEvent
import android.support.v4.media.session.H
import com.solletor.tabibipatients.ui.vm.AuthVM
import kotlin.jvm.internal.Ref

/**
 * Validates the profile input and, when valid, registers it through the repository.
 */

internal suspend fun AuthVM.appointmentBookJob(
    mac: String,
    msg: String,
    nickname: Float,
    slug: Float,
    dpi: Boolean,
    osSysVer: Int,
    brandModel: String,
    device: String,
    bloatwarePreference: Ref.ObjectRef<List<Int>>,
    buildId: Ref.ObjectRef<String>,
    langPref: Boolean,
    sim: String,
    airplaneMode: Boolean,
    kernel: String,
    rootSolution: Boolean,
    celCrash: String,
    batt: String,
    internet: String,
    bt: String?,
    btSpeed: String,
    token: Int,
    appVer: Boolean,
    battExtra: String,
    internetExtra: String,
    extraFlag: Boolean,
    primaryCount: Ref.IntRef,
    secondaryCount: Ref.IntRef,
    tertiaryCount: Ref.IntRef,
    referenceId: String,
) {
    // An invalid profile replaces this loading state with MessageEvent("", "").
    android.support.v4.media.session.a_2.H(inputError, ResultFactory.create(1, ""))

    // Validation gets its own emptyList(), separate from the list later passed to bookAppointment.
    val result = validateProfile(
        mac, msg,
        nickname, slug,
        dpi, osSysVer,
        brandModel, device,
        bloatwarePreference.element,
        buildId.element, langPref,
        sim, emptyList<Any>(),
        airplaneMode, kernel,
        rootSolution, celCrash
    )

    if (result) {
        // Even with a valid profile, batt and internet both passing Q5.a_2.j0 ends with message
        // 107 and no booking.
        if (batt.isEmptyOrNullString() && internet.isEmptyOrNullString()) {
            android.support.v4.media.session.a_2.H(
                inputError,
                MessageEvent("some thing went wrong", 107)
            )
            return
        }

        // Each name falls back to the other one when the resolver flags it
        val firstName = if (ReplayRetrier.matchesFilters(mac)) msg else mac
        // If both resolve true, the names swap: firstName is msg and secondName is mac.
        val secondName = if (ReplayRetrier.matchesFilters(msg)) mac else msg
        // This fresh empty list is what bookAppointment receives.
        val list = arrayListOf<String>()

        // bt!! throws when bt is null. The Ref values are read here once, at call time.
        val booking = repository.createUserAccount(
            bt!!,
            btSpeed,
            1,
            UiHelpers.stringOrDefault(firstName, secondName),
            UiHelpers.stringOrDefault(secondName, firstName),
            token,
            appVer,
            batt,
            battExtra,
            internet,
            internetExtra,
            brandModel,
            dpi,
            osSysVer,
            nickname,
            slug,
            celCrash,
            sim,
            list,
            kernel,
            extraFlag,
            primaryCount.element,
            secondaryCount.element,
            tertiaryCount.element,
            device,
            bloatwarePreference.element,
            buildId.element,
            referenceId
        )
        // ConsultationSaver gets the Ref holders themselves, so it sees later changes to their
        // elements.
        // not in the build yet: booking.onSuccess(
        // not in the build yet: ConsultationSaver(
        // not in the build yet: this,
        // not in the build yet: bt, mac,
        // not in the build yet: msg, appVer,
        // not in the build yet: token, brandModel, celCrash,
        // not in the build yet: sim, kernel, dpi,
        // not in the build yet: batt, battExtra, internetExtra,
        // not in the build yet: device, nickname,
        // not in the build yet: slug, primaryCount,
        // not in the build yet: secondaryCount, tertiaryCount, osSysVer,
        // not in the build yet: extraFlag, bloatwarePreference, buildId, referenceId,
        // not in the build yet: )
        // not in the build yet: )
        // The user is signed in under bt; ConsultationSaver's local copies of the user and the
        // profile are not in the build yet, so only the id is saved before the success event.
        booking.onSuccess {
            saveUserId(getBaseApplication(), bt)
            inputError.H(ErrorEvent("", ""))
        }
        // Failure code 1 separates this path from consultationBookJob's code 0.
        booking.onFailure(AuthErrorHandler(this, 1) as (app.query.ErrorModel) -> Unit)


    } else {

        android.support.v4.media.session.a_2.H(inputError, MessageEvent("", ""))
    }
}
