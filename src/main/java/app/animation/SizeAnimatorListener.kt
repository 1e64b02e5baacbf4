/*
 * Resizes a view on each animation frame: the animator's current value becomes the view's layout
 * height when dimension is 0, otherwise its width, and reassigning layoutParams makes the view lay
 * out again.
 */
package app.animation

import android.animation.ValueAnimator
import android.view.View

class SizeAnimatorListener(private val view: View, private val dimension: Int) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animator: ValueAnimator) {
        // 0 更新高度，其他值更新宽度
        when (dimension) {
            0 -> {
                // The cast requires an Int-valued animator, such as one from ValueAnimator.ofInt;
                // a float animator makes it throw.
                val value = animator.animatedValue as Int
                view.layoutParams = view.layoutParams.apply {
                    height = value
                }
            }
            else -> {
                val value = animator.animatedValue as Int
                view.layoutParams = view.layoutParams.apply {
                    width = value
                }
            }
        }
    }
}
