package com.solletor.tabibipatients.ui.widget

import android.content.Context
import android.util.AttributeSet
import app.injection.ErrorEvent
import app.injection.LoadingState
import app.injection.MessageEvent
import app.injection.TaggedEvent
import com.google.android.material.button.MaterialButton

/**
 * Progress button driven by TaggedEvent values. Its base, a loading-button library that no
 * registry serves, is cut: here it is a Material button that is disabled while loading and
 * enabled again on an error or message, the states the screens give it.
 */
class AppProgressButton(context: Context, attrs: AttributeSet) : MaterialButton(context, attrs) {

    var mAttributeSet: AttributeSet? = attrs

    fun handleState(it: TaggedEvent) {
        when (it) {
            is LoadingState -> isEnabled = false
            is ErrorEvent, is MessageEvent -> stopLoading()
            // Other events end the progress too.
            else -> stopLoading()
        }
    }

    /** Ends the progress: the button can be tapped again. */
    fun stopLoading() {
        isEnabled = true
    }
}
