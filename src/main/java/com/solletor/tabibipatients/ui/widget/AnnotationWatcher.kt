package com.solletor.tabibipatients.ui.widget

import android.text.Editable
import android.text.TextWatcher
import app.discussion.SortComparator
import app.ui.adapter2.AnnotationText

/**
 * Restyles an edit text after every change: drops the spans of [spanClasses] (those the rules
 * make) and lays the rules over the text again, in priority order as AnnotationTextView does. The
 * rules come with symbolToTrim null, so the markup symbols stay in the text being edited.
 */
class AnnotationWatcher(private val spanClasses: List<Class<*>>, private val rules: List<Any?>) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (s == null) return
        for (spanClass in spanClasses) {
            s.getSpans(0, s.length, spanClass).forEach { s.removeSpan(it) }
        }
        @Suppress("UNCHECKED_CAST")
        rules.sortedWith(SortComparator(12) as Comparator<Any?>).forEach { (it as AnnotationText).annotate(s) }
    }
}
