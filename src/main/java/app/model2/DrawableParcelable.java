/*
 * Image source holding a non-null Drawable, compared and hashed by that drawable and parcelled
 * with a single writeValue call.
 */
package app.model2;

import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelableCreator;
import kotlin.jvm.internal.Intrinsics;

public final class DrawableParcelable extends ImageSource {

    /**
     * CREATOR rebuilds instances from a Parcel, so its read must match the one writeValue entry
     * that writeToParcel writes.
     */
    public static final Parcelable.Creator<DrawableParcelable> CREATOR = new ParcelableCreator(5);

    public final Drawable drawable;

    public DrawableParcelable(Drawable drawable) {
        super();
        // The null check here lets hashCode call drawable.hashCode() directly.
        Intrinsics.checkNotNullParameter(drawable, "drawable");
        this.drawable = drawable;
    }

    public final String toString() { return "Drawable(drawable=" + drawable + ")"; }

    @Override
    public final int describeContents() { return 0; }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DrawableParcelable)) return false;
        return Intrinsics.areEqual(drawable, ((DrawableParcelable) o).drawable);
    }

    public final int hashCode() { return drawable.hashCode(); }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeValue(drawable);
    }
}
