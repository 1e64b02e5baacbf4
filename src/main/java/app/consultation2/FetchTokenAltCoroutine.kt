/*
 * Loads a token for the attachment path, with an empty-string default, and hands any failure to a
 * ResultDispatcher built with 2. fetchToken is the same but passes 1.
 */
@file:JvmName("FetchTokenAltCoroutine")

package app.consultation2

import androidx.fragment.app.FragmentActivity
import app.consultation.Attachment
import app.read.options.ViewUtils
import app.ui.util.UiHelpers

@Suppress("SameParameterValue")
suspend fun fetchTokenAlt(
    activity: FragmentActivity,
    data: Attachment,
    fragment: ConsultFragment,
) {
    ViewUtils
        .loadToken(activity, UiHelpers.stringOrDefault(data.path, ""))
        .onFailure(ResultDispatcher(fragment, 2))
}
