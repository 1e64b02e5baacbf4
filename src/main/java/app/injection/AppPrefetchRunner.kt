package app.injection

import com.solletor.tabibipatients.base.Application

suspend fun runAppPrefetch(application: Application, authToken: String) {
    // Does nothing when dependencies is null.
    // not in the build yet: application.dependencies?.updateLastAppOpenTime(authToken)
}
