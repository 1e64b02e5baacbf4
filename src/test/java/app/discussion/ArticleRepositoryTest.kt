/*
 * Checks that an article written straight to the data source comes back through
 * ArticleRepository.fetchArticle. It also checks that incrementViews raises the view count by one
 * and leaves the title unchanged. The article is stored with postBatch, read, counted once, then
 * read again.
 */
package app.discussion

import app.auth.CloudDataSource
import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.DocResult
import app.query.Request
import app.ui.base.AppContext
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ArticleRepositoryTest {
    companion object {
        /**
         * Runs once when the class loads, so firestore.dir already names a fresh temporary
         * directory when the fields below build the data source.
         */
        init { System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString()) }
    }

    private val network = CloudDataSource()
    private val repo = ArticleRepository(network)

    @Before
    fun attach() = AppContext.attach(RuntimeEnvironment.getApplication())

    @Test
    fun fetchArticleReadsTheArticleAndLeavesIt() = runBlocking {
        network.postBatch(Request("articles/a1", ConstantKind.DOCUMENT, mapOf("title" to "Sleep well", "views_count" to 0), DefaultOperation.set))
        val fetched = repo.fetchArticle("a1").getOrNull() as DocResult
        assertEquals("Sleep well", fetched.document.getString("title"))
        repo.incrementViews("a1")
        val again = repo.fetchArticle("a1").getOrNull() as DocResult
        assertEquals("Sleep well", again.document.getString("title"))
        // views_count was stored as 0, so one incrementViews call must leave exactly 1.
        assertEquals(1L, again.document.getLong("views_count"))
    }
}
