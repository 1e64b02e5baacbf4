/*
 * Image source for a non-null URL string, compared and hashed by that string and parcelled with
 * one writeString.
 */
package app.model2;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelableCreator;
import app.util.ToStringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class UrlParcelable extends ImageSource {

    /**
     * CREATOR must read back the single string that writeToParcel writes.
     */
    public static final Parcelable.Creator<UrlParcelable> CREATOR = new ParcelableCreator(7);

    public final String url;

    /**
     * The argument is named path and stored as url, and toString also labels it path.
     */
    public UrlParcelable(String path) {
        super();
        // The null check here lets hashCode call url.hashCode() directly.
        Intrinsics.checkNotNullParameter(path, "path");
        url = path;
    }

    public final String toString() { return ToStringHelper.appendStringAndSuffix(new StringBuilder("Url(path="), url, ")"); }

    @Override
    public final int describeContents() { return 0; }

    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof UrlParcelable)) return false;
        return Intrinsics.areEqual(this.url, ((UrlParcelable) obj).url);
    }

    public final int hashCode() { return url.hashCode(); }

    public final void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(url);
    }
}
