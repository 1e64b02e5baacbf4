/*
 * Posts a discussion through discussionCreator with a DiscussCreateVM built on a
 * CloudDataSource-backed DiscussionRepository. It then reads clinicZ's discussions back through
 * the same repository and checks the single item's text and author. The companion init points
 * firestore.dir at a fresh temporary directory when the class loads, before any Firestore use. The
 * store therefore starts empty, and single() expects exactly one post.
 */
package app.consultations.diff

import app.auth.CloudDataSource
import app.auth.SignInManager
import app.consultation.Discuss
import app.consultation.model.SnapshotItem
import app.discussion.DiscussionRepository
import app.injection.Result
import app.ui.base.AppContext
import com.solletor.tabibipatients.uidoctor.vm.DiscussCreateVM
import java.lang.ref.WeakReference
import java.nio.file.Files
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DiscussionCreatorTest {
    companion object {
        init { System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString()) }
    }

    @Test
    fun aDoctorsPostIsWrittenToTheClinicsDiscussions() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        val repo = DiscussionRepository(CloudDataSource())
        val vm = DiscussCreateVM(app, repo, SignInManager(WeakReference(app)))
        discussionCreator(vm, "docA", "د. أ", "Dr A", "clinicZ", "عيادة", "Clinic Z", "Who has seen this rash?", 3, null)
        // first() takes the flow's first emission. The casts throw and fail the test unless that
        // emission is a Result whose value is a SnapshotItem.
        val page = (repo.loadDiscussions(10, null, null, "clinicZ", null, emptyList<String>()).first() as Result<*>).getOrNull() as SnapshotItem
        val posted = (page.data as List<*>).single() as Discuss
        assertEquals("Who has seen this rash?", posted.text)
        assertEquals("docA", posted.userId)
    }
}
