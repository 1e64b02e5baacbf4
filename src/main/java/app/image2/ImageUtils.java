/*
 * Static helpers for image loading. They pick a bitmap config (HARDWARE from API 26, otherwise
 * ARGB_8888), hold an empty header set, close streams quietly, look up mime types from a URL's
 * extension, recognise file-scheme URIs with an android_asset path segment, and turn a dimension
 * into pixels.
 */
package app.image2;

import U7.n_2;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.MimeTypeMap;

import java.io.Closeable;
import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import z7.k_2;

public abstract class ImageUtils {
  public static final Bitmap.Config preferredConfig = Build.VERSION.SDK_INT >= 26 ? Bitmap.Config.HARDWARE : Bitmap.Config.ARGB_8888;
  public static final n_2 emptyHeaders = new n_2(new ArrayList<String>(20).toArray(new String[0]));

  /**
   * Runtime exceptions are rethrown; only checked exceptions from close are swallowed.
   */
  public static final void closeQuietly(Closeable closeable) {
    try {
      closeable.close();
    } catch (RuntimeException e) {
      throw e;
    } catch (Exception e) {
    }

  }

  public static final String getMimeType(MimeTypeMap map, String url) {
    String mimeType = null;
    // A null URL, or one that H7.i.M0 accepts, yields null; otherwise the string is cut on '#',
    // '?', '/' and '.' by H7.i helpers, and the text left is looked up as an extension.
    if (url != null && !H7.i.M0(url)) {
      url = H7.i.e1(url, '#');
      url = H7.i.e1(url, '?');
      url = H7.i.d1('/', url, url);
      String extension = H7.i.d1('.', url, "");
      mimeType = map.getMimeTypeFromExtension(extension);
    }

    return mimeType;
  }

  public static final boolean isAssetUri(Uri uri) {
    boolean isAsset = true;
    if (!k_2.a(uri.getScheme(), "file") || !k_2.a(n7.k_2.D0(uri.getPathSegments()), "android_asset")) {
      isAsset = false;
    }

    return isAsset;
  }

  // Pixel dimensions give their value; undefined ones resolve to the extreme matching the scale.
  public static final int resolveDimension(B7.a_2 dimension, O2.g_2 scale) {
    // Example: a pixel dimension of 500 returns 500; otherwise scale ordinal 0 gives
    // Integer.MIN_VALUE, ordinal 1 gives Integer.MAX_VALUE, and any other ordinal throws.
    if (dimension instanceof O2.a_2) {
      return ((O2.a_2) dimension).a;
    } else {
      switch (scale.ordinal()) {
      case 0:
        return Integer.MIN_VALUE;
      case 1:
        return Integer.MAX_VALUE;
      default:
        throw new NoWhenBranchMatchedException();
      }
    }
  }
}
