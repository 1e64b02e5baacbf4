package app.util

/**
 * True for a path of a file on the device: not empty and not a url (an attachment already
 * uploaded carries its url, with a scheme, instead).
 */
fun isLocalFilePath(path: String?): Boolean = !path.isNullOrEmpty() && !path.contains("://")
