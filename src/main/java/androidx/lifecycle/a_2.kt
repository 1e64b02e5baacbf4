/*
 * Waits owner.c, then clears f if owner.a.c is not positive.
 */
package androidx.lifecycle

import kotlinx.coroutines.delay

suspend fun a_2(owner: c_2) {
    delay(owner.c)
    if (owner.a.c <= 0) {
        owner.f?.d(null)
        owner.f = null
    }
}
