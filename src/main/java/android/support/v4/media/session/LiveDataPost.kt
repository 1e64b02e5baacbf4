package android.support.v4.media.session

import androidx.lifecycle.LiveData

/** The app's LiveData post helper [a_2.H], as the extension its Kotlin callers use. */
fun LiveData<*>.H(value: Any?) = a_2.H(this, value)
