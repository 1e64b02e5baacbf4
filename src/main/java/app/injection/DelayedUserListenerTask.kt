/*
 * Calls the application's userListener once, one second after starting.
 */
package app.injection

import com.solletor.tabibipatients.base.Application
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

suspend fun CoroutineScope.delayedUserListenerTask(application: Application) {
    delay(1000L)
    // Skips the call when the scope is no longer active.
    if (isActive) {
        application.userListener.invoke()
    }
}
