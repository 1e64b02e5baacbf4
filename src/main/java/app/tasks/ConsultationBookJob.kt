package app.tasks

import app.state.ResultFactory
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
    android.support.v4.media.session.a_2.H(inputError, ResultFactory.loading())

    // expert!! throws when expert is null, after loading was already posted. encry and url are
    // each paired with the other in Q5.a_2.P0.
    val booking = repository.bookConsultation(
        expert!!, notice, 2,
        salut, anniv, catId,

        Q5.a_2.P0(encry, url), Q5.a_2.P0(url, encry),

        alerts, editor,
        org, prolong, cookie,
        sub, alarm, supra,
        sched, sem, dur,

        Q5.a_2.P0(optionalInfo, ""),
        Q5.a_2.P0(optionalNote, "")
    )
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
        )
    )
    // This failure handler uses code 0, while appointmentBookJob uses 1.
    booking.onFailure(AuthErrorHandler(this, 0))
}
