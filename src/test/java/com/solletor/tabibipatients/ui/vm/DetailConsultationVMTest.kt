/*
 * Opens the consultation detail view model on cons03 as patient01 and checks what it loads from
 * the store, then sends a normal message and a blank one through uploadChatForm. open() signs in,
 * builds the view model and sets consultationId before calling loadDetail and loadChats. It then
 * settles, so that background results reach the LiveData values the asserts read.
 */
package com.solletor.tabibipatients.ui.vm

import app.media.RealtimeDbSource
import androidx.lifecycle.SavedStateHandle
import app.auth.CloudDataSource
import app.auth.SignInManager
import app.consultation2.ChatUi
import app.discussion.ConsultationRepository
import app.repository.AppRepository
import com.google.firebase.auth.FirebaseAuth
import java.lang.ref.WeakReference
import java.nio.file.Files
import java.util.Base64
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The consultation screen's model: the seeded cons03 with its chat, a sent message, a blank one. */
@RunWith(RobolectricTestRunner::class)
class DetailConsultationVMTest {
    companion object {
        init {
            System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString())
            System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString())
        }
    }

    /**
     * Six rounds of running the main-looper tasks due within 250 ms of shadow time, each followed
     * by a 50 ms real sleep, let work finishing off the main thread post back and be run.
     */
    private fun settle() = repeat(6) {
        ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS)
        Thread.sleep(50)
    }

    private fun open(uid: String, id: String): DetailConsultationVM {
        val app = RuntimeEnvironment.getApplication()
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"$uid\"}".toByteArray())
        FirebaseAuth.getInstance().signInWithCustomToken("e30.$claims.")
        val network = CloudDataSource()
        val vm = DetailConsultationVM(app, ConsultationRepository(network), AppRepository(network), SignInManager(WeakReference(app)), RealtimeDbSource(WeakReference(app)), AppRepository(WeakReference<android.content.Context>(app)), SavedStateHandle())
        vm.consultationId = id
        vm.loadDetail()
        vm.loadChats()
        settle()
        return vm
    }

    /**
     * Builds a ChatUi in which only id and text vary; every other argument is a fixed flag, null
     * or zero.
     */
    private fun text(id: String, text: String) = ChatUi(id, text, true, false, null, null, 0, null, null, null, null, null, null, 0)

    @Test
    fun thePatientSeesTheConsultationAndItsChatAndASentMessageJoinsIt() {
        val vm = open("patient01", "cons03")
        assertEquals("Follow-up on blood pressure readings.", vm.detail.value?.model?.desc)
        assertEquals(2, vm.detail.value?.model?.status)
        assertEquals(listOf("chat301", "chat302"), vm.chats.value?.map { it.id })
        assertEquals(true, vm.chats.value?.get(0)?.isMind)

        // uploadChatForm suspends, so runBlocking waits for it; settle() then lets the new chat
        // reach chats.
        runBlocking { vm.uploadChatForm(text("", "The morning reading was 145/90.")) }
        settle()
        val last = vm.chats.value!!.last()
        assertEquals("The morning reading was 145/90." to true, last.text to last.isMind)
        // The two existing chats plus the sent one make three.
        assertEquals(3, vm.chats.value!!.size)
    }

    @Test
    fun aBlankMessageIsNotSent() {
        val vm = open("patient01", "cons03")
        // Whitespace-only text counts as blank: chats stays at two and messageSent is never set.
        runBlocking { vm.uploadChatForm(text("", "   ")) }
        settle()
        assertEquals(2, vm.chats.value!!.size)
        assertEquals(null, vm.messageSent.value)
    }
}
