/*
 * Checks paging of the notifications flow in NotificationRepository under Robolectric. page
 * collects fetchNotifications on an unconfined scope and keeps only the first emission, as either
 * the Result's error message or the ids of the models in its SnapshotItem; it then idles the
 * looper and cancels the scope. The test reads once with no user, then signs d1 in, writes five
 * notifications with rising created_at, and reads two pages of two, the second starting after a
 * snapshot of the first page's last item.
 */
package app.notifications

import android.util.Base64
import app.auth.CloudDataSource
import app.auth.SignInManager
import app.consultation.model.SnapshotItem
import app.injection.Result
import app.model2.NotificationHistory
import app.query.ModelChange
import app.query.TextFilters
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Source
import java.lang.ref.WeakReference
import java.nio.file.Files
import java.util.Date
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
class NotificationRepositoryTest {
    companion object {
        init {
            // The companion's init runs when the class loads, so both directories are set before
            // any instance builds the repository below.
            System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString())
            System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString())
        }
    }

    /**
     * JUnit makes a new instance for each test, so each test gets its own repository.
     */
    private val repository = NotificationRepository(CloudDataSource(), SignInManager(WeakReference(RuntimeEnvironment.getApplication())))

    @After
    fun removeUser() { FirebaseAuth.getInstance().currentUser?.delete() }

    /** The values of the first emission of the repository's flow, as ids or the error message. */
    private fun page(limit: Int, after: DocumentSnapshot?): Any? {
        var first: Any? = null
        // Unconfined starts the collector on the calling thread, so it is already collecting when
        // idleMainLooper runs the queued callbacks.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch {
            repository.fetchNotifications(limit, after, null, TextFilters.automatic).collect { value ->
                val result = value as Result<*>
                // The null check keeps only the first value; a success carrying a null page would
                // fail the cast.
                if (first == null) first = result.errorMessage
                    ?: ((result.getOrNull() as SnapshotItem).data as List<*>).map { ((it as ModelChange).model as NotificationHistory).id }
            }
        }
        ShadowLooper.idleMainLooper()
        scope.cancel()
        return first
    }

    // Newest first, a page at a time: the second page starts after the first page's last
    // notification. Without a signed-in user there is only the re-login failure.
    @Test
    fun theSecondPageFollowsTheFirst() {
        assertEquals("you need to re login again. Fx000001S", page(2, null))
        // URL-safe and unwrapped, but padding is kept here; the token's last segment is the text
        // sig.
        val claims = Base64.encodeToString("""{"uid":"d1"}""".toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        FirebaseAuth.getInstance().signInWithCustomToken("e30.$claims.sig")
        val store = FirebaseFirestore.getInstance()
        // created_at is 0, 1000 and so on up to 4000 ms for n0 to n4, so newest first gives n4 and
        // n3, and after n3 gives n2 and n1.
        for (i in 0..4) store.document("docs/d1/notifications_history/n$i").set(mapOf("title" to "t$i", "created_at" to Date(1000L * i)))
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("n4", "n3"), page(2, null))
        var last: DocumentSnapshot? = null
        // page returns ids only, so the cursor is the snapshot of n3, fetched on its own.
        store.document("docs/d1/notifications_history/n3").get(Source.DEFAULT).addOnSuccessListener { last = it }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf("n2", "n1"), page(2, last))
    }
}
