/*
 * Runs a swipe control. The user presses the swipe handle and drags it across its container;
 * releasing near the container's end fires the fragment's callback, while an earlier release
 * animates the handle back to x 0. The two FloatRef boxes hold the handle's x and the finger's raw
 * x from the down event, and each later move reads them, so they carry state across onTouch calls
 * within one gesture.
 */
package app.consultation.assign;

import app.lambdas.ChatFragmentBinding;

import app.read.options.ViewUtils;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import messages.SwipeOutCallback;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class SwipeTouchListener implements View.OnTouchListener {
    public final ChatFragment fragment;
    /**
     * Handle x at the start of the gesture, written on a down and read on every move.
     */
    public final Ref.FloatRef handleStartX;
    /**
     * The finger's raw (screen) x at the start of the gesture, paired with handleStartX to measure
     * travel.
     */
    public final Ref.FloatRef touchStartRawX;

    public SwipeTouchListener(ChatFragment chatFragment, Ref.FloatRef floatRef, Ref.FloatRef floatRef2) {
        this.fragment = chatFragment;
        this.handleStartX = floatRef;
        this.touchStartRawX = floatRef2;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        ChatFragment chatFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chatFragment, "this$0");
        Ref.FloatRef floatRef = this.handleStartX;
        Ref.FloatRef floatRef2 = this.touchStartRawX;
        // Action values 0, 1 and 2 are MotionEvent.ACTION_DOWN, ACTION_UP and ACTION_MOVE.
        int actionMasked = motionEvent.getActionMasked();
        boolean handled = true;
        // A down is accepted only if it lands inside the handle's rectangle, edges included,
        // judged by the event's x and y against the handle's position and size.
        if (actionMasked == 0) {
            float touchX = motionEvent.getX();
            ChatFragmentBinding chatFragmentBinding = chatFragment.binding;
            if (chatFragmentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            if (!(touchX < ((ImageView) chatFragmentBinding.swipeHandle).getX())) {
                float touchX2 = motionEvent.getX();
                ChatFragmentBinding chatFragmentBinding2 = chatFragment.binding;
                if (chatFragmentBinding2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                if (!(touchX2 > ((ImageView) chatFragmentBinding2.swipeHandle).getX() + ((ImageView) chatFragmentBinding2.swipeHandle).getWidth())) {
                    float touchY = motionEvent.getY();
                    ChatFragmentBinding chatFragmentBinding3 = chatFragment.binding;
                    if (chatFragmentBinding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    if (!(touchY < ((ImageView) chatFragmentBinding3.swipeHandle).getY())) {
                        float touchY2 = motionEvent.getY();
                        ChatFragmentBinding chatFragmentBinding4 = chatFragment.binding;
                        if (chatFragmentBinding4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        if (!(touchY2 > ((ImageView) chatFragmentBinding4.swipeHandle).getY() + ((ImageView) chatFragmentBinding4.swipeHandle).getHeight())) {
                            ChatFragmentBinding chatFragmentBinding5 = chatFragment.binding;
                            if (chatFragmentBinding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                            // Saves both start points so move events can offset the handle from
                            // where it was when the finger went down.
                            floatRef.element = ((ImageView) chatFragmentBinding5.swipeHandle).getX();
                            floatRef2.element = motionEvent.getRawX();
                            return handled;
                        }
                    }
                }
            }
            // Outside the handle the down is logged and declined with false, and the start values
            // keep their old contents.
            ViewUtils.log("--------out of bound of swipe view", "mud");
            handled = false;
        } else if (actionMasked != 1) {
            // The handle moves by the finger's travel since the down: a handle that started at x
            // 10, with a down at raw x 100, is set to x 70 when the finger moves to raw x 160.
            if (actionMasked == 2) {
                ChatFragmentBinding moveBinding = chatFragment.binding;
                if (moveBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Drag the handle only while the finger stays inside the container.
                if (!(motionEvent.getRawX() <= ((ConstraintLayout) moveBinding.swipeContainer).getX()) && !(motionEvent.getRawX() >= ((ConstraintLayout) moveBinding.swipeContainer).getX() + ((ConstraintLayout) moveBinding.swipeContainer).getWidth() - 20)) {
                    ((ImageView) moveBinding.swipeHandle).setX((motionEvent.getRawX() - floatRef2.element) + floatRef.element);
                }
            }
        } else {
            ChatFragmentBinding upBinding = chatFragment.binding;
            if (upBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Takes the handle's right edge plus a 20-pixel margin: with a container 500 wide and
            // a handle 80 wide, x 390 gives 490 and snaps back, while x 400 gives 500 and
            // completes.
            float handleEnd = ((ImageView) upBinding.swipeHandle).getX() + ((ImageView) upBinding.swipeHandle).getWidth() + 20.0f;
            ChatFragmentBinding chatFragmentBinding6 = chatFragment.binding;
            if (chatFragmentBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Not dragged to the end: snap back, otherwise report the completed swipe.
            if (handleEnd < ((ConstraintLayout) chatFragmentBinding6.swipeContainer).getWidth()) {
                ChatFragmentBinding chatFragmentBinding7 = chatFragment.binding;
                if (chatFragmentBinding7 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((ImageView) chatFragmentBinding7.swipeHandle).animate().x(0.0f).start();
            } else {
                // The callback is optional; when none is set, a completed swipe leaves the handle
                // where it was released.
                SwipeOutCallback swipeOutCallback = chatFragment.callbackHolder;
                if (swipeOutCallback != null) {
                    swipeOutCallback.invoke();
                }
            }
        }
        // True for accepted downs, moves, ups and any other action; false only for a down outside
        // the handle.
        return handled;
    }
}
