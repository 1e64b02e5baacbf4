package app.read.options

import android.content.res.Resources
import android.widget.ImageView
import app.ui.util.UiHelpers
import com.solletor.tabibipatients.R
import common.AddressInfo
import java.util.Date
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
 * How long ago, by the article rows' rule (ItemRenderer, ArticleDetailObserver): from a day on,
 * the day itself (yyyy-MM-dd, counted back from now by the whole minutes); else "[since] 3 hours
 * ago" or "[since] 5 minutes ago" (plurals art_hours, art_minutes); under a minute [seconds] alone.
 */
fun formatTime(time: AddressInfo, since: String, seconds: String, resources: Resources): String = when {
    time.days >= 1 -> UiHelpers.formatDate(Date(System.currentTimeMillis() - time.minutes * 60_000L), "yyyy-MM-dd", Locale.getDefault())
    time.hours >= 1 -> "$since ${time.hours} " + resources.getQuantityString(R.plurals.art_hours, time.hours.toInt())
    time.minutes >= 1 -> "$since ${time.minutes} " + resources.getQuantityString(R.plurals.art_minutes, time.minutes.toInt())
    else -> seconds
}

/** A vertical list (unless it already has a layout manager) with [spacing] pixels below each row. */
fun androidx.recyclerview.widget.RecyclerView.setFreeToMove(spacing: Int) {
    if (layoutManager == null) layoutManager = androidx.recyclerview.widget.LinearLayoutManager(context)
    ViewUtils.addSpacingDecoration(this, 0, 0, spacing, 0, 0, 0)
}
