/*
 * Accepts a Uri only on API level 29 or higher and only when MediaStoreUtils recognises it as a
 * MediaStore uri. For each accepted uri it returns load data keyed by a UriKey, with a
 * MediaStoreFetcher that gets both inner loaders, the size, the options and the data class.
 */
package app.model.loader;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import app.key.UriKey;

import app.image.pipeline.Options;

import app.media.MediaStoreUtils;

import app.loader.LoadData;
import app.loader.ModelLoader;

/**
 * A [ModelLoader] for MediaStore [Uri]s on API 29 and later, backed by a file loader and a uri loader.
 */
public final class MediaStoreUriLoader implements ModelLoader {
    public final ModelLoader fileLoader;
    public final Class dataClass;
    public final Context context;
    public final ModelLoader uriLoader;

    public MediaStoreUriLoader(Context context, ModelLoader fileLoader, ModelLoader uriLoader, Class dataClass) {
        // Only the application context is kept, so the loader never holds on to the caller's own
        // context.
        Context applicationContext = context.getApplicationContext();
        this.context = applicationContext;
        this.fileLoader = fileLoader;
        this.uriLoader = uriLoader;
        this.dataClass = dataClass;
    }

    @Override
    public final boolean handles(Object obj) {
        Uri uri = (Uri) obj;
        // On API 28 or lower this returns false before isMediaStoreUri is called.
        return Build.VERSION.SDK_INT >= 29 && MediaStoreUtils.isMediaStoreUri(uri);
    }

    @Override
    public final LoadData buildLoadData(Object obj, int i, int i2, Options options) {
        Uri uri = (Uri) obj;
        // The width, height and options given here are passed on to the fetcher unchanged.
        return new LoadData(new UriKey(uri), new MediaStoreFetcher(this.context, this.fileLoader, this.uriLoader, uri, i, i2, options, this.dataClass));
    }
}
