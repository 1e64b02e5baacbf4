/*
 * Consumes every touch on the view it is attached to by returning true, so the view's own touch
 * handling never receives them.
 */
package app.ui.adapter2;

import android.view.MotionEvent;
import android.view.View;

import com.solletor.tabibipatients.ui.widget.AudioView;

public final class AudioViewTouchListener implements View.OnTouchListener {
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        int initialProgress = AudioView.INITIAL_PROGRESS;
        return true;
    }
}
