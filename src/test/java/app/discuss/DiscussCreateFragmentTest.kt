/*
 * Tests the doctor's discussion create screen under Robolectric. The file-level helpers settle and
 * openDiscussCreate sign a doctor in from stored preferences and a custom token. They then open
 * the landing screen, switch the bottom bar, click the add button and build a ContainerActivity
 * from the intent that click recorded. DiscussEditorToolbarTest uses openDiscussCreate as well.
 * The tests check what was written by reading the discussions collection before and after an
 * action and comparing the two lists.
 */
package app.discuss

import android.content.Intent
import android.widget.EditText
import app.auth.CloudDataSource
import app.injection.MessageEvent
import app.query.ConstantKind
import app.ui.util.UiHelpers
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.solletor.tabibipatients.ContainerActivity
import com.solletor.tabibipatients.R
import com.solletor.tabibipatients.base.Application
import com.solletor.tabibipatients.uidoctor.LandingActivity
import com.solletor.tabibipatients.uidoctor.vm.DiscussCreateVM
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.util.Base64
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import session.Authentication

/**
 * Pumps eight rounds of 250 ms main-looper time plus 100 ms of real sleep: about 2 s of looper
 * time and 0.8 s of wall time. This lets work finished on other threads post its results back
 * before the test asserts.
 */
private fun settle() = repeat(8) { ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS); Thread.sleep(100) }

/** Signs doctor01 in and opens the create screen (frag_c 19) from the Discussions tab's add button, as the create tests start. */
internal fun openDiscussCreate(): ContainerActivity {
    // commit writes the preferences synchronously, so the token and user JSON are stored before
    // the landing activity reads them. The clinicId "1" and name_en set here are the values the
    // publish test expects in the saved document.
    UiHelpers.getAppPreferencesEditor(RuntimeEnvironment.getApplication())
        .putString(Authentication.TOKEN_KEY, "token")
        .putString(Authentication.USER_KEY, "{\"id\":\"doctor01\",\"name_en\":\"Dr. Sami Haddad\",\"clinicId\":\"1\",\"clinicEn\":\"Internal medicine\",\"role\":\"2\",\"account_status\":2}")
        .commit()
    // Builds a three-part, dot-separated token: a fixed first part, base64url claims naming uid
    // doctor01 without padding, and an empty last part.
    val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"doctor01\"}".toByteArray(StandardCharsets.UTF_8))
    FirebaseAuth.getInstance().signInWithCustomToken("e30.$claims.")
    // Tracking the controller lets closeAll in each test class's @After tear the landing activity
    // down.
    val landing = harness.Closing.track(Robolectric.buildActivity(LandingActivity::class.java).setup()).get()
    // Setting the selected item through the bar runs its selection listener, as a tap would;
    // settle then lets the tab's list load before the add button is clicked.
    landing.requireViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = 2131362607
    settle()
    landing.requireViewById<android.view.View>(R.id.add_btn).performClick()
    // Robolectric records the started intent instead of launching it, so the create screen is
    // built here from that same intent.
    val intent: Intent = shadowOf(landing).nextStartedActivity
    val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
    settle()
    return activity
}

/** A doctor opens the create screen from the Discussions tab's add button and publishes a discussion (the card previews the typed text; an empty text is refused with its error; the screen closes after the publish). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscussCreateFragmentTest {
    /**
     * Runs after each test so activities tracked by openDiscussCreate do not carry over into the
     * next test.
     */
    @org.junit.After
    fun close() = harness.Closing.closeAll()

    companion object {
        init {
            // Both directories are fresh temporary folders, set when the class loads and before
            // the first test opens any screen.
            System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString())
            System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString())
        }
    }


    /**
     * Lists the doctor01 discussions as (text, clinic_id, user_name_en) triples. Subtracting the
     * list taken before an action leaves only the documents that action added.
     */
    private fun written() = runBlocking {
        CloudDataSource().getDocuments("discussions", ConstantKind.COLLECTION, null, emptyArray())
    }.getOrNull()!!.documents!!.filter { it.getString("user_id") == "doctor01" }
        .map { listOf(it.getString("text"), it.getString("clinic_id"), it.getString("user_name_en")) }

    @Test
    fun anEmptyTextIsRefusedAndATextIsPublished() {
        val activity = openDiscussCreate()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<DiscussCreateFragment>().single()
        val before = written()

        // Submitting with the text field empty must be refused three ways: a status event, a field
        // error, and an unchanged store.
        activity.requireViewById<android.view.View>(R.id.submitButton).performClick()
        settle()
        // The status event's tag is read as the view model emitted it, so a change to that tag
        // fails this test even when the error text still matches.
        assertEquals(8, ((fragment.viewModel.value as DiscussCreateVM).statusLiveData.value as MessageEvent).tagAny)
        assertEquals("Write your discussion first", activity.requireViewById<com.google.android.material.textfield.TextInputLayout>(R.id.discuss_create_text_layout).error.toString())
        assertEquals(before, written())

        activity.requireViewById<EditText>(R.id.discuss_create_text).setText("Has anyone seen measles this month?")
        // The card above the field previews the text as it is typed (MultiTextWatcher's default kind).
        assertEquals("Has anyone seen measles this month?", activity.requireViewById<android.widget.TextView>(R.id.discuss_create_header_text).text.toString())
        // A category is picked before submitting, so the second submit carries both a text and a
        // category.
        activity.requireViewById<android.view.View>(R.id.categoryBlue).performClick()
        activity.requireViewById<android.view.View>(R.id.submitButton).performClick()
        settle()
        // Exactly one new triple is expected: the typed text, clinic "1" and the English name,
        // both taken from the stored user JSON.
        assertEquals(listOf(listOf("Has anyone seen measles this month?", "1", "Dr. Sami Haddad")), written() - before)
        // After the published message's 3 s the screen closes with RESULT_OK.
        repeat(4) { ShadowLooper.idleMainLooper(1000, TimeUnit.MILLISECONDS) }
        // Four one-second steps give 4 s, which passes the 3 s delay before the screen closes.
        assertEquals(true, activity.isFinishing)
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    @Test
    fun aPickedImageTakesTheOneAttachmentPlaceAndTheAddCellGoes() {
        val activity = openDiscussCreate()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<DiscussCreateFragment>().single()
        val list = fragment.binding!!.attachmentsRecycler
        // Before any pick the list holds a single local item, the add cell.
        val adapter = list.adapter as K3.ItemAdapter
        assertEquals(listOf(true), adapter.items.map { (it as app.consultation.Attachment).isLocal })
        // Adds an attachment directly through the fragment instead of through a picker; settle
        // lets the list observer rebind the adapter.
        fragment.addAttachment(app.consultation.Attachment("/tmp/rash.jpg", "image/jpeg", "jpg"))
        settle()
        // A discussion takes one attachment: the list's observer drops the add cell.
        assertEquals(listOf(false), adapter.items.map { (it as app.consultation.Attachment).isLocal })
    }
}
