/*
 * Pair of Dimension values for width and height, with value equality, a 31-based hash and a
 * readable string form.
 */
package ui.size;

import dimension.Dimension;

import kotlin.jvm.internal.Intrinsics;

public final class Size {
    /**
     * Both sides share the single UndefinedDimension instance.
     */
    public static final Size UNDEFINED = new Size(UndefinedDimension.INSTANCE, UndefinedDimension.INSTANCE);
    public final Dimension width;
    public final Dimension height;

    public Size(Dimension width, Dimension height) {
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Size)) {
            return false;
        }
        Size size = (Size) other;
        // Each side is compared with its own equals, so a PixelDimension side matches another with
        // the same pixel count.
        if (!Intrinsics.areEqual((Object) this.width, (Object) size.width)) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.height, (Object) size.height)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For example, pixel widths of 100 and heights of 50 hash to 100 × 31 + 50 = 3150.
        return (this.width.hashCode() * 31) + this.height.hashCode();
    }

    @Override
    public final String toString() {
        // Each side prints through its own toString, such as "Size(width=100,
        // height=Dimension.Undefined)".
        return "Size(width=" + this.width + ", height=" + this.height + ")";
    }
}
