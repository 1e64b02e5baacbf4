/*
 * Drives ChatRepository against the data source: it creates a two-person chat between doc1 and
 * doc2, forwards three messages into it, and reads the stored documents back. Every forwarded text
 * must be in the chat's messages collection as soon as forwardMessages returns. doc2's entry for
 * the chat must count three pending messages and name doc1, and resetPendingCount must bring that
 * count back to zero.
 */
package app.discussion

import app.auth.CloudDataSource
import app.consultation2.ChatUi
import app.messages.MessageWithReceiver
import app.query.ConstantKind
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
class ChatRepositoryTest {
    companion object {
        init { System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString()) }
    }

    private val network = CloudDataSource()
    private val repo = ChatRepository(network)

    @Before
    fun attach() = AppContext.attach(RuntimeEnvironment.getApplication())

    /**
     * Reads one path straight from the data source; getOrNull()!! turns a failed read into a
     * NullPointerException that fails the test.
     */
    private fun read(path: String, kind: ConstantKind) = runBlocking { network.getDocuments(path, kind, null).getOrNull()!! }

    private fun message(id: String, text: String) =
        MessageWithReceiver(ChatUi(id, text, true, false, null, null, 0, "أحمد", "Ahmad", null, null, "doc1", null, 0), "doc2")

    @Test
    fun forwardedMessagesAreAllWrittenWhenItReturnsAndRaiseThePeersPendingCount() = runBlocking {
        val chatId = repo.createP2PChat("doc1", "أحمد", "Ahmad", "doc2", "سارة", "Sara").getOrNull()!!
        val forwarded = arrayListOf(message("m1", "first"), message("m2", "second"), message("m3", "third"))
        assert(repo.forwardMessages(chatId, "doc1", forwarded, this).isSuccess)
        val texts = read("chats/$chatId/messages", ConstantKind.COLLECTION).documents.map { it.getString("text") }
        // Compared as sets, so the order the messages were stored in does not matter.
        assertEquals(setOf("first", "second", "third"), texts.toSet())
        val peer = read("users_chats/doc2/chats/$chatId", ConstantKind.DOCUMENT).document
        assertEquals(3L, peer.getLong("pending_count"))
        assertEquals("doc1", peer.getString("with_uid"))
        repo.resetPendingCount("doc2", chatId)
        assertEquals(0L, read("users_chats/doc2/chats/$chatId", ConstantKind.DOCUMENT).document.getLong("pending_count"))
    }
}
