/*
 * Checks, under Robolectric, when createConsultationCall refuses a new consultation text because
 * it resembles one the same patient wrote recently. Each test signs a patient in and writes
 * consultation documents with user_id, text, created_at and status straight into the store. It
 * then builds a CreateConsultationVM over a ConsultationRepository that shares the test's data
 * source and reads the boolean each call returns, where false means refused.
 */
package com.solletor.tabibipatients.ui.vm

import androidx.lifecycle.SavedStateHandle
import app.auth.CloudDataSource
import app.auth.SignInManager
import app.discussion.ConsultationRepository
import app.tasks.createConsultationCall
import app.ui.base.AppContext
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.auth.FirebaseAuth
import java.lang.ref.WeakReference
import java.nio.file.Files
import java.util.Base64
import java.util.Date
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The similarity rule: a text like one of the patient's own consultations of the last 3 days is refused. */
@RunWith(RobolectricTestRunner::class)
class CreateConsultationVMTest {
    companion object {
        init {
            // Points the firestore.dir and firebase.dir properties at new empty temporary
            // directories once, when the class is loaded, before any test builds a data source.
            System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString())
            System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString())
        }
    }

    /**
     * JUnit builds a new instance for each test, so each test gets its own data source.
     */
    private val network = CloudDataSource()

    private fun consultation(id: String, uid: String, desc: String, daysAgo: Int) {
        // The Long literal makes the product a Long, so large day counts cannot overflow Int; 5
        // days gives 432,000,000 ms before now.
        val at = Date(System.currentTimeMillis() - daysAgo * 86_400_000L)
        // The write is not awaited, and the given id names the document.
        FirebaseFirestore.getInstance().document("consultations/$id").set(mapOf("user_id" to uid, "text" to desc, "created_at" to Timestamp(at), "status" to 1))
    }

    private fun signedIn(uid: String): android.app.Application {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        // The token's middle part is the uid claim as unpadded base64url JSON; the patient is
        // signed in before the view model is built, so the calls run as that patient.
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"$uid\"}".toByteArray())
        FirebaseAuth.getInstance().signInWithCustomToken("e30.$claims.")
        return app
    }

    @Test
    fun aTextLikeARecentOwnConsultationIsRefused() = runBlocking {
        val app = signedIn("pat9")
        consultation("c1", "pat9", "Severe headache behind my eyes every morning", 1)
        consultation("c2", "pat9", "Itchy rash spreading over both arms", 5)
        // c3 is recent and matches a later text word for word, but its user_id belongs to another
        // patient.
        consultation("c3", "other", "Sharp knee pain climbing stairs", 1)
        val vm = CreateConsultationVM(app, SignInManager(WeakReference(app)), ConsultationRepository(network), null, SavedStateHandle())

        // Six of c1's seven words come again, which is more than two thirds of them.
        assertFalse(createConsultationCall(vm, "headache behind my eyes every morning and evening"))
        // The rash is older than 3 days and the knee pain is another patient's.
        assertTrue(createConsultationCall(vm, "itchy rash spreading over both arms"))
        assertTrue(createConsultationCall(vm, "sharp knee pain climbing stairs"))
    }

    /** Two thirds of a recent text's words, rounded up, must come again; one of stop words alone refuses nothing. */
    @Test
    fun twoThirdsOfTheMeaningfulWordsMustMatch() = runBlocking {
        val app = signedIn("pat8")
        consultation("c4", "pat8", "fever cough chills fatigue", 1)
        val vm = CreateConsultationVM(app, SignInManager(WeakReference(app)), ConsultationRepository(network), null, SavedStateHandle())
        // Two of four words are a half, under two thirds.
        assertTrue(createConsultationCall(vm, "fever and cough since yesterday"))
        // Three of c4's four words recur, which reaches two thirds of four rounded up (8 / 3 → 3),
        // so the text is refused.
        assertFalse(createConsultationCall(vm, "fever cough and chills"))

        consultation("c5", "pat8", "i have that and this", 1)
        assertTrue(createConsultationCall(vm, "sore throat"))
    }
}
