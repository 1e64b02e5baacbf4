/*
 * Updates the last app-open time; skipped when dependencies is null.
 */
package app.injection

import com.solletor.tabibipatients.base.Application

suspend fun runAppPrefetch(application: Application, authToken: String) {
    application.dependencies?.updateLastAppOpenTime(authToken)
}
