/*
 * Checks the text-style bar on the discussion create screen, which is opened through the shared
 * openDiscussCreate helper. Selecting a range shows the bar. One of its actions changes the text,
 * and moving the selection back to a single cursor position hides the bar again.
 */
package app.discuss

import android.view.View
import android.widget.EditText
import com.solletor.tabibipatients.R
import com.solletor.tabibipatients.base.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** On the discussion create screen the text-style bar follows the selection, and its actions style the selected words. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DiscussEditorToolbarTest {
    companion object {
        init {
            // Runs once when the class loads, before any test opens a screen.
            harness.TempStores.use()
        }
    }

    @Test
    fun theStyleBarShowsForASelectionAndStylesIt() {
        val activity = openDiscussCreate()
        val text = activity.requireViewById<EditText>(R.id.discuss_create_text)
        val bar = activity.requireViewById<View>(R.id.discuss_create_toolbar)

        text.setText("Fever and rash")
        // The selection covers "Fever", the first five characters.
        text.setSelection(0, 5)
        assertEquals(View.VISIBLE, bar.visibility)
        bar.findViewById<View>(R.id.subtitleText)!!.performClick()
        // Only the plain string is compared, so the action passes only if it changes the
        // characters in the field; changing styling alone would leave toString equal.
        assertNotEquals("Fever and rash", text.text.toString())

        // A single offset is a caret with no range, so the bar must hide.
        text.setSelection(2)
        assertEquals(View.GONE, bar.visibility)
    }
}
