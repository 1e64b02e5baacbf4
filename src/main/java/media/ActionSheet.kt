package media

import androidx.fragment.app.Fragment
import app.consultation.assign.ChatFragment
import messages.SwipeOutCallback

/**
 * The chat panel taken as a sheet that the user swipes out (its handle, SwipeTouchListener). show() keeps a step that
 * runs once the panel is swiped out, after what the host does then (ChatFragment.callbackHolder); until then the
 * panel stays as it is, so the input still sends.
 */
class ActionSheet(private val fragment: Fragment) {
    fun show(onSwipedOut: () -> Unit) {
        val panel = fragment as? ChatFragment ?: return
        val host = panel.callbackHolder
        panel.callbackHolder = SwipeOutCallback {
            host.invoke()
            onSwipedOut()
        }
    }
}
