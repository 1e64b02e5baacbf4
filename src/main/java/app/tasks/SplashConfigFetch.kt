/*
 * Configures Firebase Remote Config with a zero fetch interval and local defaults, suspends until
 * a fetch-and-activate attempt finishes, and then sets the pro feature flag from it. It then emits
 * one update status into the LiveData scope. A status already held by the scope is re-emitted
 * unchanged. Otherwise the remote minimum and recommended versions are compared with the fixed
 * value 89. A recommendation is shown only once per recommended version, tracked in app
 * preferences.
 */
package app.tasks

import android.app.Application
import androidx.lifecycle.LiveDataScope
import app.ui.util.UiHelpers
import com.solletor.tabibipatients.ui.vm.SplashVM
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import config.FeatureFlags
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

suspend fun splashConfigFetch(
    scope: LiveDataScope<UpdateStatus>, splashVM: SplashVM, tabibiApplication: Application
) {
    val remoteConfig = Firebase.remoteConfig
    remoteConfig.getLong("google_min_v")
    remoteConfig.setConfigSettingsAsync(remoteConfigSettings {
        // With a zero interval, each call to this function asks the server instead of reusing a
        // cached fetch.
        minimumFetchIntervalInSeconds = 0
    })
    // These values apply when a key is missing or no fetch has ever succeeded; zeros make both
    // version checks fail.
    remoteConfig.setDefaultsAsync(
        mapOf(
            "google_min_v" to 0, "google_recom_v" to 0,
            "google_recom_v_checked" to 0,
            "is_tabiby_pro_enabled" to false
        )
    )
    // The coroutine resumes on both success and failure, so a failed fetch continues with the
    // previously active values or the defaults.
    suspendCoroutine<Unit> { cont ->
        remoteConfig.fetchAndActivate().addOnCompleteListener { cont.resume(Unit) }
    }
    FeatureFlags.proEnabled = Firebase.remoteConfig.getBoolean("is_tabiby_pro_enabled")

    // A non-null latest value means a status was already emitted, so the version checks are
    // skipped.
    val action = scope.latestValue
    if (action == null) {
        val latestConfig = Firebase.remoteConfig
        val googleMinV = latestConfig.getLong("google_min_v")
        val googleRecomV = latestConfig.getLong("google_recom_v")
        val checkedRecomV =
            UiHelpers.getAppPreferences(tabibiApplication).getInt("recom_v_checked", 0)
        // The forced check runs first and wins; for example, google_min_v 90 emits ForceUpdate
        // even if a recommendation is pending.
        if (89L < googleMinV) {
            scope.emit(ForceUpdate())
            return
        }
        if (89L < googleRecomV && checkedRecomV < googleRecomV) {
            // The version is stored before emitting, so the same recommendation is not shown
            // again. For example, recom 95 and checked 95 fall through to NoUpdate.
            UiHelpers.getAppPreferencesEditor(tabibiApplication)
                .putInt("recom_v_checked", googleRecomV.toInt()).apply()
            val msg = if (Locale.getDefault().language == "ar") {
                latestConfig.getString("google_recom_mes_ar")
            } else {
                latestConfig.getString("google_recom_mes_en")
            }
            scope.emit(RecommendedUpdate(msg))
            return
        }
        scope.emit(NoUpdate())
    } else {
        scope.emit(action)
    }
}
