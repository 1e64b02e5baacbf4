/*
 * Image source identified by an int resource path; equality, hash and parcel form all use that one
 * int.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelableCreator;
import app.ui.HashUtils;
import kotlin.jvm.internal.Intrinsics;

public final class ResourceParcelable extends ImageSource {

    /**
     * CREATOR rebuilds instances from a Parcel, so its read must take the single int that
     * writeToParcel writes.
     */
    public static final Parcelable.Creator<ResourceParcelable> CREATOR = new ParcelableCreator(6);

    public final int resourcePath;

    public ResourceParcelable(int resourcePath) {
        this.resourcePath = resourcePath;
    }

    public final String toString() { return HashUtils.appendIntAndSuffix(new StringBuilder("Resource(path="), resourcePath, ")"); }

    @Override
    public final int describeContents() { return 0; }

    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof ResourceParcelable)) return false;
        return this.resourcePath == ((ResourceParcelable) obj).resourcePath;
    }

    /**
     * The int itself serves as the hash, so a resourcePath of 42 hashes to 42, consistent with
     * equals comparing only this field.
     */
    public final int hashCode() { return resourcePath; }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeInt(resourcePath);
    }
}
