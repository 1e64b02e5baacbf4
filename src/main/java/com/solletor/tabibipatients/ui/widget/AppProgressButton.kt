package com.solletor.tabibipatients.ui.widget

import android.content.Context
import android.util.AttributeSet
/* Left out: imports that only the wrapped lines below use
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.animation.ProgressButtonBase
import app.animation.ProgressMode
import app.animation.ProgressState
import app.font.FontApplier
import app.ui.util.UiHelpers
*/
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
/* Left out: the animation of a loading-button library that no registry serves (its ProgressButtonBase presenter and spinning bar) and can't compile against a served one; the button is a Material button here

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mAttributeSet = attrs
        setup(attrs)
    }

    private fun setup(attrs: AttributeSet?) {
        // The 5dp and 24dp defaults apply only when attrs is null. Otherwise they are replaced by
        // initialCorner and finalCorner.
        var initialCornerRadius =
            UiHelpers.dpToPx(5f)
        var finalCornerRadius =
            UiHelpers.dpToPx(24f)
        initialCorner
        finalCorner

        attrs?.let {
            val ta = context.obtainStyledAttributes(attrs, R.styleable.AppProgressButton, 0, 0)

            try {
                initialCornerRadius = initialCorner
                finalCornerRadius = finalCorner

                UiHelpers.applyTypefaceAttr(this, ta)

            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
            // Placed after the try/catch, so the typed array is recycled even when reading the
            // attributes throws.
            ta.recycle()
        }

        // Only a context that is itself a LifecycleOwner is observed. For any other context,
        // onDestroy is never called from here.
        if (context is LifecycleOwner) {
            (context as LifecycleOwner).lifecycle.addObserver(this)
        }

        this@AppProgressButton.post(
            FontApplier(
                initialCornerRadius,
                finalCornerRadius, this@AppProgressButton, 9
            )
        )


        // As an ARGB int, -1 is 0xFFFFFFFF, which is opaque white.
        setSpinningBarColor(-1)

        ProgressButtonBase(context).state

    }
*/

    fun handleState(it: TaggedEvent) {
        when (it) {
            is LoadingState -> isEnabled = false
/* Left out: the animation of a loading-button library that no registry serves (its ProgressButtonBase presenter and spinning bar) and can't compile against a served one; the button is a Material button here
                progressMode = ProgressMode.INDETERMINATE
                // Before the first draw, the start is deferred by marking WAITING_PROGRESS. Any
                // state other than BEFORE_DRAW or IDLE is left alone, so repeated loading events
                // do not restart the animation.
                when (presenter.state) {
                    ProgressState.BEFORE_DRAW -> presenter.state = ProgressState.WAITING_PROGRESS
                    ProgressState.IDLE -> presenter.view.startProgressAnimation()
                    else -> {}
                }
            }
*/
            is ErrorEvent, is MessageEvent -> stopLoading()
            // Other events end the progress too.
            else -> stopLoading()
/* Left out: the animation of a loading-button library that no registry serves (its ProgressButtonBase presenter and spinning bar) and can't compile against a served one; the button is a Material button here
                dismissProgress()
            }


            else -> {
                // Events other than loading, error or message dismiss the progress only while it
                // is actually showing.
                if (state == ProgressState.PROGRESS) {

                    dismissProgress()


                }
            }
*/
        }
    }

    /** Ends the progress: the button can be tapped again. */
/* Left out: the animation of a loading-button library that no registry serves (its ProgressButtonBase presenter and spinning bar) and can't compile against a served one; the button is a Material button here

    @OnLifecycleEvent(value = Lifecycle.Event.ON_DESTROY)
*/
    fun stopLoading() {
        isEnabled = true
/* Left out: the animation of a loading-button library that no registry serves (its ProgressButtonBase presenter and spinning bar) and can't compile against a served one; the button is a Material button here
        println("---------------------------- custom observer onDestroy called")
        dispose()
    }

    companion object {
        val DEFAULT_STYLE = 0
*/
    }
}
