/*
 * A frame holding one inflated indicator image that spins while loading, turns red on a message
 * and hides on an error or any other event. Every branch of updateState calls resetIndicator
 * first, which stops any spin kept in the image's tag, so the states can follow each other in any
 * order. Tapping the image calls the callback.
 */
package com.solletor.tabibipatients.ui.widget

import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.graphics.BlendModeColorFilterCompat
import androidx.core.graphics.BlendModeCompat
import app.repository.IndicatorBinding
import app.injection.ErrorEvent
import app.injection.LoadingState
import app.injection.MessageEvent
import app.injection.TaggedEvent
import app.ui.util.UiHelpers

class CircleIndicatorView : FrameLayout {


    var mAttributeSet: AttributeSet? = null

    var callback: (() -> Unit)? = null
    private lateinit var binding: IndicatorBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // The binding is inflated without attaching it, and its root is added as a child at the
        // end of the constructor.
        binding = IndicatorBinding.inflate(LayoutInflater.from(getContext()), this, false)
        binding.indicator.setOnClickListener {
            callback?.invoke()
        }
        addView(binding.root)
        mAttributeSet = attrs
    }


    fun updateState(it: TaggedEvent) {
        with(binding) {
            when (it) {
                is LoadingState -> {
                    this@CircleIndicatorView.isClickable = false

                    with(indicator as ImageView) {
                        resetIndicator()
                        // Clears the red filter that an earlier MessageEvent may have set.
                        drawable?.clearColorFilter()
                        UiHelpers.makeVisible(this)
                        // With one value, the rotation runs from the image's current rotation to
                        // 3600 degrees. Starting from 0, that is ten turns every 5000 ms, repeated
                        // forever at a constant rate.
                        val animator = ObjectAnimator.ofFloat(indicator, ROTATION, 360f * 10).apply {
                            repeatMode = ObjectAnimator.RESTART
                            repeatCount = ObjectAnimator.INFINITE
                            interpolator = LinearInterpolator()
                            startDelay = 0
                            duration = 5000
                        }
                        // The tag keeps the animator so resetIndicator can find and stop it.
                        tag = animator
                        animator.start()
                    }

                }

                is ErrorEvent -> {
                    this@CircleIndicatorView.isClickable = true

                    resetIndicator()
                    (indicator as ImageView).visibility = View.INVISIBLE
                }
                is MessageEvent -> {
                    this@CircleIndicatorView.isClickable = true

                    // The image stays visible after the reset. Calling mutate keeps the red filter
                    // from reaching other views that share the same drawable state.
                    resetIndicator()
                    (indicator as ImageView).drawable.mutate().colorFilter =
                        BlendModeColorFilterCompat.createBlendModeColorFilterCompat(
                            Color.RED,
                            BlendModeCompat.SRC_ATOP
                        )
                }

                else -> {
                    this@CircleIndicatorView.isClickable = true

                    resetIndicator()
                    (indicator as ImageView).visibility = View.INVISIBLE
                }
            }
        }

    }

    fun resetIndicator() {
        with(binding) {
            with(indicator as ImageView) {
                visibility = View.VISIBLE

                // Ending moves the animator to its end value before it is cancelled, and removing
                // its listeners leaves nothing to react to it afterwards.
                if (tag is ObjectAnimator) {

                    val va = (tag as ObjectAnimator)
                    va.end()
                    va.cancel()
                    va.removeAllListeners()
                    va.removeAllUpdateListeners()


                }

                clearAnimation()
                tag = null
            }

        }


    }


    companion object {
        val DEFAULT_STYLE = 0
    }
}
