/*
 * Parcelable supertype extended by BitmapParcelable, DrawableParcelable, ResourceParcelable and
 * UrlParcelable.
 */
package app.model2;

import android.os.Parcelable;

public abstract class ImageSource implements Parcelable {
}
