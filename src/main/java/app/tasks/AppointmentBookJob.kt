/*
 * Registers a user account from a long set of profile inputs, as an extension on AuthVM. It first
 * calls H with inputError and ResultFactory.create(1, ""), then runs validateProfile. A failed
 * check ends with MessageEvent("", ""), and a passed one goes on to repository.createUserAccount.
 * The Ref holders are unwrapped with .element for validation and for the repository call, but
 * ConsultationSaver receives the holders themselves. The returned result gets ConsultationSaver as
 * its success callback and AuthErrorHandler(this, 1) as its failure callback.
 */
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
    android.support.v4.media.session.a_2.H(inputError, ResultFactory.create(1, ""))

    // bloatwarePreference and buildId are read from their holders at this point.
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
        // Only both being empty stops the call: with batt empty and internet set, registration
        // still goes ahead. The return skips the repository call and both callbacks.
        if (batt.isEmptyOrNullString() && internet.isEmptyOrNullString()) {
            android.support.v4.media.session.a_2.H(
                inputError,
                MessageEvent("some thing went wrong", 107)
            )
            return
        }

        // Each name falls back to the other one when the resolver flags it
        val firstName = if (ReplayRetrier.matchesFilters(mac)) msg else mac
        // Example: mac flagged and msg not gives firstName = msg and secondName = msg; both
        // flagged swaps the two names.
        val secondName = if (ReplayRetrier.matchesFilters(msg)) mac else msg
        val list = arrayListOf<String>()

        // bt!! throws when bt is null, after validation has passed and after H was already called
        // at the top.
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
        // primaryCount, secondaryCount, tertiaryCount, bloatwarePreference and buildId go in as
        // Ref objects, so the saver reads whatever they hold when it runs.
        booking.onSuccess(
            ConsultationSaver(
                this,
                bt, mac,
                msg, appVer,
                token, brandModel, celCrash,
                sim, kernel, dpi,
                batt, battExtra, internetExtra,
                device, nickname,
                slug, primaryCount,
                secondaryCount, tertiaryCount, osSysVer,
                extraFlag, bloatwarePreference, buildId, referenceId,
            ) as (Any?) -> Unit
        )
        // Same handler as consultationBookJob, but with 1 instead of 0.
        booking.onFailure(AuthErrorHandler(this, 1) as (app.query.ErrorModel) -> Unit)


    } else {

        // Unlike the other MessageEvent calls, this one gets a string as its second argument.
        android.support.v4.media.session.a_2.H(inputError, MessageEvent("", ""))
    }
}
