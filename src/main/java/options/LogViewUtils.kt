package options

/** Prints a data-layer log line. */
fun String.logViewUtils() {
    println(this)
}
