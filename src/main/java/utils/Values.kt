package utils

import android.content.Context
import java.io.File

/** The local folder of the given name in the app's files, with name inside it when given. */
fun getStringValue(context: Context, folder: String, name: String?): String {
    val dir = File(context.filesDir, folder)
    dir.mkdirs()
    return if (name == null) dir.absolutePath else File(dir, name).absolutePath
}

/** True when the word holds an Arabic letter. */
fun String.isArabic(): Boolean = any { it in '\u0600'..'\u06FF' }
