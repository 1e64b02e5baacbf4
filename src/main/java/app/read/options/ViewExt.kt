package app.read.options

import android.content.res.Resources
import android.widget.ImageView
import common.AddressInfo
import java.util.Locale

/**
 * Loads the image at [url] (a storage path or a link) into this view, cropped to a circle or with
 * rounded corners; a null or empty url clears it.
 */
fun ImageView.icon(url: String?, circleCrop: Boolean = false, cornerRadius: Float = 0f) {
    if (url.isNullOrEmpty()) {
        setImageDrawable(null)
        return
    }
    ViewUtils.loadImage(this, url, 0, circleCrop, cornerRadius, 0f, 0f, 0f, 0f, false, null, 0)
}

/** A user's id to the storage path of their avatar, as ViewUtils.avatarForUid. */
fun String.toImageUrl(): String = ViewUtils.avatarForUid(this)

/** This Arabic text when the app's language is Arabic, else [english] (each falling back to the other). */
fun String?.localizedWith(english: String?): String {
    val arabic = Locale.getDefault().language == "ar"
    val first = if (arabic) this else english
    val second = if (arabic) english else this
    return if (!first.isNullOrEmpty()) first else second ?: ""
}

/**
 * How long ago, in the largest whole unit: "[prefix] 3d [suffix]", with hours ("h") below a day
 * and minutes ("m") below an hour.
 */
fun formatTime(time: AddressInfo, prefix: String, suffix: String, resources: Resources): String {
    val amount = when {
        time.days > 0 -> "${time.days}d"
        time.hours > 0 -> "${time.hours}h"
        else -> "${time.minutes}m"
    }
    return "$prefix $amount $suffix".trim()
}

/** A vertical list (unless it already has a layout manager) with [spacing] pixels below each row. */
fun androidx.recyclerview.widget.RecyclerView.setFreeToMove(spacing: Int) {
    if (layoutManager == null) layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
    ViewUtils.addSpacingDecoration(this, 0, 0, spacing, 0, 0, 0)
}
