package ext

import app.ui.util.UiHelpers

/** This string, or [default] when it is null or empty (the pickers' counts, LambdaDispatcher 17/20). */
fun String?.orDefault(default: String): String = UiHelpers.stringOrDefault(this, default)
