/*
 * Tests the doctor's discussion detail screen under Robolectric. openFromTab signs doctor01 in and
 * opens the Discussions tab. It lays out the tab's list, clicks the row at the given index and
 * builds a ContainerActivity from the recorded intent. The tests use rows 0, 1 and 2 for the
 * seeded discussions disc_fever, disc_rash and disc_growth. They drive the screen's views, menu
 * dialogs and view model, then read Firestore to check what was saved. Every test in the class
 * shares the same store directories, so tests that add replies to disc_fever delete them at the
 * end.
 */
package app.discuss

import android.content.Intent
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.auth.CloudDataSource
import app.query.ConstantKind
import app.ui.util.UiHelpers
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import com.solletor.tabibipatients.ContainerActivity
import com.solletor.tabibipatients.R
import com.solletor.tabibipatients.base.Application
import com.solletor.tabibipatients.uidoctor.LandingActivity
import java.nio.charset.StandardCharsets
import java.nio.file.Files
import java.util.Base64
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPopupMenu
import session.Authentication

/** A doctor opens a discussion from the Discussions tab, reads it with its reply, and replies (a too short reply is refused). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscussDetailFragmentTest {
    /**
     * Closes the activities tracked by openFromTab after each test.
     */
    @org.junit.After
    fun close() = harness.Closing.closeAll()

    companion object {
        init {
            System.setProperty("firestore.dir", Files.createTempDirectory("fs").toString())
            System.setProperty("firebase.dir", Files.createTempDirectory("fb").toString())
        }
    }

    /**
     * The same eight-round pump of looper time and real sleep as the file-level settle in
     * DiscussCreateFragmentTest, which is private to that file and so cannot be called here.
     */
    private fun settle() = repeat(8) { ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS); Thread.sleep(100) }

    /** The header menu's item [item] of the open discussion, and the dialog ("logo") it shows. */
    private fun menuDialog(activity: ContainerActivity, item: Int): androidx.fragment.app.Fragment {
        activity.requireViewById<android.view.View>(R.id.phoneId).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(item))
        settle()
        return activity.supportFragmentManager.fragments.filterIsInstance<DiscussDetailFragment>().single()
            .childFragmentManager.findFragmentByTag("logo")!!
    }

    /**
     * Unlike the create helper, this stores a "cur_user_suf" value and a fuller user JSON whose
     * extra fields are empty strings before signing in.
     */
    private fun openFromTab(row: Int = 0): ContainerActivity {
        UiHelpers.getAppPreferencesEditor(RuntimeEnvironment.getApplication())
            .putString(Authentication.TOKEN_KEY, "token").putString("cur_user_suf", "doc")
            .putString(Authentication.USER_KEY, "{\"id\":\"doctor01\",\"name_ar\":\"\",\"name_en\":\"Dr. Sami Haddad\",\"clinicId\":\"1\",\"clinicEn\":\"Internal medicine\",\"role\":\"2\",\"account_status\":2,"
                + "\"avatar\":\"\",\"ar\":\"\",\"en\":\"\",\"birth_day\":\"\",\"previous_illnesses\":\"\",\"genetic_diseases\":\"\",\"continuous_medications\":\"\",\"surgical_history\":\"\"}")
            .commit()
        val claims = Base64.getUrlEncoder().withoutPadding().encodeToString("{\"uid\":\"doctor01\"}".toByteArray(StandardCharsets.UTF_8))
        FirebaseAuth.getInstance().signInWithCustomToken("e30.$claims.")
        val landing = harness.Closing.track(Robolectric.buildActivity(LandingActivity::class.java).setup()).get()
        landing.requireViewById<BottomNavigationView>(R.id.bottomBar).selectedItemId = 2131362607
        settle()
        val list = landing.requireViewById<RecyclerView>(R.id.recyclerView)
        // Forces a measure and layout pass on a 1080 by 1920 area so the RecyclerView creates its
        // row views; without it getChildAt(row) has no row to return.
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        list.getChildAt(row).performClick()
        // The row click only records an intent; the detail activity is built from it so its extras
        // select the discussion.
        val intent: Intent = shadowOf(landing).nextStartedActivity
        val detail = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        settle()
        return detail
    }

    @Test
    fun theDiscussionShowsWithItsReplyAndAReplyIsSent() {
        val activity = openFromTab()
        // The author, clinic and text come from the seeded disc_fever document, which row 0 opens.
        assertEquals("Dr. Sami Haddad", activity.requireViewById<TextView>(R.id.discuss_detail_author).text.toString())
        assertEquals("Internal medicine", activity.requireViewById<TextView>(R.id.discuss_detail_clinic).text.toString())
        assertEquals("A fever that comes back every evening for a week: what would you check first?",
            activity.requireViewById<TextView>(R.id.discuss_detail_text).text.toString())
        // The replies list also needs a layout pass before its first row can be read.
        val replies = activity.requireViewById<RecyclerView>(R.id.discuss_detail_replies)
        replies.measure(0, 0)
        replies.layout(0, 0, 1080, 1920)
        assertEquals("A blood culture and a malaria smear, then a chest film.",
            replies.getChildAt(0).requireViewById<TextView>(R.id.tvReplyText).text.toString())
        assertEquals("Dr. Layla Nassar", replies.getChildAt(0).requireViewById<TextView>(R.id.tvReplyDoctorUserName).text.toString())

        // A reply under 10 characters is refused with a message on the input.
        val input = activity.requireViewById<EditText>(R.id.discuss_detail_reply_input)
        // "Too short" has 9 characters, one below the 10-character minimum, so sending it must set
        // the field error and not write.
        input.setText("Too short")
        activity.requireViewById<android.view.View>(R.id.sendLoader).performClick()
        settle()
        assertEquals("A reply needs at least 10 characters", input.error.toString())
        // This reply has 31 characters, so it passes the length check and is saved.
        input.setText("Check the travel history first.")
        activity.requireViewById<android.view.View>(R.id.sendLoader).performClick()
        settle()
        // Reads the discussion's discussions_replay subcollection. It keeps only doctor01's
        // replies, since the seeded reply belongs to another doctor.
        val written = runBlocking {
            CloudDataSource().getDocuments("discussions/disc_fever/discussions_replay", ConstantKind.COLLECTION, null, emptyArray())
        }.getOrNull()!!.documents!!.map { it.getString("text") to it.getString("user_id") }
        assertEquals(listOf("Check the travel history first." to "doctor01"), written.filter { it.second == "doctor01" })
        // The saved reply shows on the screen.
        replies.measure(0, 0)
        replies.layout(0, 0, 1080, 1920)
        // The texts are sorted before comparing, so the test checks which replies show and not the
        // order of the rows.
        assertEquals(listOf("A blood culture and a malaria smear, then a chest film.", "Check the travel history first."),
            (0 until replies.childCount).map { replies.getChildAt(it).requireViewById<TextView>(R.id.tvReplyText).text.toString() }.sorted())
    }

    /** A report sent from the menu's dialog is saved and the screen says so. */
    @Test
    fun aReportFromTheMenuSaysItWasSent() {
        // Row 1 opens disc_rash.
        val activity = openFromTab(1)
        val dialog = menuDialog(activity, 2)
        // The hint tells the report dialog apart from the block dialog, which shares the same
        // input and button ids.
        assertEquals("Why are you reporting this?", dialog.requireView().findViewById<EditText>(R.id.editTextCallBackInput)!!.hint.toString())
        dialog.requireView().findViewById<EditText>(R.id.editTextCallBackInput)!!.setText("Advertising, not a case.")
        dialog.requireView().findViewById<android.view.View>(R.id.buttonVerify)!!.performClick()
        settle()
        // The confirmation is read from the Material snackbar's text view in the activity.
        assertEquals("Report sent, thank you",
            activity.requireViewById<TextView>(com.google.android.material.R.id.snackbar_text).text.toString())
    }

    @Test
    fun thePostsImageOpensTheViewer() {
        // Adds an image URL to the seeded disc_growth document before row 2 opens it, so the post
        // is shown with an image.
        com.google.firebase.firestore.FirebaseFirestore.getInstance().document("discussions/disc_growth")
            .update(mapOf("images" to listOf("https://img.example/chart.png")))
        val activity = openFromTab(2)
        // Clicking the post's image area records an intent for the image viewer instead of opening
        // it. The test only requires the URL to appear somewhere in the bun_att extra.
        activity.requireViewById<android.view.View>(R.id.ExpandTitle).performClick()
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(com.solletor.tabibipatients.ui.ImageZoomActivity::class.java.name, viewer.component!!.className)
        assertEquals(true, viewer.getStringExtra("bun_att")!!.contains("https://img.example/chart.png"))
    }

    @Test
    fun aReplyCarriesAPictureFromTheAttachPicker() {
        // The Attach button shows the attachment picker as a child dialog tagged "att".
        val activity = openFromTab(1)
        activity.requireViewById<android.view.View>(R.id.Attach).performClick()
        val fragment = activity.supportFragmentManager.fragments.filterIsInstance<DiscussDetailFragment>().single()
        settle()
        assertEquals(true, fragment.childFragmentManager.findFragmentByTag("att") is app.attach.AttachmentDialog)
        // A three-byte temporary file is put in the picker's static cameraFile. The result is then
        // delivered by calling onActivityResult directly with request 9901 and result code -1,
        // which is Activity.RESULT_OK.
        app.attach.AttachmentDialog.cameraFile = Files.createTempFile("pic", ".jpg").toFile().apply { writeBytes(byteArrayOf(1, 2, 3)) }
        fragment.onActivityResult(9901, -1, null)
        assertEquals(1, activity.requireViewById<RecyclerView>(R.id.discuss_detail_attachments).adapter!!.itemCount)
        activity.requireViewById<EditText>(R.id.discuss_detail_reply_input).setText("An x-ray of the chest, attached.")
        activity.requireViewById<android.view.View>(R.id.sendLoader).performClick()
        settle()
        // single() requires exactly one reply in disc_rash with this text, and that reply must
        // list one image.
        val reply = runBlocking {
            CloudDataSource().getDocuments("discussions/disc_rash/discussions_replay", ConstantKind.COLLECTION, null, emptyArray())
        }.getOrNull()!!.documents!!.single { it.getString("text") == "An x-ray of the chest, attached." }
        assertEquals(1, (reply.get("images") as List<*>).size)
    }

    @Test
    fun blockingFromTheMenuAddsTheWriterToTheDoctorsBlockedList() {
        val activity = openFromTab(1)
        val dialog = menuDialog(activity, 1)
        dialog.requireView().findViewById<android.view.View>(R.id.buttonVerify)!!.performClick()
        settle()
        // Reads doctor01's document with Source.DEFAULT. The block dialog's confirm must have
        // written doctor02, the writer of the discussion in row 1, into blocked_users_discuss.
        val doc = runBlocking { CloudDataSource().getDocumentSnapshot("docs/doctor01", com.google.firebase.firestore.Source.DEFAULT) }
            .getOrNull()!!.document!!
        assertEquals(listOf("doctor02"), doc.get("blocked_users_discuss"))
        // The block's result carries no message, so the screen closes at once.
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun aBlocksMessageClosesTheScreenAfterItsSnackbarAndAReportsFailureLeavesItOpen() {
        val activity = openFromTab(1)
        // The view model's LiveData is set directly, so the screen's reaction is tested without
        // any store call.
        val vm = activity.supportFragmentManager.fragments.filterIsInstance<DiscussDetailFragment>().single().viewModel
        // A report failure shown for 3.3 s of looper time must leave the screen open.
        vm.reportResult.value = app.injection.MessageEvent("The report was not sent", 0)
        ShadowLooper.idleMainLooper(3300, TimeUnit.MILLISECONDS)
        assertEquals(false, activity.isFinishing)
        // A block message keeps the screen open through 3.0 s; 0.3 s later it has finished, so the
        // close comes after a delay between 3.0 and 3.3 s.
        vm.blockResult.value = app.injection.ErrorEvent("The writer is blocked", "")
        ShadowLooper.idleMainLooper(3000, TimeUnit.MILLISECONDS)
        assertEquals(false, activity.isFinishing)
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS)
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun aReplyShowsItsImages() {
        // Seeds a second disc_fever reply by doctor02 with two image URLs and a fixed timestamp,
        // next to the seeded reply that has none.
        com.google.firebase.firestore.FirebaseFirestore.getInstance().document("discussions/disc_fever/discussions_replay/rep_fever_img").set(mapOf(
            "user_id" to "doctor02", "send_name_ar" to "", "send_name_en" to "Dr. Layla Nassar", "clinic_id" to "1",
            "clinic_name_ar" to "", "clinic_name_en" to "Internal medicine", "text" to "Two films, a week apart.",
            "images" to listOf("https://img.example/film1.jpg", "https://img.example/film2.jpg"),
            "created_at" to com.google.firebase.Timestamp(java.util.Date(1714550000000L))))
        val activity = openFromTab()
        val replies = activity.requireViewById<RecyclerView>(R.id.discuss_detail_replies)
        replies.measure(0, 0)
        replies.layout(0, 0, 1080, 1920)
        var withImages: com.solletor.tabibipatients.ui.widget.MultiImagesView? = null
        var without: com.solletor.tabibipatients.ui.widget.MultiImagesView? = null
        // Each row is sorted by its text into the reply with images or the one without; this
        // assumes only these two replies are on screen.
        for (i in 0 until replies.childCount) {
            val row = replies.getChildAt(i)
            val images = row.requireViewById<com.solletor.tabibipatients.ui.widget.MultiImagesView>(R.id.miReplies)
            if (row.requireViewById<TextView>(R.id.tvReplyText).text.toString() == "Two films, a week apart.") withImages = images else without = images
        }
        // The two images side by side; the reply without images shows none.
        assertEquals(android.view.View.VISIBLE, withImages!!.visibility)
        assertEquals(listOf("https://img.example/film1.jpg", "https://img.example/film2.jpg"), withImages.images)
        assertEquals(android.view.View.VISIBLE, withImages.topRightImage!!.visibility)
        assertEquals(android.view.View.GONE, without!!.visibility)
        // A row bound again shows one grid, not one more at each bind.
        replies.adapter!!.notifyDataSetChanged()
        replies.measure(0, 0)
        replies.layout(0, 0, 1080, 1920)
        assertEquals(listOf(1, 0), (0 until replies.childCount).map { replies.getChildAt(it).requireViewById<android.view.ViewGroup>(R.id.miReplies).childCount }.sortedDescending())
        // The other tests of this class read the discussion's replies from the same store.
        com.google.firebase.firestore.FirebaseFirestore.getInstance().document("discussions/disc_fever/discussions_replay/rep_fever_img").delete()
        settle()
    }

    @Test
    fun theRepliesLoadAPageAtATime() {
        // 20 more replies, older than the seeded one: 21 in all.
        for (n in 1..20) {
            // older_n is n minutes older than a fixed base, so older_1 is the newest of the 20 and
            // older_20 the oldest, which puts it last at index 20.
            com.google.firebase.firestore.FirebaseFirestore.getInstance().document("discussions/disc_fever/discussions_replay/older_$n").set(mapOf("user_id" to "doctor02", "send_name_en" to "Dr. Layla Nassar", "clinic_id" to "1",
                "text" to "Older reply $n", "images" to emptyList<String>(),
                "created_at" to com.google.firebase.Timestamp(java.util.Date(1714600000000L - n * 60_000L))))
        }
        val activity = openFromTab()
        // The replies list is expected to use the paged adapter, so itemCount counts only the
        // pages loaded so far.
        val adapter = activity.requireViewById<RecyclerView>(R.id.discuss_detail_replies).adapter as K3.PagedItemAdapter
        // The first load is the paged list's first pages (three of 6), newest first.
        assertEquals(18, adapter.itemCount)
        assertEquals("A blood culture and a malaria smear, then a chest film.", (adapter.getItem(0) as app.consultation.DiscussReply).replyText)
        // Showing the last rows asks for the next page, after the last reply shown.
        adapter.getItem(17)
        settle()
        assertEquals(21, adapter.itemCount)
        assertEquals("Older reply 20", (adapter.getItem(20) as app.consultation.DiscussReply).replyText)
        // The other tests of this class read the discussion's replies from the same store.
        for (n in 1..20) com.google.firebase.firestore.FirebaseFirestore.getInstance().document("discussions/disc_fever/discussions_replay/older_$n").delete()
        settle()
    }
}
