package app.consultation2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Image view holding a record flag and a click listener that callers set and read. clicker stays
 * null until setClicker, which rejects null.
 */
public final class RecordButtonView extends AppCompatImageView {
    public boolean startRecording;
    public View.OnClickListener clicker;

    public final View.OnClickListener getClicker() {
        return this.clicker;
    }

    public final boolean getMStartRecording() {
        return this.startRecording;
    }

    public final void setClicker(View.OnClickListener clicker) {
        Intrinsics.checkNotNullParameter(clicker, "<set-?>");
        this.clicker = clicker;
    }

    public final void setMStartRecording(boolean startRecording) {
        this.startRecording = startRecording;
    }

    public RecordButtonView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
