/*
 * Works the discussion detail view model through its jobs against the store's existing data:
 * loading a discussion, adding a reply, blocking a writer and reporting a discussion. Each job
 * runs to completion inside runBlocking. The test then checks a LiveData value on the view model
 * and reads the written documents back through the repository's network source with getDocuments.
 */
package com.solletor.tabibipatients.uidoctor.vm

import app.auth.CloudDataSource
import app.auth.SignInManager
import app.consultation.Discuss
import app.consultation.model.UserModel
import app.consultations.diff.CreateDiscussJob
import app.consultations.diff.FetchDiscussDetailJob
import app.consultations.diff.SubmitDiscussionJob
import app.consultations.diff.LoadDiscussionJob
import app.discussion.DataRepository
import app.discussion.DiscussionRepository
import app.injection.ErrorEvent
import app.injection.Result
import app.query.ConstantKind
import app.repository.AppRepository
import app.ui.base.AppContext
import app.ui.util.UiHelpers.getAppPreferences
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import java.nio.charset.StandardCharsets
import java.util.Base64
import java.lang.ref.WeakReference
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The discussion detail's data: the seeded discussion loads; a doctor's reply is written under it. */
@RunWith(RobolectricTestRunner::class)
class DiscussDetailVMTest {
    companion object {
        /**
         * Sets firestore.dir to a new empty temporary directory once, when the class loads.
         */
        init { System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString()) }
    }

    private fun newVM(): DiscussDetailVM {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        val network = CloudDataSource()
        // One data source backs all three repositories, and AppContext is attached before the view
        // model is built.
        return DiscussDetailVM(app, DiscussionRepository(network), AppRepository(network), DataRepository(network), SignInManager(WeakReference(app)))
    }

    @Test
    fun aDiscussionLoadsAndAReplyIsAddedUnderIt() = runBlocking {
        val vm = newVM()
        LoadDiscussionJob(vm, "disc_fever").run()
        // detail holds a Result whose value is the Discuss.
        val discuss = (vm.detail.value as Result<*>).getOrNull() as Discuss
        assertEquals("Dr. Sami Haddad", discuss.userNameEn)
        vm.selectedDiscuss.value = "disc_fever"

        // The writer is built from JSON through Gson, giving a UserModel with only name_en,
        // clinicId and en set.
        val writer = Gson().fromJson("{\"name_en\":\"Dr. Layla Nassar\",\"clinicId\":\"1\",\"en\":\"Internal medicine\"}", UserModel::class.java)
        CreateDiscussJob(vm, "doctor02", writer, "Ask about travel in the last month.", emptyList()).run()
        // replyState ends as an ErrorEvent after the reply job.
        assertTrue(vm.replyState.value is ErrorEvent)
        val replies = vm.discussRepo.network.getDocuments("discussions/disc_fever/discussions_replay", ConstantKind.COLLECTION, null, emptyArray()).getOrNull()!!.documents!!
            .map { it.getString("text") to it.getString("user_id") }
        // The new reply and the one already under disc_fever, the selected discussion, make two.
        assertEquals(2, replies.size)
        assertTrue(replies.contains("Ask about travel in the last month." to "doctor02"))
    }

    @Test
    fun aDoctorBlocksTheWriterAndReportsTheDiscussion() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        // commit() writes the preference synchronously, so it is stored before the view model is
        // built.
        getAppPreferences(app).edit().putString("cur_user_suf", "doc").commit()
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"doctor01\"}".toByteArray(StandardCharsets.UTF_8))
        FirebaseAuth.getInstance().signInWithCustomToken("e30.$claims.")
        val vm = newVM()
        FetchDiscussDetailJob(vm, "doctor02").run()
        assertTrue(vm.blockResult.value is ErrorEvent)
        val me = vm.discussRepo.network.getDocuments("docs/doctor01", ConstantKind.DOCUMENT, null, emptyArray()).getOrNull()!!.document!!
        // The blocked id is stored in doctor01's own document.
        assertEquals(listOf("doctor02"), me.get("blocked_users_discuss"))

        SubmitDiscussionJob(vm, "disc_rash", "doctor01", "doctor", "Dr. Sami Haddad", "Off topic").run()
        assertTrue(vm.reportResult.value is ErrorEvent)
        // single() fails unless report_abuses holds exactly one document.
        val report = vm.discussRepo.network.getDocuments("report_abuses", ConstantKind.COLLECTION, null, emptyArray()).getOrNull()!!.documents!!.single()
        assertEquals("disc_rash", report.getString("doc_id"))
        assertEquals("Off topic", report.getString("report_abuse_note"))
    }
}
