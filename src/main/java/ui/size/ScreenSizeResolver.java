/*
 * Resolves a square size from the display, with both sides set to the larger of the screen's width
 * and height in pixels. It returns the result directly and never suspends, so the continuation
 * goes unused. Two resolvers compare equal when they share an equal context.
 */
package ui.size;

import android.content.Context;
import android.util.DisplayMetrics;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

public final class ScreenSizeResolver implements SizeResolver {
    public final Context context;

    public ScreenSizeResolver(Context context) {
        this.context = context;
    }

    @Override
    public final boolean equals(Object other) {
        return (other instanceof ScreenSizeResolver) && Intrinsics.areEqual((Object) this.context, (Object) ((ScreenSizeResolver) other).context);
    }

    @Override
    public final int hashCode() {
        return this.context.hashCode();
    }

    @Override
    public final Object resolve(Continuation<? super Size> continuation) {
        DisplayMetrics displayMetrics = this.context.getResources().getDisplayMetrics();
        // For a 1080 × 2400 display this yields 2400, so the size covers the screen in either
        // orientation.
        int maxDimension = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
        // PixelDimension throws if both metrics are zero, since the larger value would not be
        // positive.
        PixelDimension dimension = new PixelDimension(maxDimension);
        return new Size(dimension, dimension);
    }
}
