/*
 * Exercises ConsultationRepository on consultation documents written directly to the data source.
 * One test sends messages from each side and watches the two unread counters and the last writer's
 * id. The other marks a payment as failed and reads back the type, reason and status.
 */
package app.discussion

import app.auth.CloudDataSource
import app.consultation2.ChatUi
import app.query.ConstantKind
import app.query.DefaultOperation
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
class ConsultationRepositoryTest {
    companion object {
        init { System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString()) }
    }

    private val network = CloudDataSource()
    private val repo = ConsultationRepository(network)

    @Before
    fun attach() = AppContext.attach(RuntimeEnvironment.getApplication())

    private fun consultation(id: String) = runBlocking {
        network.getDocuments("consultations/$id", ConstantKind.DOCUMENT, null).getOrNull()!!.document
    }

    /**
     * Builds a message with an empty id, the given text and the given user in the sender slot.
     */
    private fun chat(sender: String, text: String) =
        ChatUi("", text, true, false, null, null, 0, "ا", "A", null, null, sender, null, 0)

    @Test
    fun eachSideRaisesItsOwnUnreadCounterAndTheOtherSideClearsIt() = runBlocking {
        network.postBatch(Request("consultations/c1", ConstantKind.DOCUMENT, mapOf("status" to 1), DefaultOperation.set))
        // The third argument is false for pat1 and true for doc1; the two pat1 messages raise
        // new_patient_message to 2 and the single doc1 message raises new_doc_message to 1.
        repo.sendOfflineChatMessage("c1", "pat1", false, chat("pat1", "my head hurts"), null)
        repo.sendOfflineChatMessage("c1", "pat1", false, chat("pat1", "since monday"), null)
        repo.sendOfflineChatMessage("c1", "doc1", true, chat("doc1", "take rest"), null)
        assertEquals(2L, consultation("c1").getLong("new_patient_message"))
        assertEquals(1L, consultation("c1").getLong("new_doc_message"))
        assertEquals("doc1", consultation("c1").getString("updated_by_id"))
        // Only the patient counter is reset; the doctor's count of 1 stays.
        repo.clearNewPatientMessage("c1")
        assertEquals(0L, consultation("c1").getLong("new_patient_message"))
        assertEquals(1L, consultation("c1").getLong("new_doc_message"))
    }

    @Test
    fun aFailedPaymentMarksTheConsultationWithTheUsersReason() = runBlocking {
        network.postBatch(Request("consultations/c2", ConstantKind.DOCUMENT, mapOf("status" to 1, "cons_type" to 10), DefaultOperation.set))
        assert(repo.markPaymentFailed("c2", "no bank account").isSuccess)
        // cons_type goes from 10 to 5, the reason is stored behind the fixed prefix "returned by
        // the user itself, ", and status stays at 1.
        assertEquals(5L, consultation("c2").getLong("cons_type"))
        assertEquals("returned by the user itself, no bank account", consultation("c2").getString("pay_failed_reason"))
        assertEquals(1L, consultation("c2").getLong("status"))
    }
}
