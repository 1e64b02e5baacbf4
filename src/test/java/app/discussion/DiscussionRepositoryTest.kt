/*
 * Tests DiscussionRepository paging and the action that blocks a discussion writer. The paging
 * test stores five discussions and pages through clinic c1 two at a time. It expects newest first,
 * blocked writers' posts skipped, and the last returned document used as the cursor for the next
 * page. The blocking test saves a doctor as the signed-in user, runs BlockDiscussUserAction, and
 * checks that the block list is written both to the saved user and to the doctor's document.
 */
package app.discussion

import app.auth.CloudDataSource
import app.consultation.Discuss
import app.consultation.model.SnapshotItem
import app.injection.Result
import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.Request
import app.firestore.toDoctorProfile
import app.read.options.ViewUtils
import app.repository.AppRepository
import kotlinx.coroutines.flow.FlowCollector
import app.ui.base.AppContext
import java.nio.file.Files
import java.util.Date
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DiscussionRepositoryTest {
    companion object {
        init { System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString()) }
    }

    private val network = CloudDataSource()
    private val repo = DiscussionRepository(network)

    @Before
    fun attach() = AppContext.attach(RuntimeEnvironment.getApplication())

    private fun discussion(id: String, userId: String, clinicId: String, time: Long) = Request(
        "discussions/$id", ConstantKind.DOCUMENT,
        mapOf("text" to "Case $id", "user_id" to userId, "clinic_id" to clinicId, "status" to 1, "created_at" to Date(time)),
        DefaultOperation.set
    )

    @Suppress("UNCHECKED_CAST")
    private fun page(result: Any?) = ((result as Result<*>).getOrNull() as SnapshotItem)

    @Test
    fun aClinicsDiscussionsComeNewestFirstPageByPageWithoutTheBlockedWriters() = runBlocking {
        network.postBatch(
            discussion("d1", "u1", "c1", 1000), discussion("d2", "u2", "c1", 2000),
            discussion("d3", "blocked", "c1", 3000), discussion("d4", "blocked", "c1", 4000),
            discussion("d5", "u1", "c2", 5000)
        )
        // The first page (d4, d3) is all blocked, so the page after it comes instead.
        val first = page(repo.loadDiscussions(2, null, null, "c1", null, listOf("blocked")).first())
        // By created_at, c1 holds d4, d3, d2, d1; d5 is in c2, and d4 and d3 are dropped, leaving
        // d2 then d1.
        assertEquals(listOf("d2", "d1"), (first.data as List<Discuss>).map { it.id })
        assertEquals("d1", first.snapshot.id)
        // Passing the last document d1 as the cursor finds nothing older, so the page is empty and
        // its cursor null.
        val last = page(repo.loadDiscussions(2, first.snapshot, null, "c1", null, listOf("blocked")).first())
        assertEquals(emptyList<Discuss>(), last.data)
        assertNull(last.snapshot)
    }

    @Test
    fun blockingAWriterSavesItOnTheAccountAndOnTheSavedUser() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        network.postBatch(Request("docs/doc1", ConstantKind.DOCUMENT, mapOf("name_en" to "Dr One", "account_status" to 2), DefaultOperation.set))
        // The signed-in doctor as the app saves it.
        ViewUtils.storeUser(app, network.getDocument("docs/doc1", ConstantKind.DOCUMENT, false).getOrNull()!!.document.toDoctorProfile())
        val results = ArrayList<Result<Any>>()
        // The action is called with a collector that keeps every Result it emits; only the last
        // one is checked.
        BlockDiscussUserAction("spammer", true, "doc1", AppRepository(network))(FlowCollector { results.add(it) })
        assertEquals(true, results.last().isSuccess())
        val saved = ViewUtils.getCurrentUser(app)
        assertEquals(listOf("spammer"), saved.blockedUsersDiscuss)
        // Name and account status surviving shows the block list was merged into the saved user
        // rather than replacing it.
        assertEquals("Dr One", saved.nameEn)
        assertEquals(2, saved.accountStatus)
        val account = network.getDocument("docs/doc1", ConstantKind.DOCUMENT, false).getOrNull()!!.document
        assertEquals(listOf("spammer"), account.get("blocked_users_discuss"))
    }
}
