/*
 * Drives CreateConsultationSubmitter directly against a CreateConsultationVM. It checks that a
 * submission writes a consultation with its clinic and symptoms, and that a second, near-identical
 * text from the same patient is not written. The companion's init points Firestore and Firebase at
 * fresh temporary directories before any test runs. submit launches the submitter on the view
 * model's scope and spins the main looper until the job completes. written reads the patient's
 * consultations back and keeps those mentioning "lower back", so one filter counts both attempts.
 */
package com.solletor.tabibipatients.ui.vm

import androidx.lifecycle.SavedStateHandle
import app.auth.CloudDataSource
import app.auth.SignInManager
import app.consultation.ArticleAuthor
import app.consultation.model.AttachmentItem
import app.consultation.model.PatientInfoUi
import app.discussion.ConsultationRepository
import app.tasks.CreateConsultationSubmitter
import app.ui.base.AppContext
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import java.lang.ref.WeakReference
import java.nio.file.Files
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowLooper
import com.google.firebase.auth.FirebaseAuth
import java.util.Base64
import app.coroutines.awaitResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Submitting through CreateConsultationVM writes consultations/{id}; a near copy of a recent one is refused. */
@RunWith(RobolectricTestRunner::class)
class CreateConsultationSubmitTest {
    companion object {
        init {
            // The companion's init runs when the class loads, and every run gets new directories,
            // so stored documents do not carry over between runs.
            System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString())
            System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString())
        }
    }

    private val text = "Sharp pain in the lower back after lifting boxes, worse at night"
    private val patient = PatientInfoUi("patient01", "Sara", false, 60f, 165f, false, 0, "1990-01-01", "teacher", -1, -1, -1,
        true, emptyList<String>(), "", "", "", "", false, false, false)

    private fun submit(vm: CreateConsultationVM, text: String) {
        // Two symptoms with the English names Pain and Fever, in that order. The later name_en
        // check expects the written list to keep this order.
        val symptoms = arrayListOf(AttachmentItem("s1", ArticleAuthor("ألم", "Pain", null, "1", "11")),
            AttachmentItem("s2", ArticleAuthor("حمى", "Fever", null, "2", "21")))
        // Ref.ObjectRef and Ref.IntRef are Kotlin's mutable boxes, used for the parameters the
        // submitter takes as references.
        val submitter = CreateConsultationSubmitter(vm, "patient01", "سارة", "Sara", text, "a week", "lifting", "rest", 0, Ref.ObjectRef<String>().apply { element = "" },
            "1", "الباطنية", "Internal medicine", false, null, patient, 34, "", "", "", symptoms, -1, -1, Ref.IntRef(), Ref.IntRef(),
            null, null, null, false)
        // The similarity check runs on the view model's main scope: idle the looper until it ends.
        val job = vm.scope.launch { submitter() }
        // Each round runs posted main-thread work, then sleeps 5 ms so background Firestore work
        // can progress. The loop returns only when the job completes.
        while (!job.isCompleted) { ShadowLooper.idleMainLooper(); Thread.sleep(5) }
    }

    private fun written() = runBlocking {
        // awaitResult yields a Result, and getOrNull()!! throws if the query failed.
        FirebaseFirestore.getInstance().collection("consultations").whereEqualTo("user_id", "patient01").get(Source.DEFAULT).awaitResult { it }.getOrNull()!!
            .documents.filter { it.getString("text")?.contains("lower back") == true }
    }

    @Test
    fun aSubmittedConsultationIsWrittenAndANearCopyRefused() {
        val app = RuntimeEnvironment.getApplication()
        // AppContext is attached before the sign-in manager, repository and view model are built.
        AppContext.attach(app)
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"patient01\"}".toByteArray())
        FirebaseAuth.getInstance().signInWithCustomToken("e30.$claims.")
        val vm = CreateConsultationVM(app, SignInManager(WeakReference(app)), ConsultationRepository(CloudDataSource()), null, SavedStateHandle())

        submit(vm, text)
        val docs = written()
        // After the first submit, exactly one matching document exists.
        assertEquals(1, docs.size)
        assertEquals("1", docs[0].getString("clinic_id"))
        assertEquals("Internal medicine", docs[0].getString("clinic_en"))
        // symptoms is read back as a list of maps, and taking name_en from each gives Pain then
        // Fever, the order built in submit.
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf("Pain", "Fever"), (docs[0].get("symptoms") as List<Map<String, Any?>>).map { it["name_en"] })
        ShadowLooper.idleMainLooper()
        // Idling first lets any LiveData update posted by the submit reach errorLiveData before it
        // is read.
        assertTrue(vm.errorLiveData.value is app.injection.ErrorEvent)

        // The similarity rule (over the signed-in patient's last 3 days) refuses a near copy.
        submit(vm, "$text and morning")
        // The second text is the first plus " and morning". The count stays 1 because the
        // similarity rule refused that text.
        assertEquals(1, written().size)
    }
}
