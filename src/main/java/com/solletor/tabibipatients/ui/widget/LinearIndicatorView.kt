/*
 * A frame with a message text and a progress bar, meant to show only one of them at a time.
 * updateIndicatorState maps each event to a visibility pair, while setMax and setProgress switch
 * the bar to a counted mode that hides it once full. An optional gravity attribute, read once in
 * the constructor, can place the bar at the bottom. Tapping the message calls the callback.
 */
package com.solletor.tabibipatients.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import app.ui.util.UiHelpers
import app.repository.LinearIndicatorBinding
import app.injection.ErrorEvent
import app.injection.LoadingState
import app.injection.MessageEvent
import app.injection.TaggedEvent
import com.solletor.tabibipatients.R

class LinearIndicatorView : FrameLayout {


    var mAttributeSet: AttributeSet? = null

    var callback: (() -> Unit)? = null
    lateinit var binding: LinearIndicatorBinding

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mAttributeSet = attrs
        binding = LinearIndicatorBinding.inflate(LayoutInflater.from(getContext()), this, false)
        if (attrs != null) {
            val ta = getContext().obtainStyledAttributes(attrs, R.styleable.LinearIndicatorView)

            println("-----------------start get gravity entered")

            try {
                // When the attribute is absent the value is -1. Only Gravity.BOTTOM is applied,
                // and any other value is just logged.
                val gravity = ta.getInt(R.styleable.LinearIndicatorView_indicator_gravity_style, -1)
                println("-----------------gravity entered:$gravity")
                if(gravity==Gravity.BOTTOM)
                    setIndicatorGravity(gravity)
                else
                {
                    println("-----------------gravity entered not supported,Gravity:$gravity")
                }

            } catch (ex: Exception) {
                ex.printStackTrace()
            }

            // Recycled after the try/catch, so this runs even when reading the attribute throws.
            ta.recycle()
        }
        binding.messageText.setOnClickListener {
            callback?.invoke()
        }
        addView(binding.root)
    }


    fun updateIndicatorState(it: TaggedEvent) {

        // INVISIBLE rather than GONE keeps each view's space, so the frame's size does not change
        // between states.
        when (it) {
            is LoadingState -> {
                showProgress()
            }
            is ErrorEvent -> {
                hideText()
                hideProgress()
            }
            is MessageEvent -> {

                with(binding.messageText) {

                    visibility = View.VISIBLE

                    hideProgress()
                }

            }

            else -> {
                hideProgress()

                hideText()
            }
        }
    }



    fun hideText() {

        binding.messageText.visibility = View.INVISIBLE
    }

    
    fun hideProgress() {
        binding.progressBar.visibility = View.INVISIBLE
    }

    fun showProgress() {
        hideText()
        // Calling hideText first keeps the message and the bar from showing together.
        binding.progressBar.visibility = View.VISIBLE
    }

    /** A counted progress (the consultation's uploads): the bar stops spinning and fills up to max. */
    fun setMax(max: Int) {
        binding.progressBar.isIndeterminate = false
        binding.progressBar.max = max
    }

    /** The bar shows while the progress is short of its max, and hides once it gets there. */
    fun setProgress(progress: Int) {
        binding.progressBar.progress = progress
        // With max 5, a progress of 3 shows the bar and a progress of 5 hides it. A progress above
        // max also hides it.
        if (progress < binding.progressBar.max) showProgress() else hideProgress()
    }



    fun setIndicatorGravity(gravity:Int) {
        if (gravity == Gravity.BOTTOM) //80
        {
            println("-----------------set gravity for indicator")
            // A negative bottom margin of 5 dp pushes the bar that far past the frame's bottom
            // edge.
            val default_margine_in_dp=-5f
            val margin=UiHelpers.dpToPx(default_margine_in_dp)
            val marginInt=margin.toInt()
            // The params are changed in place, and the cast needs the bar's layout params to be
            // FrameLayout.LayoutParams.
            val params = binding.progressBar.layoutParams as FrameLayout.LayoutParams
            params.setMargins(0, 0, 0, marginInt)
            params.gravity = Gravity.BOTTOM
        }
    }



    companion object {
        val DEFAULT_STYLE = 0
    }
}
