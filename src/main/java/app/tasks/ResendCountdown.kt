package app.tasks

import android.support.v4.media.session.a_2
import com.solletor.tabibipatients.ui.vm.AuthVM

/** Counts down from 60 once a second, emitting each remaining-second value. */
internal suspend fun AuthVM.resendCountdown() {
    var i = 0
    kotlinx.coroutines.delay(1000)
    while (true) {
        // Emits 60 down to 0, 61 values in all, the first after one second.
        a_2.H(navigationEvent, 60 - i)
        if (i == 60) break
        i++
        kotlinx.coroutines.delay(1000)
    }
}
