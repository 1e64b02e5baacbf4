package app.util

/** The value when it is a String, else the default. */
fun Any?.asString(default: String): String = this as? String ?: default
