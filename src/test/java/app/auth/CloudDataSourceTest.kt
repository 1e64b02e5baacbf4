/*
 * Tests CloudDataSource with firestore.dir pointing at a temp folder. It covers batched writes
 * through postBatch, filtered and paged reads through getDocuments, change events from
 * watchCollection, per-write results from postToCache, and a storage upload followed by a
 * download. The write helper builds each Request, with an optional lambda that supplies the path
 * when the batch runs. AppContext is attached to the Robolectric application before each test.
 */
package app.auth

import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.EqualQuery
import app.query.LimitQuery
import app.query.OrderByQuery
import app.query.Request
import app.query.StartAfterQuery
import app.ui.base.AppContext
import com.google.firebase.firestore.DocumentChange
import com.google.firebase.firestore.Query
import java.nio.file.Files
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class CloudDataSourceTest {
    companion object {
        /**
         * The companion's init runs when the class is first used, so the property is set before
         * the source field below creates CloudDataSource.
         */
        init { System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString()) }
    }

    private val source = CloudDataSource()

    @Before
    fun attach() = AppContext.attach(RuntimeEnvironment.getApplication())

    /**
     * An insert targets a collection, which supplies the new document's id, and every other
     * operation targets a document. The last three Request arguments are passed as null, null and
     * false.
     */
    private fun write(path: String, op: DefaultOperation, data: Map<String, Any> = emptyMap(), dynamic: (() -> String)? = null) =
        Request(path, if (op == DefaultOperation.insert) ConstantKind.COLLECTION else ConstantKind.DOCUMENT, data, op, dynamic, null, false)

    /**
     * getOrNull()!! makes a failed result fail the test rather than yield an empty list.
     */
    private fun ids(r: app.injection.Result<app.query.DocResult>) = r.getOrNull()!!.documents.map { it.id }

    @Test
    fun aFilteredOrderedQueryPagesAfterTheLastDocument() = runBlocking {
        // Five documents d0 to d4 get rank equal to their index, and only d2 is inactive, so the
        // active ranks are 4, 3, 1 and 0.
        source.postBatch(Array(5) { write("q/d$it", DefaultOperation.set, mapOf("active" to (it != 2), "rank" to it)) })
        val filters = arrayOf(EqualQuery("active", true), OrderByQuery("rank", Query.Direction.DESCENDING), LimitQuery(2))
        // Equal on active, ranks descending, limit 2: the first page is d4 and d3.
        val first = source.getDocuments("q", ConstantKind.COLLECTION, null, filters)
        assertEquals(listOf("d4", "d3"), ids(first))
        val next = source.getDocuments("q", ConstantKind.COLLECTION, null,
            arrayOf(filters[0], filters[1], StartAfterQuery(first.getOrNull()!!.documents.last()), filters[2]))
        assertEquals(listOf("d1", "d0"), ids(next))
    }

    @Test
    fun aBatchWritesTheLinkedDocumentUnderTheNewId() = runBlocking {
        // Insert into the "cons" collection. After the batch, consultation.remotePath holds the
        // generated document id.
        val consultation = write("cons", DefaultOperation.insert, mapOf("text" to "pain"))
        // The path is empty, and the lambda reads consultation.remotePath only when the batch
        // evaluates it, so the detail lands under the consultation's new id.
        val detail = write("", DefaultOperation.set, mapOf("age" to 30)) { "cons/${consultation.remotePath}/details/con_detail" }
        assert(source.postBatch(arrayOf(consultation, detail)).isSuccess)
        val read = source.getDocuments("cons/${consultation.remotePath}/details/con_detail", ConstantKind.DOCUMENT, null, arrayOf())
        // Whole numbers come back from the store as Long, so the value is read as a Number and
        // compared as 30L.
        assertEquals(30L, (read.getOrNull()!!.document.get("age") as Number).toLong())
        // The write also gained an app_v field holding the app's version string.
        assertEquals("2.7.0(89)", read.getOrNull()!!.document.get("app_v"))
    }

    @Test
    fun aListenerGetsAddedModifiedAndRemovedChanges() {
        val seen = mutableListOf<String>()
        // With Dispatchers.Unconfined, collect starts on the calling thread right away, so the
        // listener is in place before the first write.
        val scope = CoroutineScope(Dispatchers.Unconfined)
        scope.launch {
            source.watchCollection("w", app.query.TextFilters.automatic, EqualQuery("on", true)).collect { r ->
                r.getOrNull()!!.forEach { seen.add("${it.type}:${it.document.id}") }
            }
        }
        // b never matches on == true, so it produces no event. Updating a's n keeps it matching
        // (MODIFIED), and deleting it gives REMOVED.
        val steps = listOf(
            write("w/a", DefaultOperation.set, mapOf("on" to true, "n" to 1)),
            write("w/b", DefaultOperation.set, mapOf("on" to false)),
            write("w/a", DefaultOperation.update, mapOf("n" to 2)),
            write("w/a", DefaultOperation.delete))
        for (step in steps) {
            runBlocking { source.postBatch(arrayOf(step)) }
            // Idling after each write delivers that write's snapshot before the next one, which
            // keeps the events in order.
            ShadowLooper.idleMainLooper()
        }
        scope.cancel()
        assertEquals(listOf("${DocumentChange.Type.ADDED}:a", "${DocumentChange.Type.MODIFIED}:a", "${DocumentChange.Type.REMOVED}:a"), seen)
    }

    @Test
    fun aWriteTheCacheCannotTakeIsReportedAndTheNextStillWritten() = runBlocking {
        // The results are per request and in order. Only the merge on p/b is expected to fail, and
        // the set on p/c still goes through.
        val results = source.postToCache(false, arrayOf(
            write("p/a", DefaultOperation.set, mapOf("n" to 1)),
            write("p/b", DefaultOperation.merge, mapOf("n" to 2)),
            write("p/c", DefaultOperation.set, mapOf("n" to 3))))
        assertEquals(listOf(true, false, true), results.map { it.isSuccess() })
        assert(source.getDocuments("p/c", ConstantKind.DOCUMENT, null, arrayOf()).getOrNull()!!.document.exists())
    }

    @Test
    fun aDownloadMakesEveryMissingFolderOfItsLocalPath() {
        val picked = Files.createTempFile("note", ".txt").toFile().apply { writeText("hello") }
        // Neither the consul nor the chat folder exists under the new temp directory, so the
        // download has to create both.
        val local = Files.createTempDirectory("dl").resolve("consul/chat/note.txt").toFile()
        var result: app.injection.Result<Any?>? = null
        // The upload and then the download run in order in one coroutine. Idling the main looper
        // lets their callbacks resume it.
        CoroutineScope(Dispatchers.Unconfined).launch {
            source.uploadFiles(true, arrayOf(Request("consul/u1/note.txt", ConstantKind.STORAGE,
                mapOf("upload" to picked.path, "mime_type" to "text/plain"), DefaultOperation.upload, null, null, false)))
            result = source.downloadFiles(true, arrayOf(Request("consul/u1/note.txt", ConstantKind.STORAGE,
                emptyMap<String, Any>(), DefaultOperation.download, null, local.path, false)))
        }
        ShadowLooper.idleMainLooper()
        assert(result!!.isSuccess())
        // The downloaded file must hold the bytes uploaded from the temp file.
        assertEquals("hello", local.readText())
    }
}
