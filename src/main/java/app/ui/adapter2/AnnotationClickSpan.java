/*
 * Opens the characters covered by this span as a URL when it is clicked. The clicked view must be
 * a TextView whose text is Spanned, and the span's own start and end in that text give the string
 * passed to ViewUtils.openUrl.
 */
package app.ui.adapter2;

import kotlin.jvm.internal.Intrinsics;

import app.read.options.ViewUtils;

import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

public final class AnnotationClickSpan extends ClickableSpan {
    @Override
    public void onClick(View widget) {
        Spanned spanned;
        Intrinsics.checkNotNullParameter(widget, "widget");
        TextView textView = widget instanceof TextView ? (TextView) widget : null;
        Object object = textView != null ? textView.getText() : null;
        Spanned spanned2 = object instanceof Spanned ? (Spanned) object : null;
        // Clicks on a widget that is not a TextView, or on text with no spans, do nothing.
        if (spanned2 == null) {
            return;
        } else {
            spanned = spanned2;
        }

        // The range is looked up at click time, so the opened string is whatever text the span
        // covers then.
        int spanStart = spanned.getSpanStart(this);
        int spanEnd = spanned.getSpanEnd(this);

        CharSequence url = spanned.subSequence(spanStart, spanEnd);
        ViewUtils.openUrl(widget.getContext(), url.toString());

    }
}
