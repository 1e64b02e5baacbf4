package app.discuss

import android.content.Intent
import android.view.View
import android.widget.EditText
import app.ui.util.UiHelpers
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.solletor.tabibipatients.ContainerActivity
import com.solletor.tabibipatients.R
import com.solletor.tabibipatients.base.Application
import com.solletor.tabibipatients.uidoctor.LandingActivity
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import session.Authentication

/** On the discussion create screen the text-style bar follows the selection, and its actions style the selected words. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscussEditorToolbarTest {
    companion object {
        init {
            harness.TempStores.use()
        }
    }

    private fun settle() = repeat(8) { ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS); Thread.sleep(100) }

    @Test
    fun theStyleBarShowsForASelectionAndStylesIt() {
        UiHelpers.getAppPreferencesEditor(RuntimeEnvironment.getApplication())
            .putString(Authentication.TOKEN_KEY, "token")
            .putString(Authentication.USER_KEY, "{\"id\":\"doctor01\",\"name_en\":\"Dr. Sami Haddad\",\"clinicId\":\"1\",\"role\":\"2\",\"account_status\":2}")
            .commit()
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"doctor01\"}".toByteArray(StandardCharsets.UTF_8))
        FirebaseAuth.getInstance().signInWithCustomToken("e30.$claims.")
        val landing = Robolectric.buildActivity(LandingActivity::class.java).setup().get()
        landing.requireViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = 2131362607
        settle()
        landing.requireViewById<View>(R.id.add_btn).performClick()
        val intent: Intent = shadowOf(landing).nextStartedActivity
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        settle()
        val text = activity.requireViewById<EditText>(R.id.discuss_create_text)
        val bar = activity.requireViewById<View>(R.id.discuss_create_toolbar)

        text.setText("Fever and rash")
        text.setSelection(0, 5)
        assertEquals(View.VISIBLE, bar.visibility)
        bar.findViewById<View>(R.id.subtitleText)!!.performClick()
        assertNotEquals("Fever and rash", text.text.toString())

        text.setSelection(2)
        assertEquals(View.GONE, bar.visibility)
    }
}
