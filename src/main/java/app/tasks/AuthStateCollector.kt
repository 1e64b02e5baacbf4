package app.tasks

import app.consultations.diff.LiveDataUpdater
import app.discussion.DataRepository
import com.solletor.tabibipatients.ui.vm.AuthVM

/** Collects auth/discussion data into the OTP and login state LiveData. */
internal suspend fun AuthVM.runAuthStateCollection() {
    // Suspends while the flow is collected, with both LiveData fed by one collector.
    preferences.observeClinics()
        .collect(LiveDataUpdater(otpState, loginState, 6))
}
