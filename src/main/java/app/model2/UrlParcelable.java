package app.model2;

import android.os.Parcel;
import android.os.Parcelable;
import parcel.ParcelableCreator;
import util.ToStringHelper;
import z7.k_2;

public final class UrlParcelable extends ImageSource {

    /**
     * The creator number 7 belongs to this subclass. The other ImageSource subclasses use 4 to 6.
     */
    public static final Parcelable.Creator<UrlParcelable> CREATOR = new ParcelableCreator(7);

    public final String url;

    public UrlParcelable(String path) {
        super();
        k_2.f(path, "path");
        url = path;
    }

    public final String toString() { return ToStringHelper.appendStringAndSuffix(new StringBuilder("Url(path="), url, ")"); }

    @Override
    public final int describeContents() { return 0; }

    public final boolean equals(Object obj) {
        if (this == obj) return true;

        if (!(obj instanceof UrlParcelable)) return false;
        return k_2.a(this.url, ((UrlParcelable) obj).url);
    }

    /**
     * Matches equals, which compares only url.
     */
    public final int hashCode() { return url.hashCode(); }

    public final void writeToParcel(Parcel parcel, int i) {
        k_2.f(parcel, "out");
        // The single string written here is the whole parcel payload for this type.
        parcel.writeString(url);
    }
}
