/*
 * Contract for a button view that can draw a progress state. It exposes its context, background
 * drawable, final size, progress padding and spinning-bar style, and accepts corner radii and
 * clickability. Extending Drawable.Callback lets drawables it hosts call back into it.
 */
package app.animation;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.lifecycle.F_2;

public interface ProgressButtonView extends Drawable.Callback, F_2 {
    Context getContext();

    Drawable getDrawableBackground();

    int getFinalHeight();

    int getFinalWidth();

    float getPaddingProgress();

    int getSpinningBarColor();

    float getSpinningBarWidth();

    void invalidate();

    void setBackground(Drawable drawable);

    void setClickable(boolean z);

    void setCompoundDrawables(Drawable drawable, Drawable drawable2, Drawable drawable3, Drawable drawable4);

    void setDrawableBackground(Drawable drawable);

    void setFinalCorner(float f);

    void setInitialCorner(float f);

    void setPaddingProgress(float f);

    void setSpinningBarColor(int i);

    void setSpinningBarWidth(float f);
}
