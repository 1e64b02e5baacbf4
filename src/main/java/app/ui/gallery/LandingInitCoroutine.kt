/*
 * Creates the activity's DialogHelper only when none exists, then starts it; exceptions are
 * printed, not rethrown.
 */
package app.ui.gallery

import app.util.DialogHelper
import com.solletor.tabibipatients.ui.LandingActivity

internal suspend fun LandingActivity.initDialogHelper() {
    try {
        if (dialogHelper == null)
            dialogHelper = DialogHelper(this)
        dialogHelper?.start()
    } catch (ex: Exception) {
        ex.printStackTrace()
    }
}
