/*
 * Reads ImageSource holders back from a Parcel. Both methods switch on the same kind, so one
 * creator instance always builds and allocates one holder type: 4 the bitmap, 5 the drawable, 6
 * the resource id, and any other kind the URL.
 */
package parcel;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Parcel;
import android.os.Parcelable;
import app.model2.BitmapParcelable;
import app.model2.DrawableParcelable;
import app.model2.ResourceParcelable;
import app.model2.UrlParcelable;

/** The Parcelable.Creator of the ImageSource holders; the kind tells which one it reads back. */
public final class ParcelableCreator implements Parcelable.Creator {

    private final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 4:
                return new BitmapParcelable((Bitmap) parcel.readParcelable(Bitmap.class.getClassLoader()));
            case 5:
                // readValue expects a value written with its type tag, as Parcel.writeValue puts
                // it, unlike the plain reads of the other kinds.
                return new DrawableParcelable((Drawable) parcel.readValue(Drawable.class.getClassLoader()));
            case 6:
                return new ResourceParcelable(parcel.readInt());
            default:
                return new UrlParcelable(parcel.readString());
        }
    }

    @Override
    public Object[] newArray(int size) {
        // The array's element type follows the same kind, so it matches what createFromParcel
        // returns.
        switch (kind) {
            case 4:
                return new BitmapParcelable[size];
            case 5:
                return new DrawableParcelable[size];
            case 6:
                return new ResourceParcelable[size];
            default:
                return new UrlParcelable[size];
        }
    }
}
