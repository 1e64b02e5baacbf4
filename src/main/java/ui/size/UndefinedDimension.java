/*
 * Shared marker Dimension for an extent with no known value, printed as "Dimension.Undefined".
 */
package ui.size;

import dimension.Dimension;

public final class UndefinedDimension extends Dimension {
    public static final UndefinedDimension INSTANCE = new UndefinedDimension();

    @Override
    public final String toString() {
        return "Dimension.Undefined";
    }
}
