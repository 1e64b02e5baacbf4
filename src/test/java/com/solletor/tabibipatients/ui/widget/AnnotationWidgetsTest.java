/*
 * Checks how AnnotationTextView shows marked-up text and how AnnotationEditText toggles a mark
 * around a selection. spanned() renders the spans of one kind as bracketed text. Each assert
 * therefore compares both the covered text and the style or colour of every span.
 */
package com.solletor.tabibipatients.ui.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import app.ui.adapter2.AnnotationClickSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The markup rules of article and discussion text: shown styled without the symbols, toggled while editing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AnnotationWidgetsTest {

    /**
     * Each span of the given kind becomes [prefix:covered text], in the order getSpans returns
     * them; the prefix is the style number for StyleSpan, the colour in hex for
     * ForegroundColorSpan, and empty otherwise.
     */
    private static String spanned(Spanned text, Class<?> kind) {
        StringBuilder out = new StringBuilder();
        for (Object span : text.getSpans(0, text.length(), kind)) {
            String style = span instanceof StyleSpan ? ((StyleSpan) span).getStyle() + ":"
                    : span instanceof ForegroundColorSpan ? Integer.toHexString(((ForegroundColorSpan) span).getForegroundColor()) + ":" : "";
            out.append('[').append(style).append(text.subSequence(text.getSpanStart(span), text.getSpanEnd(span))).append(']');
        }
        return out.toString();
    }

    @Test
    public void shownTextDropsTheSymbolsAndStylesWhatTheyWrap() {
        AnnotationTextView view = new AnnotationTextView(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        view.setAnnotatedText("see *a* and *bc* ~it~ at https://x.org/p now");
        Spanned text = (Spanned) view.getText();
        // The asterisks and tildes are gone, while the link keeps its text.
        assertEquals("see a and bc it at https://x.org/p now", text.toString());
        assertEquals("[" + Typeface.BOLD + ":a][" + Typeface.BOLD + ":bc][" + Typeface.ITALIC + ":it]", spanned(text, StyleSpan.class));
        // Color.BLUE prints as ff0000ff, and only the link carries a colour span.
        assertEquals("[" + Integer.toHexString(Color.BLUE) + ":https://x.org/p]", spanned(text, ForegroundColorSpan.class));
        assertEquals("[https://x.org/p]", spanned(text, AnnotationClickSpan.class));
    }

    @Test
    public void editingWrapsTheSelectionInTheSymbolAndUnwrapsItAgain() {
        AnnotationEditText edit = new AnnotationEditText(RuntimeEnvironment.getApplication(), Robolectric.buildAttributeSet().build());
        edit.setText("make this bold");
        // Characters 5 to 9 are "this".
        edit.setSelection(5, 9);
        edit.setTextTransformerOnSelectedText(2);
        assertEquals("make *this* bold", edit.getText().toString());
        // While editing, the bold span covers the symbols too.
        assertEquals("[" + Typeface.BOLD + ":*this*]", spanned(edit.getText(), StyleSpan.class));

        // Characters 5 to 11 now select "*this*" with both asterisks, so transformer 2 removes
        // them together with the span.
        edit.setSelection(5, 11);
        edit.setTextTransformerOnSelectedText(2);
        assertEquals("make this bold", edit.getText().toString());
        assertEquals("", spanned(edit.getText(), StyleSpan.class));
    }
}
