/*
 * Dimension measured in whole pixels, with equality, hashing and string form all based on the
 * pixel count alone.
 */
package ui.size;

import dimension.Dimension;

public final class PixelDimension extends Dimension {
    public final int pixels;

    public PixelDimension(int pixels) {
        this.pixels = pixels;
        // Zero or negative counts throw IllegalArgumentException, so every instance holds a
        // positive value.
        if (!(pixels > 0)) {
            throw new IllegalArgumentException("px must be > 0.".toString());
        }
    }

    @Override
    public final boolean equals(Object other) {
        boolean z = true;
        if (this == other) {
            return true;
        }
        if (!(other instanceof PixelDimension) || this.pixels != ((PixelDimension) other).pixels) {
            z = false;
        }
        return z;
    }

    @Override
    public final int hashCode() {
        // Using the count itself as the hash matches equals, which compares only pixels.
        return this.pixels;
    }

    @Override
    public final String toString() {
        // Prints the bare number, for example "1080", with no unit.
        return String.valueOf(this.pixels);
    }
}
