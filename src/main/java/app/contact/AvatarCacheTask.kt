package app.contact

import app.di.HiltFragmentContextWrapper
import app.ui.util.UiHelpers
import app.read.options.ViewUtils
import java.io.File

suspend fun SignUpFragment.cacheAvatar() {
    val bitmap = ViewUtils.loadBitmap(
        context as HiltFragmentContextWrapper,
        UiHelpers.stringOrDefault(avatarArg.value, "")
    ).getOrNull() ?: return

    // createTempFile adds a unique part to the name, so each call writes a new file.
    val file = File.createTempFile(
        "user_ava",
        ".jpg",
        context?.cacheDir
    )
    val absolutePath = file.absolutePath
    // The view model changes only when the save succeeds.
    if (ViewUtils.saveBitmap(bitmap, absolutePath)) {
        viewModel.updateAvatar(
            imagePath = absolutePath,
            lastModifiedAndNowOfImage = System.currentTimeMillis().toString()
        )
    }
}
