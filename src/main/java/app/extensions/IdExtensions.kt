package app.extensions

/** An id that may be missing, or [default] (missing; written from its callers, the consultation screen's tasks). */
fun String?.asId(default: String): String = this ?: default
