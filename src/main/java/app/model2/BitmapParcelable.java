/*
 * Image source holding a non-null Bitmap; it compares and hashes by that bitmap and parcels it as
 * a single writeParcelable entry.
 */
package app.model2;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelableCreator;
import kotlin.jvm.internal.Intrinsics;

public final class BitmapParcelable extends ImageSource {

    /**
     * Android rebuilds instances through CREATOR, so its read must take back the one Parcelable
     * that writeToParcel writes.
     */
    public static final Parcelable.Creator<BitmapParcelable> CREATOR = new ParcelableCreator(4);

    public final Bitmap bitmap;

    public BitmapParcelable(Bitmap bitmap) {
        super();
        // Rejecting null here lets hashCode call bitmap.hashCode() without a check.
        Intrinsics.checkNotNullParameter(bitmap, "bitmap");
        this.bitmap = bitmap;
    }

    public final String toString() { return "Bitmap(bitmap=" + bitmap + ")"; }

    @Override
    public final int describeContents() { return 0; }

    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof BitmapParcelable)) return false;
        return Intrinsics.areEqual(bitmap, ((BitmapParcelable) o).bitmap);
    }

    public final int hashCode() { return bitmap.hashCode(); }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeParcelable(bitmap, i);
    }
}
