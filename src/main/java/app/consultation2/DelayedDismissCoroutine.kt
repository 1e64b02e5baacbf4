package app.consultation2

import kotlinx.coroutines.delay

suspend fun delayedDismiss(
    f: RateDoctorDialogFragment,
    dialog: RateDoctorDialogFragment,
) {
    // Dismisses only if the fragment is still attached afterwards.
    delay(2000L)
    if (f.context != null) {
        dialog.dismiss()
    }
}
