/*
 * An edit text that hands its watcher the annotation rules and the span classes they produce,
 * wraps or unwraps the selection in a rule's symbol, and reports selection changes to one
 * listener. Setup runs once in the constructor: the rules are copied, then their span classes are
 * collected, and both go into an AnnotationWatcher attached as a text listener.
 */
package com.solletor.tabibipatients.ui.widget

import android.content.Context
import android.text.SpannableStringBuilder
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import app.ui.adapter2.AnnotationRules
import app.ui.adapter2.AnnotationText

class AnnotationEditText : AppCompatEditText {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        setup(attrs)
    }

    private fun setup(attrs: AttributeSet) {
        // Each AnnotationText is rebuilt with its fourth constructor argument set to null and its
        // other fields kept, while any other rule passes through unchanged.
        val rules = AnnotationRules.RULES
            .map {
                when (it) {
                    is AnnotationText -> AnnotationText(
                        it.id, it.priority, it.pattern, null, it.span
                    )

                    else -> {
                        it
                    }
                }

            }
        // Every rule must be an AnnotationText whose span yields a list, or the cast or the !!
        // throws. The result holds the class of each span in those lists.
        val possibleSpansClasses = rules.flatMap {
            ((it as AnnotationText).span?.invoke() as List<*>?)?.map { span -> (span as Any).javaClass }!!
        }
        addTextChangedListener(AnnotationWatcher(possibleSpansClasses, rules))
    }

    fun setTextTransformerOnSelectedText(textTransformer: Int) {
        if (!hasSelection()) {
            return
        } else {
            val selection = text?.subSequence(selectionStart, selectionEnd)

            if (selection.isNullOrEmpty()) return

            // only transformers 2, 3 and 4 toggle a wrapping symbol around the selection
            if (textTransformer == 2 ||
                textTransformer == 3 ||
                textTransformer == 4
            ) {
                // The first AnnotationText with the given id supplies the symbol. If there is no
                // such rule, or its symbol is null, the selection is left unchanged.
                val symbleToTrim = AnnotationRules.RULES.filter {
                    it is AnnotationText && it.id == textTransformer
                }.firstOrNull()?.let { it as? AnnotationText }?.symbolToTrim
                if (symbleToTrim != null) {
                    // With symbol X, the selection XwordX becomes word, and trim strips every
                    // leading and trailing X, not just one. The selection word becomes XwordX.
                    if (selection.startsWith(symbleToTrim) && selection.endsWith(symbleToTrim)) {
                        text?.replace(selectionStart, selectionEnd, selection.trim(symbleToTrim))
                        return
                    } else {
                        val wrappedSymbol = SpannableStringBuilder(symbleToTrim.toString()).append(selection)
                            .append(symbleToTrim)
                        text?.replace(selectionStart, selectionEnd, wrappedSymbol)
                    }
                }


            }
        }

    }

    private var selectionChangeListener: ((Int, Int) -> Unit)? = null
    var onSelectionChange: ((Int, Int) -> Unit)?
        get() = selectionChangeListener

        set(value) {
            when (value == null) {
                true -> selectionChangeListener = null
                false -> selectionChangeListener = value
            }
        }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)

        // Runs after the platform updates the selection. The listener gets the new start and end
        // offsets, which are equal when nothing is selected.
        selectionChangeListener?.invoke(selStart, selEnd)
    }
}
