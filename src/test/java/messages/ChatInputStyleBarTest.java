/*
 * Checks that selecting text in the chat input shows the style bar, that collapsing the selection
 * hides it, and that the bar's button rewrites the selected range in place. Each test opens the
 * chat afresh through MessageChatFragmentTest.openChat.
 */
package messages;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.solletor.tabibipatients.ContainerActivity;
import com.solletor.tabibipatients.R;
import com.solletor.tabibipatients.base.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The doctor's chat input shows its text-style bar while text is selected and hides it after. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ChatInputStyleBarTest {
    static {
        // A static initializer runs when the class loads, before the runner starts any test, so
        // both store folders are set before openChat signs in.
        harness.TempStores.use();
    }

    @Test
    public void theStyleBarFollowsTheSelection() {
        ContainerActivity chat = MessageChatFragmentTest.openChat();
        EditText text = chat.findViewById(R.id.chat_input_text);
        View bar = chat.findViewById(R.id.chat_input_text_style_tool_bar);
        text.setText("Please check the result");
        // Offsets 7 to 12 of "Please check the result" cover exactly "check".
        text.setSelection(7, 12);
        assertEquals(View.VISIBLE, bar.getVisibility());
        // A single offset is a collapsed caret, so no text is selected.
        text.setSelection(3);
        assertEquals(View.GONE, bar.getVisibility());
    }

    /** The bar's bold button wraps the selected word in the bold mark. */
    @Test
    public void theBoldButtonMarksTheSelectedWord() {
        ContainerActivity chat = MessageChatFragmentTest.openChat();
        EditText text = chat.findViewById(R.id.chat_input_text);
        text.setText("Please check the result");
        text.setSelection(7, 12);
        chat.findViewById(R.id.chat_input_text_style_tool_bar).findViewById(R.id.subtitleText).performClick();
        assertEquals("Please *check* the result", text.getText().toString());
    }
}
