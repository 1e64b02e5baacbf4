/*
 * Resolver that always returns Size.UNDEFINED at once, without using the continuation.
 */
package ui.size;

import kotlin.coroutines.Continuation;

public final class UndefinedSizeResolver implements SizeResolver {
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The second operand compares the constant with itself, so any two instances are equal.
        return (other instanceof UndefinedSizeResolver) && Size.UNDEFINED.equals(Size.UNDEFINED);
    }

    @Override
    public final int hashCode() {
        // Every instance has the same hash, which keeps hashCode consistent with equals.
        return Size.UNDEFINED.hashCode();
    }

    @Override
    public final Object resolve(Continuation<? super Size> continuation) {
        return Size.UNDEFINED;
    }
}
