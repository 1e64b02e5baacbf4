/*
 * Holds a decoded drawable as an image result, together with whether it was sampled and which data
 * source supplied it. Equality and hashing both use all three fields.
 */
package app.image;

import android.graphics.drawable.Drawable;

import app.data.concurrency.DataSource;
import kotlin.jvm.internal.Intrinsics;

public final class DrawableResult extends ImageResult {

    public final Drawable drawable;
    public final boolean isSampled;
    public final DataSource dataSource;

    public DrawableResult(
        Drawable drawable,
        boolean isSampled,
        DataSource dataSource) {
        this.drawable = drawable;
        this.isSampled = isSampled;
        this.dataSource = dataSource;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DrawableResult result)) {
            return false;
        }
        return Intrinsics.areEqual(this.drawable, result.drawable)
                && this.isSampled == result.isSampled
                && this.dataSource == result.dataSource;
    }

    @Override
    public final int hashCode() {
        // Booleans hash to 1231 or 1237, the same constants Boolean.hashCode uses, so a sampled
        // result adds 1231 before the final multiply by 31. Both drawable and dataSource must be
        // non-null here, or this throws.
        return ((this.drawable.hashCode() * 31
                + (this.isSampled ? 1231 : 1237)) * 31
                + this.dataSource.hashCode());
    }
}
