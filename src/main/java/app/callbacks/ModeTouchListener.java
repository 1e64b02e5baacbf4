/*
 * Handles raw touches on a view for one of three owners chosen by mode, each passed in through the
 * clickListener field. For the two home fragments it only records in their firstLoad flag whether
 * a press or drag is under way, and lets the touch go on. For ChatInputView it reports press and
 * release to the view's callback and consumes them.
 */
package app.callbacks;

import android.view.MotionEvent;
import android.view.View;

import app.clinic.HomeFragment;
import app.read.options.ViewUtils;
import kotlin.jvm.internal.Intrinsics;

import com.solletor.tabibipatients.ui.widget.ChatInputView;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ModeTouchListener implements View.OnTouchListener {
    /**
     * Holds the owner, not a click handler. Each mode casts it to DoctorHomeFragment, HomeFragment
     * or ChatInputView, and a mismatch throws ClassCastException.
     */
    public final View.OnClickListener clickListener;

    public ModeTouchListener(View.OnClickListener clickListener, int i10) {
        this.mode = i10;
        this.clickListener = clickListener;
    }

    // Selects which owner's touch handling this listener runs.
    public final int mode;

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.mode) {
            case 0:
                DoctorHomeFragment doctorHomeFragment = (DoctorHomeFragment) this.clickListener;
                Intrinsics.checkNotNullParameter(doctorHomeFragment, "this$0");
                ViewUtils.log("setOnTouchListener--------------------------", "mud");
                int actionMasked = motionEvent.getActionMasked();
                AtomicBoolean atomicBoolean = doctorHomeFragment.firstLoad;
                // ACTION_DOWN (0) and ACTION_MOVE (2) clear the flag, while UP, CANCEL and every
                // other action set it, so firstLoad is false during a press or drag and true after
                // it. Returning false leaves the event to the view's own handling.
                if (actionMasked == 0 || actionMasked == 2) {
                    atomicBoolean.set(false);
                } else {
                    atomicBoolean.set(true);
                }
                return false;
            case 1:
                HomeFragment homeFragment = (HomeFragment) this.clickListener;
                Intrinsics.checkNotNullParameter(homeFragment, "this$0");
                int actionMasked2 = motionEvent.getActionMasked();
                AtomicBoolean atomicBoolean2 = homeFragment.firstLoad;
                if (actionMasked2 == 0 || actionMasked2 == 2) {
                    atomicBoolean2.set(false);
                }
                else {
                    atomicBoolean2.set(true);
                }
                return false;
            default:
                int i10 = ChatInputView.DEFAULT_STATE;
                ChatInputView chatInputView = (ChatInputView) this.clickListener;
                Intrinsics.checkNotNullParameter(chatInputView, "this$0");
                int actionMasked3 = motionEvent.getActionMasked();
                // Down invokes the callback with 4 and up with 44. Both return true, so the view
                // keeps receiving the rest of the gesture; other actions return false.
                if (actionMasked3 == 0) {
                    kotlin.jvm.functions.Function1 callback = chatInputView.clickCallback;
                    if (callback != null) {
                        callback.invoke(4);
                    }
                    return true;
                } else if (actionMasked3 != 1) {
                    return false;
                } else {
                    kotlin.jvm.functions.Function1 callback = chatInputView.clickCallback;
                    if (callback != null) {
                        callback.invoke(44);
                    }
                    return true;
                }
        }
    }
}
