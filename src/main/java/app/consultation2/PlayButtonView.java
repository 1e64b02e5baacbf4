package app.consultation2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Image view holding a play flag and a click listener that callers set and read. clicker stays
 * null until setClicker, which rejects null.
 */
public final class PlayButtonView extends AppCompatImageView {
    public boolean startPlaying;
    public View.OnClickListener clicker;

    public final View.OnClickListener getClicker() {
        return this.clicker;
    }

    public final boolean getMStartPlaying() {
        return this.startPlaying;
    }

    public final void setClicker(View.OnClickListener clicker) {
        Intrinsics.checkNotNullParameter(clicker, "<set-?>");
        this.clicker = clicker;
    }

    public final void setMStartPlaying(boolean startPlaying) {
        this.startPlaying = startPlaying;
    }

    public PlayButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
