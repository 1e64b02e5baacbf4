package extensions

import app.ui.util.UiHelpers

/** The view models' string checks as extensions (null, "" and the text "null" count as empty). */
fun String?.isNotEmptyValue(): Boolean = UiHelpers.isNotEmptyValue(this)

fun String?.isEmptyOrNullString(): Boolean = UiHelpers.isEmptyOrNullString(this)

fun String?.orDefault(default: String): String = UiHelpers.stringOrDefault(this, default)
