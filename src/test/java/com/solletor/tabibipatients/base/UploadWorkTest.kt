/*
 * Runs an upload, a download and a failing upload through AppRepository's WorkManager queue and
 * waits for each one to finish. The companion sets both store directories once for the class.
 * finished looks the work up by the id given at enqueue, here m1, d1 and m2.
 */
package com.solletor.tabibipatients.base

import androidx.work.WorkInfo
import app.repository.AppRepository
import app.ui.base.AppContext
import java.io.File
import java.lang.ref.WeakReference
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** An attachment's upload and download go through the real WorkManager queue of AppRepository. */
@RunWith(RobolectricTestRunner::class)
class UploadWorkTest {
    companion object {
        val dir: File = Files.createTempDirectory("fb").toFile()
        init {
            System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString())
            System.setProperty("firebase.dir", dir.path)
        }
    }

    /**
     * Polls up to 200 times with a 50 ms sleep, about ten seconds, idling the main looper between
     * polls. It returns the first finished WorkInfo and otherwise throws.
     */
    private fun finished(repo: AppRepository, id: String): WorkInfo {
        repeat(200) {
            val info = repo.getWorkInfo(id)
            if (info != null && info.state.isFinished) return info
            org.robolectric.shadows.ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        throw AssertionError("work $id did not finish")
    }

    @Test
    fun anAttachmentIsUploadedThenDownloadedAndAMissingConsultationFails() {
        val app = RuntimeEnvironment.getApplication()
        AppContext.attach(app)
        val repo = AppRepository(WeakReference(app))
        val local = File(app.cacheDir, "note.m4a").apply { writeText("voice") }
        val ref = "consul/u1/chats/c1/1.m4a"

        repo.enqueueUpload(ref, local.path, "audio/m4a", "c1_chat", "m1", "c1", "u1", false, "m1", 2)
        val up = finished(repo, "m1")
        assertEquals(WorkInfo.State.SUCCEEDED, up.state)
        // The finished work's output carries the custom id given at enqueue.
        assertEquals("m1", up.outputData.getString("custom_id"))

        // The download goes to a different file, so matching text shows the bytes made the round
        // trip through the stored reference.
        val copy = File(app.cacheDir, "consul/1.m4a")
        repo.enqueueDownload(ref, copy.path, "c1_chat", "d1", "d1")
        assertEquals(WorkInfo.State.SUCCEEDED, finished(repo, "d1").state)
        assertEquals("voice", copy.readText())

        // The required inputs are checked in order: without a consultation the work fails with 5057.
        repo.enqueueUpload(ref, local.path, "audio/m4a", "c1_chat", "m2", null, "u1", false, "m2", 2)
        val failed = finished(repo, "m2")
        assertEquals(WorkInfo.State.FAILED, failed.state)
        assertEquals(5057, failed.outputData.getInt("code", 0))
    }
}
