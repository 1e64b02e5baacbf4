/*
 * A text view that runs any text given to setAnnotatedText through each rule in
 * AnnotationRules.RULES, in the order set by SortComparator(12), and shows the final result. Each
 * rule takes the previous rule's output. LinkMovementMethod is installed at construction so that
 * clickable spans added by the rules respond to touches.
 */
package com.solletor.tabibipatients.ui.widget;

import app.ui.adapter2.AnnotationText;
import app.ui.adapter2.AnnotationRules;
import app.discussion.SortComparator;

import android.content.Context;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;

import java.util.Comparator;
import java.util.Iterator;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.jvm.internal.Intrinsics;

public final class AnnotationTextView extends AppCompatTextView {

    public AnnotationTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attributeSet");
        setup(attributeSet);
    }

    /**
     * Returns the shown text, which after setAnnotatedText is the annotated output, not the value
     * that was passed in.
     */
    public final CharSequence getAnnotatedText() {
        return getText();
    }

    public final void setAnnotatedText(CharSequence value) {
        setAnnotated(value);
    }

    // Applies every annotation rule, in sorted order, to the text before showing it.
    private final void setAnnotated(CharSequence value) {
        // A null value skips the rules and clears the text.
        if (value != null) {
            Comparator c = new SortComparator(12);
            Iterator iterator = kotlin.collections.CollectionsKt.sortedWith(AnnotationRules.RULES, c).iterator();
            while (iterator.hasNext()) {
                value = ((AnnotationText) iterator.next()).annotate(value);
            }
            setText(value);
        } else {
            setText(value);
        }
    }

    private final void setup(AttributeSet attributeSet) {
        setMovementMethod(LinkMovementMethod.getInstance());
    }
}
