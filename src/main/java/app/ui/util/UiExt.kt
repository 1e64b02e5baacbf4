package app.ui.util

import android.content.Context
import android.content.SharedPreferences

/** The app's preferences file, "SharedPreferencesApp". */
fun Context.getAppPreferences(): SharedPreferences = getSharedPreferences("SharedPreferencesApp", Context.MODE_PRIVATE)

/** False for null, empty or the text "null" (any case), as UiHelpers.isNotEmptyValue. */
fun String?.isNotEmptyValue(): Boolean = !(isNullOrEmpty() || equals("null", ignoreCase = true))

/** True for null, empty or the text "null", as UiHelpers.isEmptyOrNullString. */
fun String?.isEmptyOrNullString(): Boolean = UiHelpers.isEmptyOrNullString(this)

/** Shows this view, as UiHelpers.makeVisible. */
fun android.view.View.makeVisible() = UiHelpers.makeVisible(this)

/** Hides this view and its space, as UiHelpers.setGone. */
fun android.view.View.setGone() = UiHelpers.setGone(this)

/** This text, or [default] when it is null or empty, as UiHelpers.stringOrDefault. */
fun String?.stringOrDefault(default: String): String = UiHelpers.stringOrDefault(this, default)

/** This value unless empty, else the other one, which may itself be null. */
@JvmName("stringOrNullableDefault")
fun String?.stringOrDefault(default: String?): String? = if (UiHelpers.isEmptyOrNullString(this)) default else this

/** These dp in pixels for the current density (UiHelpers.dpToPx). */
fun Float.dpToPx(): Float = UiHelpers.dpToPx(this)

/** Lets the spans in this text react to taps. */
fun android.widget.TextView.setSpannableMovementMethod() {
    movementMethod = android.text.method.LinkMovementMethod.getInstance()
}
