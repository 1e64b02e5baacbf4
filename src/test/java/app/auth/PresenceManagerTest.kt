/*
 * Tests doctor presence and session stamping under Robolectric, with FirebaseAuth signed in by a
 * custom token whose middle part is a URL-safe Base64 JSON claim for the uid. The first test
 * builds PresenceManager over a SignInManager and a Realtime Database instance. It collects
 * observePresence for d1 and for a blank id, then calls setOnlineStatus and takes the database
 * offline. The second test calls the Application's onUserLoggedIn and polls docs/doctor01 for
 * last_app_open_time.
 */
package app.auth

import android.util.Base64
import app.ui.util.getAppPreferences
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.FirebaseDatabase
import java.lang.ref.WeakReference
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PresenceManagerTest {
    companion object {
        init {
            System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString())
            System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString())
        }
    }

    @After
    fun removeUser() { FirebaseAuth.getInstance().currentUser?.delete() }

    // A doctor's setOnlineStatus writes doc_status/{uid} online and leaves the offline status for
    // the disconnect; observePresence follows both, and a blank user is just offline.
    @Test
    fun aDoctorIsOnlineUntilTheClientDisconnects() {
        val context = RuntimeEnvironment.getApplication()
        // The "doc" suffix in cur_user_suf marks the stored session as a doctor's.
        context.getAppPreferences().edit().putString("cur_user_suf", "doc").commit()
        // The claims are encoded URL-safe with no line wraps, as a token segment must be, and
        // become the middle of three dot-separated parts.
        val claims = Base64.encodeToString("""{"uid":"d1"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        FirebaseAuth.getInstance().signInWithCustomToken("e30.$claims.sig")
        val database = FirebaseDatabase.getInstance("https://presence.example/")
        // There is no third argument. The manager works on the database instance created above,
        // which goOffline later disconnects.
        val presence = PresenceManager(SignInManager(WeakReference(context)), database, null)

        val seen = mutableListOf<Boolean>()
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch { presence.observePresence("d1", true).collect { seen.add(it as Boolean) } }
        // For a blank id, every emitted value must be false, and this is asserted inside collect.
        scope.launch { presence.observePresence("", true).collect { assertEquals(false, it) } }
        ShadowLooper.idleMainLooper()
        presence.setOnlineStatus()
        ShadowLooper.idleMainLooper()
        database.goOffline()
        ShadowLooper.idleMainLooper()
        scope.cancel()

        // The collector sees offline first, then online after setOnlineStatus, then offline again
        // once goOffline lets the disconnect write apply.
        assertEquals(listOf(false, true, false), seen)
    }

    // A doctor's session start (the Application's onUserLoggedIn, as after a sign-in) stamps
    // docs/{uid}.last_app_open_time through the app's prefetch.
    @Test
    fun aDoctorsSessionStampsTheLastAppOpenTime() {
        val app = RuntimeEnvironment.getApplication() as com.solletor.tabibipatients.base.Application
        app.getAppPreferences().edit().putString("cur_user_suf", "doc").commit()
        val claims = Base64.encodeToString("""{"uid":"doctor01"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        FirebaseAuth.getInstance().signInWithCustomToken("e30.$claims.sig")
        app.onUserLoggedIn()
        var stamp: Any? = null
        // Up to 40 polls of 100 ms looper time plus 20 ms sleep. Each poll starts a read whose
        // listener keeps the latest value, and the value is checked after the loop.
        repeat(40) {
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
            Thread.sleep(20)
            com.google.firebase.firestore.FirebaseFirestore.getInstance().document("docs/doctor01").get(com.google.firebase.firestore.Source.DEFAULT)
                .addOnSuccessListener { stamp = it.get("last_app_open_time") }
        }
        org.junit.Assert.assertNotNull(stamp)
    }
}
