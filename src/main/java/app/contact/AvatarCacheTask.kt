/*
 * Loads the avatar argument as a bitmap, saves it to a new cache file and posts that path to the
 * view model.
 */
package app.contact

import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper as HiltFragmentContextWrapper
import app.ui.util.UiHelpers
import app.read.options.ViewUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SignUpFragment.cacheAvatar() {
    // Glide's load blocks, so it runs off the main thread.
    val bitmap = withContext(Dispatchers.IO) { ViewUtils.loadBitmap(
        context as HiltFragmentContextWrapper,
        UiHelpers.stringOrDefault(avatarArg.value as String?, "")
    ) } ?: return

    // A null context makes createTempFile use the default temporary directory.
    val file = File.createTempFile(
        "user_ava",
        ".jpg",
        context?.cacheDir
    )
    val absolutePath = file.absolutePath
    // The path and the current time in milliseconds are posted only when saving succeeds.
    if (ViewUtils.saveBitmap(bitmap, absolutePath)) {
        getViewModel().postPath(
            absolutePath,
            System.currentTimeMillis().toString()
        )
    }
}
