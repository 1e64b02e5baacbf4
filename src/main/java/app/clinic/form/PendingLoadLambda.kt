package app.clinic.form

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper as HiltFragmentContextWrapper
import app.ui.util.UiHelpers
import app.read.options.ViewUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The doctor form's Google account photo (ava_n), as the sign-up's cacheAvatar does it: loaded off
 * the main thread, written to a fresh cache file, and that file becomes the form's avatar path.
 */
suspend fun ClinicFormFragment.pendingLoad() {
    val bitmap = withContext(Dispatchers.IO) {
        ViewUtils.loadBitmap(context as HiltFragmentContextWrapper, UiHelpers.stringOrDefault(avatarArg.value as String?, ""))
    } ?: return
    val file = File.createTempFile("user_ava", ".jpg", context?.cacheDir)
    if (ViewUtils.saveBitmap(bitmap, file.absolutePath)) {
        getAuthVM().postPath(file.absolutePath, System.currentTimeMillis().toString())
    }
}
