package app.tasks

import app.result.ResultFactory
import app.ui.util.UiHelpers
import com.solletor.tabibipatients.ui.vm.AuthVM

/**
 * Registers the account through the repository and reports loading, success or failure.
 */

internal suspend fun AuthVM.consultationBookJob(
    expert: String?,
    notice: String,
    salut: String,
    anniv: String,
    catId: String,
    encry: String,
    url: String,
    alerts: Int,
    editor: Boolean,
    org: String,
    prolong: String,
    cookie: String,
    sub: String,
    alarm: String,
    supra: String,
    sched: String,
    sem: String,
    dur: String,
    optionalInfo: String,
    optionalNote: String,
) {

    // Loading is posted before the call, so observers see it even when booking fails.
    android.support.v4.media.session.a_2.H(inputError, ResultFactory.create(1, ""))

    // expert!! throws when expert is null, after loading was already posted. encry and url are
    // each paired with the other in Q5.a_2.P0.
    val booking = repository.createDoctorAccount(
        expert!!, notice, 2,
        salut, anniv, catId,

        UiHelpers.stringOrDefault(encry, url), UiHelpers.stringOrDefault(url, encry),

        alerts, editor,
        org, prolong, cookie,
        sub, alarm, supra,
        sched, sem, dur,

        UiHelpers.stringOrDefault(optionalInfo, ""),
        UiHelpers.stringOrDefault(optionalNote, "")
    ) as app.injection.Result<Any?>
    booking.onSuccess(
        AuthRegisterAction(
            this,
            expert, encry, url,
            editor, alerts,
            salut, anniv,
            catId, org,
            prolong, alarm,
            supra, sched,
            sem, dur
        ) as (Any?) -> Unit
    )
    // This failure handler uses code 0, while appointmentBookJob uses 1.
    booking.onFailure(AuthErrorHandler(this, 0) as (app.query.ErrorModel) -> Unit)
}
