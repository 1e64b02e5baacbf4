/*
 * Loads a token for the attachment path, with an empty-string default, and hands any failure to a
 * ResultDispatcher built with 1. fetchTokenAlt passes 2 instead.
 */
@file:JvmName("FetchTokenCoroutine")

package app.consultation2

import androidx.fragment.app.FragmentActivity
import app.consultation.Attachment
import app.read.options.ViewUtils
import app.ui.util.UiHelpers

@Suppress("SameParameterValue")
suspend fun fetchToken(
    activity: FragmentActivity,
    data: Attachment,
    fragment: ConsultFragment,
) {
    ViewUtils
        .loadToken(activity, UiHelpers.stringOrDefault(data.path, ""))
        .onFailure(ResultDispatcher(fragment, 1))
}
