/*
 * A Robolectric test writes three userInputBlackLists documents, two active and one inactive,
 * through CloudDataSource.postBatch. It then clears ReplayRetrier.filters, calls
 * retryWithBackoff(0) and checks matchesFilters on four inputs.
 */
package app.replay

import app.query.ConstantKind
import app.query.DefaultOperation
import app.query.Request
import app.auth.CloudDataSource
import app.ui.base.AppContext
import java.nio.file.Files
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ReplayRetrierTest {
    /**
     * Each test instance gets its own temporary directory under the firestore.dir property.
     */
    init { System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString()) }

    @Test
    fun theActiveBlacklistRejectsInputThatIsLittleElseThanItsWords() = runBlocking {
        AppContext.attach(RuntimeEnvironment.getApplication())
        val entries = mapOf("spam" to true, "scam" to true, "hello" to false)
        CloudDataSource().postBatch(entries.map { (text, active) ->
            Request("userInputBlackLists/$text", ConstantKind.DOCUMENT, mapOf("text" to text, "active" to active), DefaultOperation.set, null, null, false)
        }.toTypedArray())
        // filters is emptied first, so the results below depend on what retryWithBackoff loads.
        ReplayRetrier.filters = emptyList()
        ReplayRetrier.retryWithBackoff(0)
        // Active words with only spacing or punctuation match; an inactive word, or active words
        // among other words, do not.
        assertEquals(listOf(true, true, false, false),
            listOf("spam scam", " spam! ", "hello hello", "spam is not my question").map { ReplayRetrier.matchesFilters(it) })
    }
}
