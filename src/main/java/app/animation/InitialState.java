/*
 * Immutable value holding a width, a text and an array of drawables. It provides field-by-field
 * equality, a 31-based hash and a readable string form.
 */
package app.animation;

import android.graphics.drawable.Drawable;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public final class InitialState {
    public final int initialWidth;
    public final CharSequence initialText;
    public final Drawable[] compoundDrawables;

    public InitialState(int initialWidth, CharSequence initialText, Drawable[] compoundDrawables) {
        this.initialWidth = initialWidth;
        this.initialText = initialText;
        this.compoundDrawables = compoundDrawables;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InitialState)) {
            return false;
        }
        InitialState initialState = (InitialState) other;
        if (this.initialWidth != initialState.initialWidth) {
            return false;
        }
        if (!Intrinsics.areEqual((Object) this.initialText, (Object) initialState.initialText)) {
            return false;
        }
        // Intrinsics.areEqual calls the array's own equals, which compares references, so two
        // states whose separate arrays hold the same drawables are not equal.
        if (!Intrinsics.areEqual((Object) this.compoundDrawables, (Object) initialState.compoundDrawables)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the fields as (width × 31 + text hash) × 31 + array content hash; for example
        // width 2, text hash 5 and array hash 7 give (62 + 5) × 31 + 7 = 2084.
        return (((this.initialWidth * 31) + this.initialText.hashCode()) * 31) + Arrays.hashCode(this.compoundDrawables);
    }

    @Override
    public final String toString() {
        String arrays = Arrays.toString(this.compoundDrawables);
        // Arrays.toString prints each drawable in brackets, or "null" when the array itself is
        // null.
        return "InitialState(initialWidth=" + this.initialWidth + ", initialText=" + this.initialText + ", compoundDrawables=" + arrays + ")";
    }
}
